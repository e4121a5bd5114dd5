/*
 * Wraps the bought items grouped by provider. It parcels them as an Int count followed by each
 * BoughtProviderItems in list order, which createFromParcel reads back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BoughtItemsResponse(
        @Json(name = "boughtItems") val boughtItems: List<BoughtProviderItems>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BoughtItemsResponse> {
        override fun createFromParcel(parcel: Parcel): BoughtItemsResponse {
            // This count matches the boughtItems.size written first by writeToParcel.
            val boughtItemsSize = parcel.readInt()
            return BoughtItemsResponse(
                    ArrayList<BoughtProviderItems>(boughtItemsSize).apply {
                        (0 until boughtItemsSize).forEach {
                            add(BoughtProviderItems.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<BoughtItemsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes before the groups so the reader knows how many to read.
        out.writeInt(boughtItems.size)
        for (items in boughtItems) {
            items.writeToParcel(out, flags)
        }
    }
}
