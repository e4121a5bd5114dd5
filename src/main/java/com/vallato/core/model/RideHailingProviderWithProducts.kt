/*
 * Pairs a provider with its ride-hailing products and serialises both into a Parcel: the provider
 * first, then a count-prefixed product list. createFromParcel reads them back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingProviderWithProducts(
    @Json(name = "provider")
    val provider: Provider,
    @Json(name = "products")
    val products: List<RideHailingProduct>

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        provider.writeToParcel(out, flags)

        // The size prefix tells the reader how many products follow; for an empty list it is 0 and
        // nothing follows.
        out.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RideHailingProviderWithProducts> {
        override fun createFromParcel(parcel: Parcel): RideHailingProviderWithProducts {
            val provider = Provider.CREATOR.createFromParcel(parcel)

            val productsSize = parcel.readInt()
            val products = ArrayList<RideHailingProduct>(productsSize)
            // With productsSize 0 the range 0..-1 is empty, so no product is read; with 3 it reads
            // indices 0, 1 and 2.
            for (i in 0..(productsSize - 1)) {
                products += RideHailingProduct.CREATOR.createFromParcel(parcel)
            }

            return RideHailingProviderWithProducts(provider, products)
        }

        override fun newArray(size: Int): Array<RideHailingProviderWithProducts?> = arrayOfNulls(size)
    }
}
