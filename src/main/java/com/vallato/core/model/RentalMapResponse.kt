/*
 * Carries the station list parsed from the JSON key "stations" for a map query. It is parcelled as
 * a count followed by each station's data, and the CREATOR reads it back in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalMapResponse(@Json(name = "stations") val stations: List<RentalStationWithAvailabilities>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the reader knows how many stations follow; zero stations
        // writes only 0.
        parcel.writeInt(stations.size)
        for (station in stations) {
            station.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalMapResponse> = object : Parcelable.Creator<RentalMapResponse> {
            override fun createFromParcel(parcel: Parcel): RentalMapResponse {
                // Each of the stationsSize reads consumes one station's data in sequence, so the
                // order matches the write loop.
                val stationsSize = parcel.readInt()
                val stations = (0 until stationsSize)
                        .mapTo(ArrayList<RentalStationWithAvailabilities>(stationsSize)) { RentalStationWithAvailabilities.CREATOR.createFromParcel(parcel) }
                return RentalMapResponse(stations)
            }

            override fun newArray(size: Int): Array<RentalMapResponse?> = arrayOfNulls(size)
        }
    }
}
