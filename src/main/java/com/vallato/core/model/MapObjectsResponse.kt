/*
 * Bundles the objects returned for a map view: stops, shared vehicles, shared groups and transit
 * vehicles, each a list mapped from JSON by Moshi. writeToParcel writes each list as a size
 * followed by its elements, in the fixed order stops, sharedVehicles, sharedGroups,
 * transitVehicles. createFromParcel reads the same four blocks in that order and hands each
 * element to its type's CREATOR. The parcel has no field markers, so adding, removing or
 * reordering a list on one side misaligns every later read.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MapObjectsResponse(
    @Json(name = "stops") val stops: List<StopWithSchedules>,
    @Json(name = "sharedVehicles") val sharedVehicles: List<ProviderWithVehicles>,
    @Json(name = "sharedGroups") val sharedGroups: List<ProviderWithGroups>,
    @Json(name = "transitVehicles") val transitVehicles: List<TransitVehiclePositionWithScheduleAndTrack>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each size prefix tells the reader where one list ends, and an empty list writes only 0
        // so its loop is skipped.
        dest.writeInt(stops.size)
        for (value in stops) {
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(sharedVehicles.size)
        for (value in sharedVehicles) {
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(sharedGroups.size)
        for (value in sharedGroups) {
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(transitVehicles.size)
        for (value in transitVehicles) {
            value.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MapObjectsResponse> {
        override fun createFromParcel(parcel: Parcel): MapObjectsResponse {
            // For example, with 3 stops and 0 shared vehicles the reads are 3, then three stops,
            // then 0 with no vehicle reads, before the sharedGroups size.
            val stopsSize = parcel.readInt()
            val stops: MutableList<StopWithSchedules> =
                java.util.ArrayList<StopWithSchedules>(stopsSize)
            for (i in 0 until stopsSize) {
                stops +=
                    StopWithSchedules.CREATOR.createFromParcel(parcel)
            }
            val sharedVehiclesSize = parcel.readInt()
            val sharedVehicles: MutableList<ProviderWithVehicles> =
                java.util.ArrayList<ProviderWithVehicles>(sharedVehiclesSize)
            for (i in 0 until sharedVehiclesSize) {
                sharedVehicles += ProviderWithVehicles.CREATOR.createFromParcel(parcel)
            }
            val sharedGroupsSize = parcel.readInt()
            val sharedGroups: MutableList<ProviderWithGroups> =
                java.util.ArrayList<ProviderWithGroups>(sharedGroupsSize)
            for (i in 0 until sharedGroupsSize) {
                sharedGroups += ProviderWithGroups.CREATOR.createFromParcel(parcel)
            }
            val transitVehiclesSize = parcel.readInt()
            val transitVehicles:
                MutableList<TransitVehiclePositionWithScheduleAndTrack> =
                java.util.ArrayList<TransitVehiclePositionWithScheduleAndTrack>(
                    transitVehiclesSize
                )
            for (i in 0 until transitVehiclesSize) {
                transitVehicles +=
                    TransitVehiclePositionWithScheduleAndTrack.CREATOR.
                        createFromParcel(parcel)
            }
            return MapObjectsResponse(stops, sharedVehicles, sharedGroups, transitVehicles)
        }

        override fun newArray(size: Int): Array<MapObjectsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
