/*
 * Pairs a rental station with its availability entries and an optional walking path. This
 * Parcelable writes the station, a count-prefixed availability list and a flagged path, in that
 * order. createFromParcel reads them back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalStationWithAvailabilities(
        @Json(name = "station") val station: RentalStation,
        @Json(name = "availabilities") val availabilities: List<StationAvailability>,
        @Json(name = "path") val path: WalkPath? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        station.writeToParcel(out, flags)
        // Only a size prefix is needed because the list is non-null; an empty list writes 0 and
        // reads back as an empty list.
        writeInt(availabilities.size)
        availabilities.forEach { it.writeToParcel(out, flags) }
        if (path == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The path is written only after a 1 flag, and the reader checks that flag before
            // creating a WalkPath.
            path.writeToParcel(out, flags)
        }
        Unit
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RentalStationWithAvailabilities> = object : Parcelable.Creator<RentalStationWithAvailabilities> {
            override fun createFromParcel(parcel: Parcel): RentalStationWithAvailabilities {
                val station = RentalStation.CREATOR.createFromParcel(parcel)
                // The count read here sets how many entries are consumed; for example, 3 gives
                // indices 0, 1 and 2, so three availabilities are read in order.
                val availabilities = (0 until parcel.readInt()).map { StationAvailability.CREATOR.createFromParcel(parcel) }
                val path: WalkPath? = if (parcel.readInt() != 0) WalkPath.CREATOR.createFromParcel(parcel) else null
                return RentalStationWithAvailabilities(station, availabilities, path)
            }
            override fun newArray(size: Int): Array<RentalStationWithAvailabilities?> = arrayOfNulls(size)
        }
    }
}
