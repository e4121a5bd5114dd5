/*
 * Carries the station list parsed from the JSON key "stations", and parcels it as a count followed
 * by each station's own data. The CREATOR reads that layout back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalListResponse(@Json(name = "stations") val stations: List<RentalStationWithAvailabilities>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because createFromParcel needs it to know how many stations follow;
        // an empty list writes only 0.
        parcel.writeInt(stations.size)
        for (station in stations) {
            station.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalListResponse> = object : Parcelable.Creator<RentalListResponse> {
            override fun createFromParcel(parcel: Parcel): RentalListResponse {
                val stationsSize = parcel.readInt()
                // Reads exactly stationsSize stations, one after another from the parcel's current
                // position; a count of 3 means three createFromParcel calls.
                val stations = (0 until stationsSize)
                        .mapTo(ArrayList<RentalStationWithAvailabilities>(stationsSize)) { RentalStationWithAvailabilities.CREATOR.createFromParcel(parcel) }
                return RentalListResponse(stations)
            }

            override fun newArray(size: Int): Array<RentalListResponse?> = arrayOfNulls(size)
        }
    }
}
