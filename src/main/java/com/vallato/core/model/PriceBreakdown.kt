/*
 * Holds one priced line item that Moshi decodes from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the four strings in declaration order, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PriceBreakdown(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "price") val price: String,
        @Json(name = "category") val category: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(price)
        writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceBreakdown> = object : Parcelable.Creator<PriceBreakdown> {
            override fun newArray(size: Int) = arrayOfNulls<PriceBreakdown>(size)
            // The first three reads use !!, so they throw if the parcel holds a null string at
            // that position. Category stays nullable.
            override fun createFromParcel(parcel: Parcel) = PriceBreakdown(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }
    }
}
