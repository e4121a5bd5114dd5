/*
 * Carries a duration in seconds with its display text, optionally bounded by minimum and maximum
 * seconds and a variance text. Moshi reads it from JSON, and it passes between Android components
 * as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IntervalDuration(
    @Json(name = "seconds") val seconds: Int,
    @Json(name = "text") val text: String,
    @Json(name = "minSeconds") val minSeconds: Int? = null,
    @Json(name = "maxSeconds") val maxSeconds: Int? = null,
    @Json(name = "varianceText") val varianceText: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seconds)
        out.writeString(text)
        // Each nullable Int is written as a 0/1 presence flag, followed by the value only when
        // present. createFromParcel must therefore read the flag first, in this same field order.
        out.writeInt(if (minSeconds == null) 0 else 1)
        minSeconds?.let { out.writeInt(it) }
        out.writeInt(if (maxSeconds == null) 0 else 1)
        maxSeconds?.let { out.writeInt(it) }
        out.writeString(varianceText)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested IntervalDuration through
    // IntervalDuration.CREATOR.
    companion object CREATOR : Parcelable.Creator<IntervalDuration> {
        override fun createFromParcel(parcel: Parcel) = IntervalDuration(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<IntervalDuration?> = arrayOfNulls(size)
    }
}
