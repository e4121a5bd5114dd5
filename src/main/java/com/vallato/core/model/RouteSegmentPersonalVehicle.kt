/*
 * Holds the personal-vehicle details of a route segment and parcels them in a fixed order: driving
 * info, then distance, then the vehicle type's name. CREATOR reads the same three items in the
 * same order, with no null markers, since every property is required.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteSegmentPersonalVehicle(
    @Json(name = "drivingInfo") val drivingInfo: DrivingInfo,
    @Json(name = "distance") val distance: Distance,
    @Json(name = "vehicle") val vehicle: PersonalVehicleType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        drivingInfo.writeToParcel(out, flags)
        distance.writeToParcel(out, flags)
        // The vehicle type is written last, by name. PersonalVehicleType.valueOf must receive an
        // existing constant name or it throws.
        out.writeString(vehicle.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentPersonalVehicle> =
            object : Parcelable.Creator<RouteSegmentPersonalVehicle> {
                override fun createFromParcel(parcel: Parcel): RouteSegmentPersonalVehicle =
                    RouteSegmentPersonalVehicle(
                        drivingInfo = DrivingInfo.CREATOR.createFromParcel(parcel),
                        distance = Distance.CREATOR.createFromParcel(parcel),
                        vehicle = PersonalVehicleType.valueOf(parcel.readString()!!)
                    )

                // Returns an array of the requested size with every slot null, for reading arrays
                // of these objects.
                override fun newArray(size: Int): Array<RouteSegmentPersonalVehicle?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
