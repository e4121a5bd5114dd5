/*
 * Carries a history entry's payment details: price, breakdowns, invoice URLs and availability,
 * plus an optional purchase breakdown, method and trip purpose. Moshi maps them from JSON, and
 * they travel through Parcels. The constructor and writeToParcel share one fixed field order, and
 * each must mirror the other exactly.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryPayment(
        @Json(name = "price")
        val price: String,
        @Json(name = "priceBreakdowns")
        val priceBreakdowns: List<PriceBreakdown>,
        @Json(name = "invoiceUrls")
        val invoiceUrls: List<String>,
        @Json(name = "isInvoiceAvailable")
        val isInvoiceAvailable: Boolean,
        @Json(name = "purchaseBreakdown")
        val purchaseBreakdown: PurchaseBreakdown? = null,
        @Json(name = "method")
        val method: PaymentMethod? = null,
        @Json(name = "tripPurpose")
        val tripPurpose: TripPurpose? = null
) : Parcelable {

    /**
     * Reads in writeToParcel order. Price and the invoice URL list are unwrapped with !!, so a
     * null in either place throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<PriceBreakdown>().let {
            // The count is read once, when the range is built, and each pass then lets
            // PriceBreakdown consume its own bytes. A count of 2 reads two entries back to back.
            for (i in 0 until parcel.readInt()) {
                it += PriceBreakdown.CREATOR.createFromParcel(parcel)
            }
            it
        },
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) PurchaseBreakdown.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PaymentMethod.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) TripPurpose.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeInt(priceBreakdowns.size)
        priceBreakdowns.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(invoiceUrls)
        // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isInvoiceAvailable) 1 else 0)
        // Each optional object is preceded by 1 when present or 0 when null, matching the reader's
        // checks in the same order.
        if (purchaseBreakdown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            purchaseBreakdown.writeToParcel(parcel, flags)
        }
        if (method == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            method.writeToParcel(parcel, flags)
        }
        if (tripPurpose == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tripPurpose.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryPayment> {
        override fun createFromParcel(parcel: Parcel): HistoryPayment {
            return HistoryPayment(parcel)
        }

        override fun newArray(size: Int): Array<HistoryPayment?> {
            return arrayOfNulls(size)
        }
    }
}
