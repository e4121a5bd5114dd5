/*
 * Pairs a Provider with its list of Product items for JSON and parceling. Writing delegates to
 * each element's writeToParcel and reading delegates to their CREATORs, so the stream is the
 * provider record, a product count, then that many product records.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderProducts(
        @Json(name = "provider") val provider: Provider,
        @Json(name = "products") val products: List<Product>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        provider.writeToParcel(dest, flags)
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderProducts> = object : Parcelable.Creator<ProviderProducts> {
            override fun createFromParcel(parcel: Parcel): ProviderProducts {
                // The provider is read into a local first so its bytes are consumed before the
                // product count is read.
                val provider = Provider.CREATOR.createFromParcel(parcel)
                return ProviderProducts(provider, (0 until parcel.readInt()).map { Product.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<ProviderProducts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
