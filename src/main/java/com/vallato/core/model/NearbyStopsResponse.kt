/*
 * Pairs a realtime response id with a list of stops and moves both through Parcels. The id is
 * written first, then the stop count, then each stop in list order; createFromParcel reads them
 * back in that exact sequence and hands each stop to its own CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

public data class NearbyStopsResponse(
    @Json(name = "realtimeResponseId") val realtimeResponseId: String,
    @Json(name = "stops") val stops: List<StopWithSchedulesWithDepartures>
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(realtimeResponseId)
        out.writeInt(stops.size)

        stops.forEach { it.writeToParcel(out, flags) }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NearbyStopsResponse> = object : Parcelable.Creator<NearbyStopsResponse> {
            override fun createFromParcel(parcel: Parcel): NearbyStopsResponse {
                // The id must be non-null; a null string here throws before any stop is read.
                val realtimeResponseId = parcel.readString()!!
                // A size of 0 yields an empty list with no further reads.
                val size = parcel.readInt()
                val stops =
                    ArrayList<StopWithSchedulesWithDepartures>(size).apply {
                        repeat(size) {
                            add(StopWithSchedulesWithDepartures.CREATOR.createFromParcel(parcel))
                        }
                    }

                return NearbyStopsResponse(realtimeResponseId, stops)
            }

            override fun newArray(size: Int): Array<NearbyStopsResponse?> = arrayOfNulls(size)
        }
    }
}
