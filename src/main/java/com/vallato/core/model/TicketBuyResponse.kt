/*
 * Holds a Moshi-mapped response with a timestamp, two ticket lists, a provider list and an
 * optional single provider, and flattens it into an Android Parcel. writeToParcel emits a long,
 * then three size-prefixed lists, then a presence flag for the optional provider.
 * CREATOR.createFromParcel reads these back in exactly that sequence, so the two methods must
 * change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketBuyResponse(@Json(name = "currentTime")  val currentTime: Long,
                             @Json(name = "tickets")  val tickets: List<Ticket>,
                             @Json(name = "boughtTickets")  val boughtTickets: List<Ticket>,
                             @Json(name = "providers")  val providers: List<Provider>,
                             @Json(name = "provider")  val provider: Provider? = null
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(currentTime)
        with(out) {
            // Each list is written as its element count followed by the elements, so the reader
            // knows how many records to consume; two tickets become 2, then both tickets' fields.
            writeInt(tickets.size)
            tickets.forEach { it.writeToParcel(out, flags) }

            writeInt(boughtTickets.size)
            boughtTickets.forEach { it.writeToParcel(out, flags) }

            writeInt(providers.size)
            providers.forEach { it.writeToParcel(out, flags) }
        }
        // The 0 or 1 flag tells createFromParcel whether a provider record follows.
        if (provider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            provider.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketBuyResponse> {

            override fun createFromParcel(parcel: Parcel): TicketBuyResponse {
                with(parcel) {
                    return TicketBuyResponse(
                            readLong(),
                            (0 until readInt()).map { Ticket.CREATOR.createFromParcel(this) },
                            (0 until readInt()).map { Ticket.CREATOR.createFromParcel(this) },
                            (0 until readInt()).map { Provider.CREATOR.createFromParcel(this) },
                            if (readInt() == 0) null else Provider.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<TicketBuyResponse>(size)
        }
    }
}
