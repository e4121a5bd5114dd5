/*
 * Holds the waiting part of an active trip step: two stops, a list of departures, start and end
 * locations, start and end times and an optional duration. It is read from JSON by Moshi and
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and createFromParcel reads them back in the same order, so both must change together. The
 * departures travel as a count followed by their elements. The optional duration is an int marker
 * followed by its value only when the marker is 1.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStepTransitWaiting(
    @Json(name = "stop") val stop: Stop,
    @Json(name = "toStop") val toStop: Stop,
    @Json(name = "departures") val departures: List<ActiveTripTransitDeparture>,
    @Json(name = "start") val start: Location,
    @Json(name = "end") val end: Location,
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "duration") val duration: Duration? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Order is stop, toStop, departures, the two locations, the two times, then the duration
     * marker; createFromParcel depends on this exact sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        stop.writeToParcel(out, flags)
        toStop.writeToParcel(out, flags)
        // The list is written as a size followed by the elements, without per-element markers
        out.writeInt(departures.size)
        for (departure in departures) {
            departure.writeToParcel(out, flags)
        }
        start.writeToParcel(out, flags)
        end.writeToParcel(out, flags)
        out.writeString(startTime)
        out.writeString(endTime)
        // Writes 0 alone for a missing duration, or 1 followed by the duration's own fields.
        flags.let {
            if (duration == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                duration.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActiveTripStepTransitWaiting> = object : Parcelable.Creator<ActiveTripStepTransitWaiting> {
            override fun createFromParcel(parcel: Parcel) = ActiveTripStepTransitWaiting(
                Stop.CREATOR.createFromParcel(parcel),
                Stop.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { count ->
                    ArrayList<ActiveTripTransitDeparture>(count).apply {
                        repeat(count) { add(ActiveTripTransitDeparture.CREATOR.createFromParcel(parcel)) }
                    }
                },
                Location.CREATOR.createFromParcel(parcel),
                Location.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    Duration.CREATOR.createFromParcel(parcel)
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<ActiveTripStepTransitWaiting>(size)
        }
    }
}
