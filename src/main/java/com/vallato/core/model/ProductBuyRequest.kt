package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * Only productId is required; the two optional ids are written as possibly-null strings.
 */
data class ProductBuyRequest(
        @Named(name = "productId") val productId: String,
        @Named(name = "paymentMethodId") val paymentMethodId: String? = null,
        @Named(name = "tripPurposeId") val tripPurposeId: String? = null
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
            // readString may return null for the optional ids, but the non-null assertion on
            // productId throws if a null was written there.
            override fun createFromParcel(parcel: Parcel) = ProductBuyRequest(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }
    }
}
