/*
 * Describes a time window as seconds after midnight, with a repeat frequency, tags, and optional
 * trip, destination, label and platform strings. Moshi loads it from JSON, and it is sent across
 * Android components as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IntervalTime(
    @Json(name = "fromSecondsAfterMidnight") val fromSecondsAfterMidnight: Int,
    @Json(name = "toSecondsAfterMidnight") val toSecondsAfterMidnight: Int,
    @Json(name = "frequencySeconds") val frequencySeconds: Int,
    @Json(name = "tags") val tags: List<String>,
    @Json(name = "tripId") val tripId: String? = null,
    @Json(name = "destination") val destination: String? = null,
    @Json(name = "timeLabel") val timeLabel: String? = null,
    @Json(name = "platformName") val platformName: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(fromSecondsAfterMidnight)
        out.writeInt(toSecondsAfterMidnight)
        out.writeInt(frequencySeconds)
        // Fields are written in constructor order and read back by position in createFromParcel,
        // so adding or reordering a field means changing both sides together.
        out.writeStringList(tags)
        out.writeString(tripId)
        out.writeString(destination)
        out.writeString(timeLabel)
        out.writeString(platformName)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested IntervalTime through
    // IntervalTime.CREATOR.
    companion object CREATOR : Parcelable.Creator<IntervalTime> {
        override fun createFromParcel(parcel: Parcel) = IntervalTime(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<IntervalTime?> = arrayOfNulls(size)
    }
}
