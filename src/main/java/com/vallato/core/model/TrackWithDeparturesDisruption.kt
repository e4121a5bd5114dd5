/*
 * Holds the severity of a track disruption, mapped by Moshi from JSON and parceled as the
 * severity's enum constant name.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TrackWithDeparturesDisruption(
    @Json(name = "severity") val severity: DisruptionSeverity
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(severity.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackWithDeparturesDisruption> {

            // valueOf throws if the string names no DisruptionSeverity constant, and !! throws on
            // a null string.
            override fun createFromParcel(parcel: Parcel) = TrackWithDeparturesDisruption(
                severity = DisruptionSeverity.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<TrackWithDeparturesDisruption?> = arrayOfNulls(size)
        }
    }
}
