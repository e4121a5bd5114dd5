/*
 * Carries a decoded response for one vehicle group, with Moshi mapping each JSON key to a
 * constructor parameter, and turns it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order: provider, group, vehicles,
 * unlock flag, zones, zone types. Each list is written with its size in front of it.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehicleGroupResponse(
    @param:Json(name = "provider") val provider: Provider,
    @param:Json(name = "vehicleGroup") val vehicleGroup: VehicleGroupWithDirections,
    @param:Json(name = "vehicles") val vehicles: List<VehicleWithWalkDuration>,
    @param:Json(name = "instantUnlockEnabled") val instantUnlockEnabled: Boolean,
    @param:Json(name = "zones") val zones: List<Zone>,
    @param:Json(name = "zoneTypes") val zoneTypes: List<ZoneType>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        provider.writeToParcel(out, flags)
        vehicleGroup.writeToParcel(out, flags)
        // Each list goes out as its element count and then the elements, so the reader knows how
        // many to pull. An empty list writes just 0.
        out.writeInt(vehicles.size)
        for (v in vehicles) {
            v.writeToParcel(out, flags)
        }
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (instantUnlockEnabled) 1 else 0)
        out.writeInt(zones.size)
        for (z in zones) {
            z.writeToParcel(out, flags)
        }
        out.writeInt(zoneTypes.size)
        for (zt in zoneTypes) {
            zt.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleGroupResponse> = object : Parcelable.Creator<VehicleGroupResponse> {
            override fun createFromParcel(inp: Parcel): VehicleGroupResponse =
                VehicleGroupResponse(
                    Provider.CREATOR.createFromParcel(inp),
                    VehicleGroupWithDirections.CREATOR.createFromParcel(inp),
                    mutableListOf<VehicleWithWalkDuration>().apply {
                        // repeat reads the count once, then builds that many vehicles from the
                        // bytes that follow. A count of 0 leaves the list empty.
                        repeat(inp.readInt()) {
                            add(VehicleWithWalkDuration.CREATOR.createFromParcel(inp))
                        }
                    },
                    inp.readInt() != 0,
                    mutableListOf<Zone>().apply {
                        repeat(inp.readInt()) {
                            add(Zone.CREATOR.createFromParcel(inp))
                        }
                    },
                    mutableListOf<ZoneType>().apply {
                        repeat(inp.readInt()) {
                            add(ZoneType.CREATOR.createFromParcel(inp))
                        }
                    }
                )

            override fun newArray(size: Int): Array<VehicleGroupResponse?> = arrayOfNulls(size)
        }
    }
}
