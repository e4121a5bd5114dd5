/*
 * Holds the result of a ticket refund: a time value, the remaining tickets, the refunded tickets
 * and the providers, read from JSON by Moshi and parcelled for Android. writeToParcel writes the
 * time first, then each list as its size followed by its elements. createFromParcel reads them
 * back in exactly that sequence.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketRefundResponse(
    @Json(name = "currentTime")
    val currentTime: Long,
    @Json(name = "tickets")
    val tickets: List<Ticket>,
    @Json(name = "refundedTickets")
    val refundedTickets: List<Ticket>,
    @Json(name = "providers")
    val providers: List<Provider>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketRefundResponse> {
            // Each list is rebuilt from its own count, so the three loops must run in the order
            // they were written. Swapping the tickets and refundedTickets loops would silently
            // exchange the two lists, because both hold Ticket entries.
            override fun createFromParcel(parcel: Parcel): TicketRefundResponse = TicketRefundResponse(
                parcel.readLong(),
                mutableListOf<Ticket>().also {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        it.add(Ticket.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Ticket>().also {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        it.add(Ticket.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Provider>().also {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        it.add(Provider.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<TicketRefundResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each count is written immediately before its elements, so the reader knows how many items to
     * consume before moving on to the next list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(currentTime)
        out.writeInt(tickets.size)
        tickets.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(refundedTickets.size)
        refundedTickets.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(providers.size)
        providers.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
