/*
 * Holds the provider ids whose products are requested, parcelled as a single string list.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RideHailingProvidersProductsRequest(
    @Json(name = "providerIds")
    val providerIds: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(providerIds)
    }

    companion object CREATOR : Parcelable.Creator<RideHailingProvidersProductsRequest> {
        override fun createFromParcel(parcel: Parcel): RideHailingProvidersProductsRequest =
                RideHailingProvidersProductsRequest(parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<RideHailingProvidersProductsRequest?> {
            return arrayOfNulls(size)
        }
    }

}
