/*
 * Carries the shared-vehicle leg between screens as a Parcelable. writeToParcel and CREATOR work
 * as one pair. The writer puts down the provider and the segment name, then the vehicle and both
 * stations each behind a presence flag, then the three texts. The reader must take them back in
 * exactly that order, so a new field has to go in at the same place in both.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The shared-vehicle leg of a route: the provider, the vehicle or the stations it is taken from
 * and left at, and the texts shown for it.
 */
data class RouteSegmentSharing(
    @Json(name = "provider") val provider: Provider,
    @Json(name = "segmentName") val segmentName: String? = null,
    @Json(name = "vehicle") val vehicle: SharedVehicle? = null,
    @Json(name = "startStation") val startStation: RouteSegmentSharingStation? = null,
    @Json(name = "endStation") val endStation: RouteSegmentSharingStation? = null,
    @Json(name = "rangeRemaining") val rangeRemaining: String? = null,
    @Json(name = "gearboxText") val gearboxText: String? = null,
    @Json(name = "pricingText") val pricingText: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The provider is required, so it is written with no presence flag and is the first thing
        // CREATOR reads.
        provider.writeToParcel(out, flags)
        out.writeString(segmentName)
        // Parcelable fields get a 0/1 presence flag; writeString handles null itself.
        if (vehicle == null) out.writeInt(0) else {
            out.writeInt(1)
            vehicle.writeToParcel(out, flags)
        }
        if (startStation == null) out.writeInt(0) else {
            out.writeInt(1)
            startStation.writeToParcel(out, flags)
        }
        if (endStation == null) out.writeInt(0) else {
            out.writeInt(1)
            endStation.writeToParcel(out, flags)
        }
        out.writeString(rangeRemaining)
        out.writeString(gearboxText)
        out.writeString(pricingText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentSharing> = object : Parcelable.Creator<RouteSegmentSharing> {
            // Reads in write order, and each readInt takes one presence flag. With no vehicle and
            // two stations, the parcel holds 0, then 1 and a station, then 1 and a station.
            override fun createFromParcel(parcel: Parcel): RouteSegmentSharing = RouteSegmentSharing(
                Provider.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SharedVehicle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RouteSegmentSharingStation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RouteSegmentSharingStation.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // The platform uses this to size arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<RouteSegmentSharing?> = arrayOfNulls(size)
        }
    }
}
