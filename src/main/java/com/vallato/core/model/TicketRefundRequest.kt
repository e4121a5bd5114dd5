/*
 * Carries the two ids of a ticket refund request, parsed by Moshi and parcelled as two strings:
 * providerId first, then refundOfferId.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketRefundRequest(
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "refundOfferId")
    val refundOfferId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketRefundRequest> {
            // The !! assertions throw if either string reads back as null. Both properties are
            // non-null, so a parcel written by writeToParcel round-trips without throwing.
            override fun createFromParcel(parcel: Parcel): TicketRefundRequest = TicketRefundRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TicketRefundRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeString(refundOfferId)
    }
}
