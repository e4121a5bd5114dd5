/*
 * Describes a map query: bounding-box corners, provider ids, vehicle type, trip mode, a time
 * window and an optional starting station, with JSON names for Moshi. writeToParcel and CREATOR
 * must keep the same field order, because the parcel stores values by position without keys.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalMapRequest(
    @Json(name = "northEast") val northEast: LatLng,
    @Json(name = "southWest") val southWest: LatLng,
    @Json(name = "providerIds") val providerIds: String,
    @Json(name = "vehicleType") val vehicleType: VehicleType,
    @Json(name = "mode") val mode: RentalTripMode,
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "fromStationId") val fromStationId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        northEast.writeToParcel(parcel, flags)
        southWest.writeToParcel(parcel, flags)
        parcel.writeString(providerIds)
        // Enums are written as their constant names and rebuilt with valueOf, which throws
        // IllegalArgumentException for a name it does not know.
        parcel.writeString(vehicleType.name)
        parcel.writeString(mode.name)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // This is the only nullable field, and readString returns it as null. The !! reads in
        // CREATOR throw if any other string comes back null.
        parcel.writeString(fromStationId)
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalMapRequest> = object : Parcelable.Creator<RentalMapRequest> {
            override fun createFromParcel(parcel: Parcel): RentalMapRequest {
                return RentalMapRequest(LatLng.CREATOR.createFromParcel(parcel), LatLng.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!, VehicleType.valueOf(parcel.readString()!!), RentalTripMode.valueOf(parcel.readString()!!),
                        parcel.readString()!!, parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<RentalMapRequest?> = arrayOfNulls(size)
        }
    }
}
