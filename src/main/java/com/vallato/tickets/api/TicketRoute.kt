/*
 * Links a ticket product id to a Route and its RouteContext. Moshi serializes it under snake_case
 * names, and Android parcels it field by field.
 */
package com.vallato.tickets.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.vallato.core.model.Route
import com.vallato.router.RouteContext
import com.squareup.moshi.Json

@Keep
data class TicketRoute(
    @Json(name = "ticket_id") val ticketProductId: String,
    @Json(name = "route") val route: Route,
    @Json(name = "route_context") val routeContext: RouteContext
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is fixed: createFromParcel reads the id, then the route, then the context.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketProductId)
        out.writeParcelable(route, flags)
        out.writeParcelable(routeContext, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketRoute> = object : Parcelable.Creator<TicketRoute> {
            override fun createFromParcel(parcel: Parcel): TicketRoute {
                // Every field is required, so each read is asserted non-null, and a null value
                // throws NullPointerException.
                return TicketRoute(
                    parcel.readString()!!,
                    parcel.readParcelable(TicketRoute::class.java.classLoader)!!,
                    parcel.readParcelable(TicketRoute::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TicketRoute?> = arrayOfNulls(size)
        }
    }
}
