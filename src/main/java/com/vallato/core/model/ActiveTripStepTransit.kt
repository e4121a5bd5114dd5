/*
 * Holds one transit step of an active trip, read from JSON by Moshi with each property mapped to a
 * key of the same name, and passes it between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order and hands nested models to their own writeToParcel.
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always be
 * changed together. Lists are stored as a count followed by their elements. Each of the four
 * optional fields is stored as an int presence marker, followed by its value only when present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTripStepTransit(
    @Json(name = "path") val path: Path,
    @Json(name = "schedule") val schedule: Schedule,
    @Json(name = "track") val track: Track,
    @Json(name = "stops") val stops: List<RouteSegmentStop>,
    @Json(name = "alternatives") val alternatives: List<TransitAlternative>,
    @Json(name = "start") val start: Location,
    @Json(name = "end") val end: Location,
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "exactDeparture") val exactDeparture: RouteExactDeparture? = null,
    @Json(name = "intervalDeparture") val intervalDeparture: RouteIntervalDeparture? = null,
    @Json(name = "stepFraction") val stepFraction: Double? = null,
    @Json(name = "duration") val duration: Duration? = null
) : Parcelable {
    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents() = 0

    /**
     * This field order is the wire format: any reordering, addition or removal must be mirrored in
     * createFromParcel, or every later read picks up the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        path.writeToParcel(out, flags)
        schedule.writeToParcel(out, flags)
        track.writeToParcel(out, flags)
        // Lists are written as a size followed by the elements, without per-element markers
        out.writeInt(stops.size)
        for (stop in stops) {
            stop.writeToParcel(out, flags)
        }
        out.writeInt(alternatives.size)
        for (alternative in alternatives) {
            alternative.writeToParcel(out, flags)
        }
        start.writeToParcel(out, flags)
        end.writeToParcel(out, flags)
        out.writeString(startTime)
        out.writeString(endTime)
        // Each nullable field gets a marker: 0 means null and nothing follows, 1 means the value
        // follows; the let block only groups the branch.
        flags.let {
            if (exactDeparture == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                exactDeparture.writeToParcel(out, flags)
            }
        }
        flags.let {
            if (intervalDeparture == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                intervalDeparture.writeToParcel(out, flags)
            }
        }
        // Example: stepFraction 0.5 writes 1 then 0.5, while null writes only 0, so the reader
        // does not expect a double.
        flags.let {
            if (stepFraction == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(stepFraction)
            }
        }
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
        @JvmField val CREATOR: Parcelable.Creator<ActiveTripStepTransit> = object : Parcelable.Creator<ActiveTripStepTransit> {
            override fun createFromParcel(parcel: Parcel) = ActiveTripStepTransit(
                Path.CREATOR.createFromParcel(parcel),
                Schedule.CREATOR.createFromParcel(parcel),
                Track.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { count ->
                    ArrayList<RouteSegmentStop>(count).apply {
                        repeat(count) { add(RouteSegmentStop.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<TransitAlternative>(count).apply {
                        repeat(count) { add(TransitAlternative.CREATOR.createFromParcel(parcel)) }
                    }
                },
                Location.CREATOR.createFromParcel(parcel),
                Location.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    RouteExactDeparture.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    RouteIntervalDeparture.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else null,
                if (parcel.readInt() != 0) {
                    Duration.CREATOR.createFromParcel(parcel)
                } else null
            )

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires for array support.
            override fun newArray(size: Int) = arrayOfNulls<ActiveTripStepTransit>(size)
        }
    }
}
