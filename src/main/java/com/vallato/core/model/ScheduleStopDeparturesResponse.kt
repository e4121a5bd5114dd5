/*
 * Pairs a realtime response id with a stop's schedule departures and flattens both into one
 * Parcel. The nested object is written inline rather than as a separate parcelable, so reading
 * must call its CREATOR straight after the id string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ScheduleStopDeparturesResponse(
        @Json(name = "realtimeResponseId") val realtimeResponseId: String,
        @Json(name = "scheduleDepartures") val scheduleDepartures: ScheduleWithStopWithDepartures
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(realtimeResponseId)
        // Writes the nested fields into the same parcel with no marker or length before them, so
        // the layout after the id is whatever ScheduleWithStopWithDepartures.writeToParcel
        // produces.
        scheduleDepartures.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleStopDeparturesResponse> {

        override fun createFromParcel(parcel: Parcel): ScheduleStopDeparturesResponse =
                with(parcel) {
                    // Argument order matters here: readString must take the id before the nested
                    // CREATOR reads from the same parcel position.
                    ScheduleStopDeparturesResponse(
                            readString(),
                            ScheduleWithStopWithDepartures.CREATOR.createFromParcel(parcel)
                    )
                }

        override fun newArray(size: Int): Array<ScheduleStopDeparturesResponse?> =
                arrayOfNulls(size)
    }
}
