/*
 * One purchased product: its ProductInfo, price with currency, a purchase time kept as text and an
 * optional code, mapped from JSON by Moshi and parcelled field by field. Reads in createFromParcel
 * follow the exact order of writes in writeToParcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BoughtItem(
    @Json(name = "info") val info: ProductInfo,
    @Json(name = "currency") val currency: String,
    @Json(name = "price") val price: Double,
    @Json(name = "purchasedAt") val purchasedAt: String,
    @Json(name = "code") val code: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BoughtItem> {
        override fun createFromParcel(parcel: Parcel): BoughtItem {
            // info is read first because writeToParcel writes it before any plain field.
            val info = ProductInfo.CREATOR.createFromParcel(parcel)
            // The !! throws NullPointerException if a null string was parcelled here, since
            // currency cannot be null in the constructor.
            val currency = parcel.readString()!!
            val price = parcel.readDouble()
            val purchasedAt = parcel.readString()!!
            // code stays nullable: writeString(null) reads back as null.
            val code = parcel.readString()
            return BoughtItem(info, currency, price, purchasedAt, code)
        }

        override fun newArray(size: Int): Array<BoughtItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        info.writeToParcel(out, flags)
        out.writeString(currency)
        out.writeDouble(price)
        out.writeString(purchasedAt)
        out.writeString(code)
    }
}
