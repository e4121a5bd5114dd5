/*
 * Carries one transit trip between screens as a Parcelable. The writer puts down the schedule and
 * the track with stops first. Next come the exact times and the interval durations as counted
 * lists. Last come the current stop index, the vehicle position and the disruption, each behind a
 * presence flag. CREATOR reads them back in the same order, so the two methods must be changed
 * together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One public transport trip: its schedule, its track with the stops, and per stop an exact time
 * or an interval duration (by stop index). currentStopIdx, the vehicle position and the
 * disruptions are present only when known.
 */
data class TransitTrip(
    @Json(name = "schedule") val schedule: Schedule,
    @Json(name = "trackWithStops") val trackWithStops: TrackWithStops,
    @Json(name = "exactTimes") val exactTimes: List<TransitTripExactTime> = emptyList(),
    @Json(name = "intervalDurations") val intervalDurations: List<TransitTripIntervalDuration> = emptyList(),
    @Json(name = "currentStopIdx") val currentStopIdx: Int? = null,
    @Json(name = "vehiclePosition") val vehiclePosition: TransitVehiclePosition? = null,
    @Json(name = "disruption") val disruption: TransitTripDisruption? = null
) : Parcelable {

    override fun describeContents() = 0

    /** Lists are written count first; optional values are preceded by a 0/1 presence flag. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        schedule.writeToParcel(out, flags)
        trackWithStops.writeToParcel(out, flags)
        out.writeInt(exactTimes.size)
        exactTimes.forEach { it.writeToParcel(out, flags) }
        out.writeInt(intervalDurations.size)
        intervalDurations.forEach { it.writeToParcel(out, flags) }
        // The index is a plain Int after its flag. An index of 4 is written as 1 then 4, and no
        // index as a single 0, so the reader reads the second int only when the flag is 1.
        if (currentStopIdx == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentStopIdx)
        }
        if (vehiclePosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehiclePosition.writeToParcel(out, flags)
        }
        if (disruption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            disruption.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitTrip> = object : Parcelable.Creator<TransitTrip> {
            // Kotlin evaluates named arguments in the order they are written at the call, not in
            // parameter order. This list must therefore keep the write order, or the reads from
            // the parcel will not line up.
            override fun createFromParcel(parcel: Parcel): TransitTrip = TransitTrip(
                schedule = Schedule.CREATOR.createFromParcel(parcel),
                trackWithStops = TrackWithStops.CREATOR.createFromParcel(parcel),
                exactTimes = List(parcel.readInt()) { TransitTripExactTime.CREATOR.createFromParcel(parcel) },
                intervalDurations = List(parcel.readInt()) { TransitTripIntervalDuration.CREATOR.createFromParcel(parcel) },
                currentStopIdx = if (parcel.readInt() == 0) null else parcel.readInt(),
                vehiclePosition = if (parcel.readInt() == 0) null else TransitVehiclePosition.CREATOR.createFromParcel(parcel),
                disruption = if (parcel.readInt() == 0) null else TransitTripDisruption.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<TransitTrip?> = arrayOfNulls(size)
        }
    }
}
