/*
 * Bundles a provider with its vehicle groups for JSON mapping and parceling. The provider writes
 * itself first, then the group count and each group; createFromParcel reads the Provider, the
 * count and the groups in that order, so the two methods must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderWithGroups(
    @Json(name = "provider") val provider: Provider,
    @Json(name = "vehicleGroups") val vehicleGroups: List<VehicleGroup>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            provider.writeToParcel(parcel, flags)
            writeInt(vehicleGroups.size)
            vehicleGroups.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderWithGroups> =
            object : Parcelable.Creator<ProviderWithGroups> {
                // The return inside with exits createFromParcel directly, and the Provider is read
                // before readInt because arguments are evaluated left to right and the provider
                // record sits first in the parcel.
                override fun createFromParcel(parcel: Parcel): ProviderWithGroups = with(parcel) {
                    return ProviderWithGroups(
                        provider = Provider.CREATOR.createFromParcel(parcel),
                        vehicleGroups = MutableList(readInt()) {
                            VehicleGroup.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<ProviderWithGroups?> = arrayOfNulls(size)
            }
    }
}
