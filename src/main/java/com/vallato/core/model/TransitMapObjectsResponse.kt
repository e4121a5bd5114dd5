/*
 * Bundles two lists, stops with schedules and transit vehicle positions, mapped from JSON by the
 * Moshi names and passed through a Parcel as two size-prefixed sequences.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class TransitMapObjectsResponse(
        @Json(name = "stops")
        val stops: List<StopWithSchedules>,

        @Json(name = "transitVehicles")
        val transitVehicles: List<TransitVehiclePositionWithScheduleAndTrack>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by its items, and stops must come before
        // vehicles because createFromParcel reads the two counts in that order.
        stops.run { dest.writeInt(size); forEach { it.writeToParcel(dest, flags) } }
        transitVehicles.run { dest.writeInt(size); forEach { it.writeToParcel(dest, flags) } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitMapObjectsResponse> = object : Parcelable.Creator<TransitMapObjectsResponse> {
            override fun createFromParcel(source: Parcel): TransitMapObjectsResponse = TransitMapObjectsResponse(
                    ArrayList<StopWithSchedules>().apply { (0 until source.readInt()).forEach { _ ->
                        add(StopWithSchedules.CREATOR.createFromParcel(source))
                    }},
                    ArrayList<TransitVehiclePositionWithScheduleAndTrack>().apply { (0 until source.readInt()).forEach { _ ->
                        add(TransitVehiclePositionWithScheduleAndTrack.CREATOR.createFromParcel(source))
                    }}
            )
            override fun newArray(size: Int): Array<TransitMapObjectsResponse?> = arrayOfNulls(size)
        }
    }
}
