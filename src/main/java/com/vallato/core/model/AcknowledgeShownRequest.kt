/*
 * Wraps an optional list of TicketWithPartId values for a JSON request and lets it pass through a
 * Parcel. The list is encoded as a presence flag, then a count, then each element written by its
 * own writeToParcel. createFromParcel reads the same sequence back through
 * TicketWithPartId.CREATOR.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AcknowledgeShownRequest(
    @Json(name = "ticketWithPartIds") val ticketWithPartIds: List<TicketWithPartId>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val ticketWithPartIds = this.ticketWithPartIds
        // A leading 0 marks a missing list, 1 a present one
        if (ticketWithPartIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketWithPartIds.size)
            for (id in ticketWithPartIds) {
                id.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcknowledgeShownRequest> {
        override fun createFromParcel(parcel: Parcel): AcknowledgeShownRequest {
            val list: ArrayList<TicketWithPartId>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val count = parcel.readInt()
                list = ArrayList(count)
                var index = 0
                while (index != count) {
                    list.add(TicketWithPartId.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return AcknowledgeShownRequest(list)
        }

        override fun newArray(size: Int): Array<AcknowledgeShownRequest?> {
            return arrayOfNulls(size)
        }
    }
}
