/*
 * Describes a departure frequency over a window between fromTime and toTime, with tags, decoded
 * from JSON via Moshi and flattened to a Parcel in a fixed field order that CREATOR reads back.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteIntervalDeparture(
    @Json(name = "frequencySeconds") val frequencySeconds: Int,
    @Json(name = "fromTime") val fromTime: String,
    @Json(name = "toTime") val toTime: String,
    @Json(name = "tags") val tags: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(frequencySeconds)
            writeString(fromTime)
            writeString(toTime)
            // writeStringList pairs with createStringArrayList on the read side, and swapping
            // either for another list call would break the round trip.
            writeStringList(tags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteIntervalDeparture> = object : Parcelable.Creator<RouteIntervalDeparture> {
            // The !! assertions hold because each string was written from a non-null property.
            override fun createFromParcel(parcel: Parcel): RouteIntervalDeparture = parcel.run {
                RouteIntervalDeparture(
                    frequencySeconds = readInt(),
                    fromTime = readString()!!,
                    toTime = readString()!!,
                    tags = createStringArrayList()!!
                )
            }
            override fun newArray(size: Int): Array<RouteIntervalDeparture?> = arrayOfNulls(size)
        }
    }
}
