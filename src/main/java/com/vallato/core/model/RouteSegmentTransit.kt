/*
 * Carries the transit leg between screens as a Parcelable. writeToParcel writes the schedule and
 * the track first. Then come the stops and the alternatives, each as a count followed by that many
 * items, and last the two optional departures behind 0/1 flags. CREATOR reads the same sequence
 * back, so the two methods must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The public transport leg of a route: the schedule and track ridden, the stops passed, the
 * departure (exact or by interval) and the alternatives that serve the same leg.
 */
data class RouteSegmentTransit(
    @Json(name = "schedule") val schedule: Schedule,
    @Json(name = "track") val track: Track,
    @Json(name = "stops") val stops: List<RouteSegmentStop>,
    @Json(name = "alternatives") val alternatives: List<TransitAlternative> = emptyList(),
    @Json(name = "exactDeparture") val exactDeparture: RouteExactDeparture? = null,
    @Json(name = "intervalDeparture") val intervalDeparture: RouteIntervalDeparture? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        schedule.writeToParcel(out, flags)
        track.writeToParcel(out, flags)
        // The count tells the reader how many stop records follow. Three stops are written as 3
        // and then three records; an empty list is a lone 0.
        out.writeInt(stops.size)
        stops.forEach { it.writeToParcel(out, flags) }
        out.writeInt(alternatives.size)
        alternatives.forEach { it.writeToParcel(out, flags) }
        // A 0/1 flag marks whether each optional departure follows.
        if (exactDeparture == null) out.writeInt(0) else {
            out.writeInt(1)
            exactDeparture.writeToParcel(out, flags)
        }
        if (intervalDeparture == null) out.writeInt(0) else {
            out.writeInt(1)
            intervalDeparture.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSegmentTransit> = object : Parcelable.Creator<RouteSegmentTransit> {
            // List(size) calls its block once per index, in order, so each call reads the next
            // record. The two departure flags are read after both lists, as the writer put them.
            override fun createFromParcel(parcel: Parcel): RouteSegmentTransit = RouteSegmentTransit(
                Schedule.CREATOR.createFromParcel(parcel),
                Track.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) { RouteSegmentStop.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { TransitAlternative.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else RouteExactDeparture.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RouteIntervalDeparture.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<RouteSegmentTransit?> = arrayOfNulls(size)
        }
    }
}
