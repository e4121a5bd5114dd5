/*
 * Describes a purchase request of one or more line items plus optional payment and tracking
 * strings, mapped to JSON by Moshi and passed between Android components as a Parcelable. The
 * parcel layout is the item count, each item through its own writeToParcel, then the four strings
 * in declaration order. createFromParcel reads that same sequence back, so reordering a write
 * without the matching read corrupts every later field.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketBuyRequest(
    @Json(name = "items")
    val items: List<TicketBuyRequestItem>,
    @Json(name = "idempotencyKey")
    val idempotencyKey: String? = null,
    @Json(name = "braintreeDeviceData")
    val braintreeDeviceData: String? = null,
    @Json(name = "paymentMethodId")
    val paymentMethodId: String? = null,
    @Json(name = "tripPurposeId")
    val tripPurposeId: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size precedes the items so the reader can loop exactly that many times; an empty
        // list writes 0 and reads back as an empty list.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        // These strings need no presence flag, since Parcel's writeString and readString carry
        // null themselves.
        dest.writeString(idempotencyKey)
        dest.writeString(braintreeDeviceData)
        dest.writeString(paymentMethodId)
        dest.writeString(tripPurposeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketBuyRequest> = object : Parcelable.Creator<TicketBuyRequest> {
            override fun createFromParcel(source: Parcel): TicketBuyRequest {
                val size = source.readInt()
                val items = ArrayList<TicketBuyRequestItem>(size)
                for (i in 0 until size) {
                    items.add(TicketBuyRequestItem.CREATOR.createFromParcel(source))
                }
                val idempotencyKey = source.readString()
                val braintreeDeviceData = source.readString()
                val paymentMethodId = source.readString()
                val tripPurposeId = source.readString()
                // Named arguments leave the nullable strings as they were read, including null.
                return TicketBuyRequest(
                    items = items,
                    idempotencyKey = idempotencyKey,
                    braintreeDeviceData = braintreeDeviceData,
                    paymentMethodId = paymentMethodId,
                    tripPurposeId = tripPurposeId
                )
            }

            override fun newArray(size: Int): Array<TicketBuyRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
