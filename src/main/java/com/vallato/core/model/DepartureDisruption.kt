package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Severity is required with no default, so every disruption must carry one.
 */
data class DepartureDisruption(
    @Json(name = "severity")
    val severity: DisruptionSeverity
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(severity.name)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested DepartureDisruption through
    // DepartureDisruption.CREATOR.
    companion object CREATOR : Parcelable.Creator<DepartureDisruption> {
        override fun createFromParcel(parcel: Parcel) = DepartureDisruption(
            DisruptionSeverity.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<DepartureDisruption?> = arrayOfNulls(size)
    }
}
