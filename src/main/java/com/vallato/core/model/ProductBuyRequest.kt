/*
 * Carries the ids for a product purchase, with Moshi mapping each field to its JSON key. It
 * parcels the three strings in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProductBuyRequest(
        @Json(name = "productId") val productId: String,
        @Json(name = "paymentMethodId") val paymentMethodId: String? = null,
        @Json(name = "tripPurposeId") val tripPurposeId: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(productId)
        writeString(paymentMethodId)
        writeString(tripPurposeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBuyRequest> = object : Parcelable.Creator<ProductBuyRequest> {
            override fun newArray(size: Int) = arrayOfNulls<ProductBuyRequest>(size)
            // productId is required, so !! throws if a null string was read there. The two
            // optional ids may come back null.
            override fun createFromParcel(parcel: Parcel) = ProductBuyRequest(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }
    }
}
