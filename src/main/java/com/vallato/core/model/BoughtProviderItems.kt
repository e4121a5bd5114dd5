/*
 * Pairs one Provider with the items bought from it and parcels them as the provider, then an Int
 * count, then each BoughtItem. BoughtItemsResponse nests a list of these, so a broken layout here
 * breaks that whole response.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BoughtProviderItems(
        @Json(name = "provider") val provider: Provider,
        @Json(name = "items") val items: List<BoughtItem>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BoughtProviderItems> {
        override fun createFromParcel(parcel: Parcel): BoughtProviderItems {
            // The provider is read before the count because writeToParcel writes it first.
            val provider = Provider.CREATOR.createFromParcel(parcel)
            val itemsSize = parcel.readInt()
            return BoughtProviderItems(
                    provider,
                    ArrayList<BoughtItem>(itemsSize).apply {
                        (0 until itemsSize).forEach {
                            add(BoughtItem.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<BoughtProviderItems?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        provider.writeToParcel(out, flags)
        // The count must come after the provider and before the items to match the read side.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
    }
}
