/*
 * Holds a provider's active tickets together with a current time value, for Moshi JSON and Parcel
 * transfer. The nested Provider and each Ticket write themselves into the same Parcel, and CREATOR
 * reads them back in the same sequence. A Provider or Ticket whose read and write do not match
 * causes every later field to be misread.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActiveTickets(
    @Json(name = "currentTime")
    val currentTime: Long,
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "provider")
    val provider: Provider,
    @Json(name = "tickets")
    val tickets: List<Ticket>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(currentTime)
            writeString(providerId)
            provider.writeToParcel(dest, flags)
            // The size goes in before the tickets so the reader knows how many Ticket records
            // follow; for example, two tickets write 2 and then two records, and an empty list
            // writes only 0.
            writeInt(tickets.size)
            for (ticket in tickets) {
                ticket.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ActiveTickets> {

        override fun createFromParcel(parcel: Parcel): ActiveTickets {
            return ActiveTickets(
                currentTime = parcel.readLong(),
                providerId = parcel.readString()!!,
                provider = Provider.CREATOR.createFromParcel(parcel),
                tickets = (0 until parcel.readInt()).map {
                    Ticket.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ActiveTickets?> = arrayOfNulls(size)
    }
}
