/*
 * Groups departures of one Schedule by destination and carries them both as JSON-mapped data and
 * as a Parcelable. The parcel layout puts the schedule first, then the number of entries, then
 * each DestinationWithDepartures inline, and createFromParcel reads them back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ScheduleWithDeparturesByDestination(
        @Json(name = "schedule") val schedule: Schedule,
        @Json(name = "destinationDepartures") val destinationDepartures: List<DestinationWithDepartures>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        schedule.writeToParcel(out, flags)
        with(destinationDepartures) {
            // Writing the size before the entries lets the reader rebuild the list without knowing
            // where it ends, and an empty list writes only 0.
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ScheduleWithDeparturesByDestination> {
        override fun createFromParcel(parcel: Parcel): ScheduleWithDeparturesByDestination =
                with(parcel) {
                    ScheduleWithDeparturesByDestination(
                            Schedule.CREATOR.createFromParcel(parcel),
                            MutableList(parcel.readInt()) {
                                DestinationWithDepartures.CREATOR.createFromParcel(parcel)
                            }
                    )
                }

        override fun newArray(size: Int): Array<ScheduleWithDeparturesByDestination?> =
                arrayOfNulls(size)
    }
}
