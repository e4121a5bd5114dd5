/*
 * Holds a purchase total, its line items and optional original and suffix texts, for Moshi JSON
 * decoding and Android Parcelable transfer. The parcel holds the total, the item count, each item,
 * then original and suffix.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PurchaseBreakdown (
    @Json(name = "total") val total: String,
    @Json(name = "purchaseBreakdownItems") val purchaseBreakdownItems: List<PurchaseBreakdownItem>,
    @Json(name = "original") val original: String? = null,
    @Json(name = "suffix") val suffix: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(total)
        out.writeInt(purchaseBreakdownItems.size)
        purchaseBreakdownItems.forEach { out.writeParcelable(it, flags) }
        // Null strings can be written here, so a missing original or suffix reads back as null.
        out.writeString(original)
        out.writeString(suffix)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested PurchaseBreakdown through
    // PurchaseBreakdown.CREATOR.
    companion object CREATOR : Parcelable.Creator<PurchaseBreakdown> {
        /**
         * Only total is forced with !!, and the last two readString calls keep original and suffix
         * nullable.
         */
        override fun createFromParcel(parcel: Parcel) = PurchaseBreakdown(
            parcel.readString()!!,
            List(parcel.readInt()) { parcel.readParcelable<PurchaseBreakdownItem>(PurchaseBreakdownItem::class.java.classLoader)!! },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PurchaseBreakdown?> = arrayOfNulls(size)
    }
}
