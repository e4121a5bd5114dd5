/*
 * Wraps the per-provider route offers from a response. It is parceled as a count followed by each
 * TicketProviderProductOffersByRoute record, and it is read back the same way.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductOffersByRouteResponse(
        @Json(name = "providerOffers")
        val providerOffers: List<TicketProviderProductOffersByRoute>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(providerOffers.size)
        for (route in providerOffers) {
            route.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object  : Parcelable.Creator<TicketProductOffersByRouteResponse> {
            override fun createFromParcel(parcel: Parcel): TicketProductOffersByRouteResponse {
                // The count read here sets how many provider entries are rebuilt; 0 gives an empty
                // list because 0..-1 is an empty range.
                val size = parcel.readInt()
                val providerOffersList = ArrayList<TicketProviderProductOffersByRoute>(size)
                for (i in 0..size - 1) {
                    providerOffersList.add(TicketProviderProductOffersByRoute.CREATOR.createFromParcel(parcel))
                }

                // Entries come back in the same order they were written, so provider order
                // survives the round trip.
                return TicketProductOffersByRouteResponse(providerOffersList)
            }

            override fun newArray(size: Int): Array<TicketProductOffersByRouteResponse?> = arrayOfNulls(size)
        }
    }
}
