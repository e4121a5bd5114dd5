/*
 * Holds one provider's product offers for a route, read from JSON by Moshi under the @Json names
 * and passed between Android components as a Parcelable. The parcel layout is the provider first,
 * then the flag as an int, then the product count followed by each product. writeToParcel and
 * createFromParcel must keep this same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProviderProductOffersByRoute(

    @Json(name = "provider")
    val provider: Provider,
    @Json(name = "supportsGettingTicketsByRoute")
    val supportsGettingTicketsByRoute: Boolean,
    @Json(name = "products")
    val products: List<TicketProductsForRouteSegments>

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketProviderProductOffersByRoute> {
            // Any nonzero int reads as true. The product list is rebuilt from the count read just
            // before it, so a count of 0 gives an empty list.
            override fun createFromParcel(parcel: Parcel): TicketProviderProductOffersByRoute {
                return TicketProviderProductOffersByRoute(
                    Provider.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0, mutableListOf<TicketProductsForRouteSegments>()
                        .also { destination ->
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                destination.add(TicketProductsForRouteSegments.CREATOR.createFromParcel(parcel))
                            }
                        })
            }

            override fun newArray(size: Int): Array<TicketProviderProductOffersByRoute?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        provider.writeToParcel(out, flags)
        // Booleans are stored as 1 or 0 because the reader compares the int against 0.
        out.writeInt((if (supportsGettingTicketsByRoute) 1 else 0))
        products.let {
            out.writeInt(it.size)
            it.forEach { segment -> segment.writeToParcel(out, flags) }
        }
    }
}
