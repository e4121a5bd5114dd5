/*
 * Holds the request body for activating a ticket, with Moshi mapping each property to the JSON
 * name given. The same data can also be sent between Android components as a Parcel. Parcel
 * writing and reading follow one fixed order: ticketId, count, departureStopId, idempotencyKey,
 * providerId.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ActivateTicketRequest(
    @Json(name = "ticketId")
    val ticketId: String,

    @Json(name = "count")
    val count: Int,

    @Json(name = "departureStopId")
    val departureStopId: String? = null,

    @Json(name = "idempotencyKey")
    val idempotencyKey: String? = null,

    @Json(name = "providerId")
    val providerId: String? = null

) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in the order the constructor declares them, and CREATOR reads them back
     * by position, so changing the order on either side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(ticketId)
            writeInt(count)
            writeString(departureStopId)
            writeString(idempotencyKey)
            writeString(providerId)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActivateTicketRequest> {
        /**
         * ticketId is non-null, so the !! throws a NullPointerException if the Parcel holds a null
         * there; the three optional strings may come back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ActivateTicketRequest(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int): Array<ActivateTicketRequest?> = arrayOfNulls(size)
    }
}
