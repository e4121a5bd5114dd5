/*
 * Describes a product's name, ids, provider and service locations from JSON, and parcels them
 * field by field. The location list is written as its size followed by each element. CREATOR
 * rebuilds it by calling ServiceLocation.CREATOR that many times, so the count and the order must
 * stay in step.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProductInfo(
        @Json(name = "name") val name: String,
        @Json(name = "id") val id: String,
        @Json(name = "providerId") val providerId: String,
        @Json(name = "serviceLocations") val serviceLocations: List<ServiceLocation>,
        @Json(name = "codeUsageInstructions") val codeUsageInstructions: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(id)
        writeString(providerId)
        // The count goes before the elements so the reader knows how many ServiceLocation entries
        // follow. An empty list writes only 0.
        writeInt(serviceLocations.size)
        serviceLocations.forEach { it.writeToParcel(out, flags) }
        writeString(codeUsageInstructions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo> = object : Parcelable.Creator<ProductInfo> {
            override fun newArray(size: Int) = arrayOfNulls<ProductInfo>(size)
            override fun createFromParcel(parcel: Parcel): ProductInfo {
                return ProductInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        List(parcel.readInt()) {
                            ServiceLocation.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString())
            }
        }
    }
}
