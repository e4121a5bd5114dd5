/*
 * Pairs a provider with its vehicles, each with a walk duration, for Moshi JSON decoding and
 * Android Parcelable transfer. The parcel holds the nested provider, then a vehicle count, then
 * each vehicle.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderWithVehicles (
    @Json(name = "provider") val provider: Provider,
    @Json(name = "vehiclesWithWalkDuration") val vehiclesWithWalkDuration: List<VehicleWithWalkDuration>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(provider, flags)
        out.writeInt(vehiclesWithWalkDuration.size)
        vehiclesWithWalkDuration.forEach { out.writeParcelable(it, flags) }
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested ProviderWithVehicles through
    // ProviderWithVehicles.CREATOR.
    companion object CREATOR : Parcelable.Creator<ProviderWithVehicles> {
        /**
         * Reads must follow the order writeToParcel writes in; a null provider or vehicle fails
         * the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = ProviderWithVehicles(
            parcel.readParcelable<Provider>(Provider::class.java.classLoader)!!,
            List(parcel.readInt()) { parcel.readParcelable<VehicleWithWalkDuration>(VehicleWithWalkDuration::class.java.classLoader)!! }
        )

        override fun newArray(size: Int): Array<ProviderWithVehicles?> = arrayOfNulls(size)
    }
}
