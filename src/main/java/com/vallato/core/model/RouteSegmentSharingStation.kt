package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * Parcelable model for a sharing station on a route segment, with optional address and counts.
 */
data class RouteSegmentSharingStation(
    @Named(name = "id")
    val id: String,
    @Named(name = "name")
    val name: String,
    @Named(name = "vehicleType")
    val vehicleType: VehicleType,
    @Named(name = "location")
    val location: LatLng,
    @Named(name = "address")
    val address: String? = null,
    @Named(name = "freeSpots")
    val freeSpots: Int? = null,
    @Named(name = "vehicleCount")
    val vehicleCount: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must mirror createFromParcel; adding a field means changing both in the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The enum is stored by name, so renaming a VehicleType constant makes valueOf throw on
        // read.
        out.writeString(vehicleType.name)
        location.writeToParcel(out, flags)
        out.writeString(address)
        // A leading 0 marks null; otherwise 1 precedes the value, e.g. freeSpots 5 writes 1 then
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
                // Each flag is read before its value, consuming exactly what writeToParcel wrote.
                override fun createFromParcel(`in`: Parcel): RouteSegmentSharingStation {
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
