/*
 * Holds one exact departure time from JSON and copies it through a Parcel, reading the fields back
 * in the order writeToParcel writes them.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteExactDeparture(
    @Json(name = "time") val time: String,
    @Json(name = "isRealtime") val isRealtime: Boolean,
    @Json(name = "tags") val tags: List<String>,
    @Json(name = "vehicleId") val vehicleId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(time)
        // Stored as 1 or 0, and read back as true for any nonzero int.
        out.writeInt(if (isRealtime) 1 else 0)
        // writeStringList stores the count and each string, and createStringArrayList reads that
        // back; the !! requires that the list was written non-null.
        out.writeStringList(tags)
        out.writeString(vehicleId)
    }

    companion object CREATOR : Parcelable.Creator<RouteExactDeparture> {
        override fun newArray(size: Int): Array<RouteExactDeparture?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): RouteExactDeparture {
            return RouteExactDeparture(
                time = parcel.readString()!!,
                isRealtime = parcel.readInt() != 0,
                tags = parcel.createStringArrayList()!!,
                vehicleId = parcel.readString()
            )
        }
    }
}
