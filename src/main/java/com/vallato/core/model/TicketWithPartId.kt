/*
 * Identifies a ticket part by ticket, provider and part ids, all optional with null defaults,
 * parsed by Moshi and parcelled as three strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketWithPartId(
    @Json(name = "ticketId")
    val ticketId: String? = null,
    @Json(name = "providerId")
    val providerId: String? = null,
    @Json(name = "ticketPartId")
    val ticketPartId: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketWithPartId> {
            // Reads the three strings in the order writeToParcel writes them. Parcel.writeString
            // accepts null and readString returns it, so absent ids survive the round trip.
            override fun createFromParcel(parcel: Parcel): TicketWithPartId = TicketWithPartId(parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<TicketWithPartId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ticketId)
        out.writeString(providerId)
        out.writeString(ticketPartId)
    }
}
