/*
 * Holds one pricing detail line with an optional header and parcels both as strings, text first.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehiclePricingDetails(
    @param:Json(name = "text") val text: String,
    @param:Json(name = "header") val header: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(header)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehiclePricingDetails> = object : Parcelable.Creator<VehiclePricingDetails> {
            override fun createFromParcel(inp: Parcel): VehiclePricingDetails =
                VehiclePricingDetails(
                    inp.readString()!!,
                    inp.readString()
                )

            override fun newArray(size: Int): Array<VehiclePricingDetails?> = arrayOfNulls(size)
        }
    }
}
