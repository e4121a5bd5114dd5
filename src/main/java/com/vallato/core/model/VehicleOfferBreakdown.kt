/*
 * Holds two optional lists of breakdown items, one-off subscription and monthly. Each list is
 * parcelled as a presence marker, then, only when present, a count and the items.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehicleOfferBreakdown(
    @param:Json(name = "subscriptionOneOff") val subscriptionOneOff: List<BreakdownItem>? = null,
    @param:Json(name = "monthly") val monthly: List<BreakdownItem>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null and empty are kept apart. Null writes only 0, while an empty list writes 1 and then
        // a size of 0, so a round trip gives back whichever it was.
        if (subscriptionOneOff == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscriptionOneOff.size)
            for (b in subscriptionOneOff) {
                b.writeToParcel(out, flags)
            }
        }
        if (monthly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(monthly.size)
            for (b in monthly) {
                b.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleOfferBreakdown> = object : Parcelable.Creator<VehicleOfferBreakdown> {
            override fun createFromParcel(inp: Parcel): VehicleOfferBreakdown =
                VehicleOfferBreakdown(
                    if (inp.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<BreakdownItem>().apply {
                            repeat(inp.readInt()) {
                                add(BreakdownItem.CREATOR.createFromParcel(inp))
                            }
                        }
                    },
                    if (inp.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<BreakdownItem>().apply {
                            repeat(inp.readInt()) {
                                add(BreakdownItem.CREATOR.createFromParcel(inp))
                            }
                        }
                    }
                )

            override fun newArray(size: Int): Array<VehicleOfferBreakdown?> = arrayOfNulls(size)
        }
    }
}
