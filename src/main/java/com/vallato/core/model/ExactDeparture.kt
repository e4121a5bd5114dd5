/*
 * Describes one departure time with a realtime flag, tags, and optional trip, destination,
 * platform and disruption details. Moshi maps it from JSON, while writeToParcel and CREATOR mirror
 * each other field by field. Any added field must therefore be written and read at the same
 * position in both.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Common information for an exact departure time
 */
data class ExactDeparture(
    @Json(name = "time") val time: String,
    @Json(name = "isRealtime") val isRealtime: Boolean,
    @Json(name = "tags") val tags: List<String>,
    @Json(name = "tripId") val tripId: String? = null,
    @Json(name = "destination") val destination: String? = null,
    @Json(name = "platformCode") val platformCode: String? = null,
    @Json(name = "platformName") val platformName: String? = null,
    @Json(name = "disruption") val disruption: DepartureDisruption? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(time)
        // The Boolean is stored as an int, 1 for true, and is read back as true for any nonzero
        // value.
        out.writeInt(if (isRealtime) 1 else 0)
        // The tags list is written whole; createStringArrayList rebuilds a new ArrayList, which is
        // asserted non-null because tags is required.
        out.writeStringList(tags)
        out.writeString(tripId)
        out.writeString(destination)
        out.writeString(platformCode)
        out.writeString(platformName)

        // Presence flag for the disruption, using the same 0/1 scheme as the other optional nested
        // objects.
        if (disruption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disruption.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExactDeparture> = object : Parcelable.Creator<ExactDeparture> {
            override fun createFromParcel(parcel: Parcel) =
                ExactDeparture(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DepartureDisruption.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<ExactDeparture?> = arrayOfNulls(size)
        }
    }
}
