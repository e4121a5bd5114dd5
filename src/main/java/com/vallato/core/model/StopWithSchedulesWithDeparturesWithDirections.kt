/*
 * Pairs a stop, carrying its schedules and departures, with a Path of directions. Moshi maps it
 * from the JSON keys stop and directions, and it can be passed between Android components as a
 * Parcelable. writeToParcel and the CREATOR must agree on field order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StopWithSchedulesWithDeparturesWithDirections(

        @Json(name = "stop") val stop: StopWithSchedulesWithDepartures,
        @Json(name = "directions") val directions: Path

) : Parcelable {
    /**
     * Each field writes itself with its own writeToParcel, stop first. createFromParcel reads them
     * back in the same order, so swapping these two lines would misread the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        stop.writeToParcel(out, flags)
        directions.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StopWithSchedulesWithDeparturesWithDirections> = object : Parcelable.Creator<StopWithSchedulesWithDeparturesWithDirections> {

            override fun createFromParcel(parcel: Parcel): StopWithSchedulesWithDeparturesWithDirections {
                return StopWithSchedulesWithDeparturesWithDirections(
                        StopWithSchedulesWithDepartures.CREATOR.createFromParcel(parcel),
                        Path.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<StopWithSchedulesWithDeparturesWithDirections?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
