/*
 * Represents a product decoded from JSON and parcels it, handing the nested info and notice to
 * their own Parcelable code. The write order is info, currency, price, availability, then notice.
 * It must match the read order in CREATOR, because the parcel stores no field names.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Product(
        @Json(name = "info") val info: ProductInfo,
        @Json(name = "currency") val currency: String,
        @Json(name = "price") val price: Double,
        @Json(name = "isAvailable") val isAvailable: Boolean,
        @Json(name = "notice") val notice: UiNotice? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        info.writeToParcel(out, flags)
        writeString(currency)
        writeDouble(price)
        // The Boolean is stored as an int, with 1 for true, and any nonzero value reads back as
        // true.
        writeInt(if (isAvailable) 1 else 0)
        // A 0/1 presence marker tells the reader whether to call UiNotice.CREATOR.
        if (notice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            notice.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
            override fun createFromParcel(parcel: Parcel) = Product(
                    ProductInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else UiNotice.CREATOR.createFromParcel(parcel))
        }
    }
}
