/*
 * Requests ticket product offers for a route, given by its id and a list of segments. In a Parcel
 * the id comes first, then the segment count, then each segment. createFromParcel mirrors this by
 * reading the id, the count and then that many segments through TicketsRouteSegment.CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetTicketProductOffersByRouteRequest(
    @Json(name = "routeId")
    val routeId: String,
    @Json(name = "routeSegments")
    val routeSegments: List<TicketsRouteSegment>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(routeId)
        // Writing the size before the segments lets the reader build a list of exactly that
        // length. For example, three segments write 3 followed by three segment payloads.
        out.writeInt(routeSegments.size)
        for (ticketsRouteSegment in routeSegments) {
            ticketsRouteSegment.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTicketProductOffersByRouteRequest> =
            object : Parcelable.Creator<GetTicketProductOffersByRouteRequest> {
                override fun createFromParcel(parcel: Parcel): GetTicketProductOffersByRouteRequest {
                    return GetTicketProductOffersByRouteRequest(
                        parcel.readString()!!,
                        parcel.readInt().let { size ->
                            MutableList(
                                size
                            ) { TicketsRouteSegment.CREATOR.createFromParcel(parcel) }
                        }
                    )
                }

                override fun newArray(size: Int): Array<GetTicketProductOffersByRouteRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
