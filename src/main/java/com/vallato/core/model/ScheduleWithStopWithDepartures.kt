/*
 * Carries one schedule's departures at a stop as a Parcelable. It writes the server time string,
 * then the exact departures and the interval departures, each list as a count followed by its
 * items. CREATOR reads that order back.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The departures of one schedule at one stop, exact and by interval, as of the server time [now].
 */
data class ScheduleWithStopWithDepartures(
    @Json(name = "now") val now: String,
    @Json(name = "extendedExactDepartures") val extendedExactDepartures: List<ExtendedExactDeparture>,
    @Json(name = "extendedIntervalDepartures") val extendedIntervalDepartures: List<ExtendedIntervalDeparture>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(now)
        out.writeInt(extendedExactDepartures.size)
        extendedExactDepartures.forEach { it.writeToParcel(out, flags) }
        out.writeInt(extendedIntervalDepartures.size)
        extendedIntervalDepartures.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleWithStopWithDepartures> = object : Parcelable.Creator<ScheduleWithStopWithDepartures> {
            // now is a non-null property, so a parcel written by writeToParcel always holds a
            // string there and the !! does not fail on it. An empty departure list was written as
            // a count of 0 and comes back empty.
            override fun createFromParcel(parcel: Parcel): ScheduleWithStopWithDepartures = ScheduleWithStopWithDepartures(
                parcel.readString()!!,
                List(parcel.readInt()) { ExtendedExactDeparture.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { ExtendedIntervalDeparture.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<ScheduleWithStopWithDepartures?> = arrayOfNulls(size)
        }
    }
}
