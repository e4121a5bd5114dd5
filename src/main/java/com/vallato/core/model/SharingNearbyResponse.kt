/*
 * Holds six lists parsed from JSON under the Moshi key names, from providers through provider
 * payment methods, and copies them through an Android Parcel. writeToParcel emits each list as an
 * int count followed by that many element records. CREATOR.createFromParcel rebuilds them in the
 * same order into new ArrayLists. The parcel has no tags, so adding, removing or reordering a list
 * means changing both methods at the same position.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingNearbyResponse(
        @Json(name = "providers") val providers: List<Provider>,
        @Json(name = "vehicles") val vehicles: List<SharedVehicle>,
        @Json(name = "vehicleGroups") val vehicleGroups: List<VehicleGroup>,
        @Json(name = "zones") val zones: List<Zone>,
        @Json(name = "zoneTypes") val zoneTypes: List<ZoneType>,
        @Json(name = "providerPaymentMethods") val providerPaymentMethods: List<ProviderPaymentMethods>) : Parcelable {

    /**
     * Lists are written in constructor order: providers, vehicles, vehicleGroups, zones,
     * zoneTypes, providerPaymentMethods. Each element record comes from that type's own
     * writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(providers.size)
        providers.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(vehicles.size)
        vehicles.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(vehicleGroups.size)
        vehicleGroups.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(zones.size)
        zones.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(zoneTypes.size)
        zoneTypes.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(providerPaymentMethods.size)
        providerPaymentMethods.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharingNearbyResponse> = object : Parcelable.Creator<SharingNearbyResponse> {
            // Each loop reads its count once when the range is built, then reads that many
            // records. A count of 0 yields an empty list.
            override fun createFromParcel(inval: Parcel): SharingNearbyResponse {
                val providers = ArrayList<Provider>()
                for (i in 0 until inval.readInt()) {
                    providers.add(Provider.CREATOR.createFromParcel(inval))
                }
                // These locals hold the vehicles and vehicleGroups lists despite their names. The
                // constructor call is positional, so their order there decides which field each
                // one fills.
                val sharedVehicles = ArrayList<SharedVehicle>()
                for (i in 0 until inval.readInt()) {
                    sharedVehicles.add(SharedVehicle.CREATOR.createFromParcel(inval))
                }
                val sharedGroups = ArrayList<VehicleGroup>()
                for (i in 0 until inval.readInt()) {
                    sharedGroups.add(VehicleGroup.CREATOR.createFromParcel(inval))
                }
                val zones = ArrayList<Zone>()
                for (i in 0 until inval.readInt()) {
                    zones.add(Zone.CREATOR.createFromParcel(inval))
                }
                val zoneTypes = ArrayList<ZoneType>()
                for (i in 0 until inval.readInt()) {
                    zoneTypes.add(ZoneType.CREATOR.createFromParcel(inval))
                }
                val providerPaymentMethod = ArrayList<ProviderPaymentMethods>()
                for (i in 0 until inval.readInt()) {
                    providerPaymentMethod.add(ProviderPaymentMethods.CREATOR.createFromParcel(inval))
                }
                return SharingNearbyResponse(providers,
                        sharedVehicles,
                        sharedGroups,
                        zones,
                        zoneTypes,
                        providerPaymentMethod)
            }

            // Returns a null-filled array of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<SharingNearbyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
