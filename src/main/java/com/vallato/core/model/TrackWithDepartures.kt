/*
 * Groups a track with its exact and interval departures and an optional disruption, named for JSON
 * by Moshi and passable as a Parcel. writeToParcel writes the track, then each list as a count
 * followed by its items, then the optional disruption. createFromParcel reads that same sequence
 * back through each nested type's CREATOR, so the two methods must keep matching order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TrackWithDepartures(
    @Json(name = "track") val track: Track,
    @Json(name = "exactDepartures") val exactDepartures: List<ExactDeparture>,
    @Json(name = "intervalDepartures") val intervalDepartures: List<IntervalDeparture>,
    @Json(name = "disruption") val disruption: TrackWithDeparturesDisruption? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        track.writeToParcel(out, flags)
        // The count tells the reader how many records to read: writing 2 means exactly two
        // ExactDeparture records follow.
        out.writeInt(exactDepartures.size)
        for (departure in exactDepartures) {
            departure.writeToParcel(out, flags)
        }
        out.writeInt(intervalDepartures.size)
        for (departure in intervalDepartures) {
            departure.writeToParcel(out, flags)
        }
        // A presence flag precedes the optional disruption
        if (disruption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disruption.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackWithDepartures> {

            override fun createFromParcel(parcel: Parcel): TrackWithDepartures {
                // Nested values are rebuilt with their own creators, not readParcelable, because
                // writeToParcel wrote their fields inline without any class name.
                val track = Track.CREATOR.createFromParcel(parcel)
                val exactCount = parcel.readInt()
                val exactDepartures = ArrayList<ExactDeparture>(exactCount)
                repeat(exactCount) {
                    exactDepartures.add(ExactDeparture.CREATOR.createFromParcel(parcel))
                }
                val intervalCount = parcel.readInt()
                val intervalDepartures = ArrayList<IntervalDeparture>(intervalCount)
                repeat(intervalCount) {
                    intervalDepartures.add(IntervalDeparture.CREATOR.createFromParcel(parcel))
                }
                // The last int read is the disruption flag: 0 gives null, anything else reads the
                // disruption's fields that follow it.
                return TrackWithDepartures(
                    track = track,
                    exactDepartures = exactDepartures,
                    intervalDepartures = intervalDepartures,
                    disruption = if (parcel.readInt() == 0) null
                    else TrackWithDeparturesDisruption.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TrackWithDepartures?> = arrayOfNulls(size)
        }
    }
}
