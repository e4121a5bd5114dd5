/*
 * Pairs one Schedule with per-track departure lists and writes the whole tree into a single
 * Parcel. Nested objects are written inline one after another, and the list is prefixed with its
 * size so the reader knows how many elements follow.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ScheduleWithDepartures(
        @Json(name = "schedule") val schedule: Schedule,
        @Json(name = "trackDepartures") val trackDepartures: List<TrackWithDepartures>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        schedule.writeToParcel(out, flags)
        with(trackDepartures) {
            // The count comes before the elements, so for two tracks the parcel holds the
            // schedule, then 2, then both tracks in list order.
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ScheduleWithDepartures> {
        override fun createFromParcel(parcel: Parcel): ScheduleWithDepartures = with(parcel) {
            // MutableList calls the initializer once per index in order, and each call reads the
            // next track from the parcel; a count of 0 gives an empty list.
            ScheduleWithDepartures(
                    Schedule.CREATOR.createFromParcel(parcel),
                    MutableList(parcel.readInt()) {
                        TrackWithDepartures.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<ScheduleWithDepartures?> = arrayOfNulls(size)
    }
}
