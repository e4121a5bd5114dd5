/*
 * Pairs a realtime response id with a StopWithSchedulesWithDepartures payload, mapped from JSON by
 * Moshi and parcelable for passing between Android components. The nested payload is written
 * inline right after the id with no length or marker, so CREATOR reads the id first and then hands
 * the same parcel to the nested type's CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StopDeparturesResponse(
    @Json(name = "realtimeResponseId") val realtimeResponseId: String,
    @Json(name = "stopDepartures") val stopDepartures: StopWithSchedulesWithDepartures
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StopDeparturesResponse> {
            override fun createFromParcel(parcel: Parcel): StopDeparturesResponse {
                return StopDeparturesResponse(
                    realtimeResponseId = parcel.readString()!!,
                    stopDepartures = StopWithSchedulesWithDepartures.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StopDeparturesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(realtimeResponseId)
        // Must stay after the id so the read order in CREATOR lines up.
        stopDepartures.writeToParcel(dest, flags)
    }
}
