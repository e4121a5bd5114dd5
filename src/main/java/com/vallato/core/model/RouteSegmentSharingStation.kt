/*
 * Holds a vehicle-sharing station of a route segment, mapped from JSON by Moshi through the @Json
 * names and passed between Android components as a Parcelable. Writing and reading follow the same
 * fixed field order, with the LatLng nested in the middle. Any new field must be added at the same
 * position in both writeToParcel and createFromParcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSegmentSharingStation(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "vehicleType")
    val vehicleType: VehicleType,
    @Json(name = "location")
    val location: LatLng,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "freeSpots")
    val freeSpots: Int? = null,
    @Json(name = "vehicleCount")
    val vehicleCount: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The enum is stored by its name, and createFromParcel restores it with valueOf, which
        // throws if the name matches no constant.
        out.writeString(vehicleType.name)
        location.writeToParcel(out, flags)
        out.writeString(address)
        // Each nullable count gets its own flag int: freeSpots null and vehicleCount 5 write 0, 1,
        // 5.
        if (freeSpots == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(freeSpots)
        }
        if (vehicleCount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(vehicleCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentSharingStation> =
            object : Parcelable.Creator<RouteSegmentSharingStation> {
                override fun createFromParcel(`in`: Parcel): RouteSegmentSharingStation {
                    // These reads consume the parcel strictly in write order, so reordering the
                    // constructor parameters also requires reordering the writes.
                    return RouteSegmentSharingStation(
                        `in`.readString()!!,
                        `in`.readString()!!,
                        VehicleType.valueOf(`in`.readString()!!),
                        LatLng.CREATOR.createFromParcel(`in`),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt()
                    )
                }

                override fun newArray(size: Int): Array<RouteSegmentSharingStation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
