/*
 * Bundles a provider with its vehicles, vehicle groups and an instant-unlock flag for Moshi JSON
 * decoding and Android Parcelable transfer. Each list is stored as its size, then its items.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderWithVehiclesAndGroups (
    @Json(name = "provider") val provider: Provider,
    @Json(name = "vehicles") val vehicles: List<VehicleWithWalkDuration>,
    @Json(name = "vehicleGroups") val vehicleGroups: List<VehicleGroup>,
    @Json(name = "instantUnlockEnabled") val instantUnlockEnabled: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(provider, flags)
        out.writeInt(vehicles.size)
        vehicles.forEach { out.writeParcelable(it, flags) }
        out.writeInt(vehicleGroups.size)
        vehicleGroups.forEach { out.writeParcelable(it, flags) }
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (instantUnlockEnabled) 1 else 0)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested ProviderWithVehiclesAndGroups through
    // ProviderWithVehiclesAndGroups.CREATOR.
    companion object CREATOR : Parcelable.Creator<ProviderWithVehiclesAndGroups> {
        /**
         * Kotlin evaluates arguments left to right, which matches the write order: two vehicles
         * and one group read as 2, v1, v2, 1, g1, then the flag.
         */
        override fun createFromParcel(parcel: Parcel) = ProviderWithVehiclesAndGroups(
            parcel.readParcelable<Provider>(Provider::class.java.classLoader)!!,
            List(parcel.readInt()) { parcel.readParcelable<VehicleWithWalkDuration>(VehicleWithWalkDuration::class.java.classLoader)!! },
            List(parcel.readInt()) { parcel.readParcelable<VehicleGroup>(VehicleGroup::class.java.classLoader)!! },
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProviderWithVehiclesAndGroups?> = arrayOfNulls(size)
    }
}
