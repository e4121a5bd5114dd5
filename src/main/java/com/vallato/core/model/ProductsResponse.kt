/*
 * Wraps the ProviderProducts list decoded from JSON and parcels it as a count followed by each
 * entry.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProductsResponse(
        @Json(name = "products") val products: List<ProviderProducts>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(products.size)
        products.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsResponse> = object : Parcelable.Creator<ProductsResponse> {
            override fun newArray(size: Int) = arrayOfNulls<ProductsResponse>(size)
            override fun createFromParcel(parcel: Parcel) = ProductsResponse(
                    List(parcel.readInt()) {
                        ProviderProducts.CREATOR.createFromParcel(parcel)
                    }
            )
        }
    }
}
