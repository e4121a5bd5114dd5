/*
 * Bundles a pricing summary, its detail lines and an optional currency, and parcels them in this
 * order: summary, detail count, details, currency.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehiclePricing(
    @param:Json(name = "summary") val summary: String,
    @param:Json(name = "details") val details: List<VehiclePricingDetails>,
    @param:Json(name = "currency") val currency: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(summary)
        out.writeInt(details.size)
        for (d in details) {
            d.writeToParcel(out, flags)
        }
        // writeString accepts null, so a missing currency round-trips as null without a separate
        // presence marker.
        out.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehiclePricing> = object : Parcelable.Creator<VehiclePricing> {
            override fun createFromParcel(inp: Parcel): VehiclePricing =
                VehiclePricing(
                    inp.readString()!!,
                    mutableListOf<VehiclePricingDetails>().apply {
                        repeat(inp.readInt()) {
                            add(VehiclePricingDetails.CREATOR.createFromParcel(inp))
                        }
                    },
                    inp.readString()
                )

            override fun newArray(size: Int): Array<VehiclePricing?> = arrayOfNulls(size)
        }
    }
}
