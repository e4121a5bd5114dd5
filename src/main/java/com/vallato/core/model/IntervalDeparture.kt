/*
 * Describes departures that repeat every frequencySeconds between fromTime and toTime, with tags
 * plus an optional trip, destination, disruption and platform. Moshi binds these fields from JSON,
 * and they are parcelled field by field in one fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IntervalDeparture(
    @Json(name = "frequencySeconds")
    val frequencySeconds: Int,
    @Json(name = "fromTime")
    val fromTime: String,
    @Json(name = "toTime")
    val toTime: String,
    @Json(name = "tags")
    val tags: List<String>,
    @Json(name = "tripId")
    val tripId: String? = null,
    @Json(name = "destination")
    val destination: String? = null,
    @Json(name = "disruption")
    val disruption: DepartureDisruption? = null,
    @Json(name = "platformName")
    val platformName: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(frequencySeconds)
        out.writeString(fromTime)
        out.writeString(toTime)
        // createStringArrayList on the read side rebuilds this list, so an empty tags list comes
        // back empty.
        out.writeStringList(tags)
        // Nullable strings need no presence flag because writeString records null itself and
        // readString returns it. Disruption, a nested Parcelable, gets an explicit 0/1 flag
        // instead.
        out.writeString(tripId)
        out.writeString(destination)
        if (disruption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disruption.writeToParcel(out, flags)
        }
        // platformName follows the disruption block, so its read comes after the flag and any
        // DepartureDisruption data.
        out.writeString(platformName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntervalDeparture> {
            override fun createFromParcel(parcel: Parcel) = IntervalDeparture(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DepartureDisruption.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<IntervalDeparture>(size)
        }
    }
}
