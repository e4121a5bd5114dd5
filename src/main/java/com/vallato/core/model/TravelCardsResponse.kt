/*
 * Bundles the providers and travel cards of one response and parcels both lists.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TravelCardsResponse(
    @Json(name = "providers") val providers: List<Provider>,
    @Json(name = "travelCards") val travelCards: List<TravelCard>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by its elements, so the reader knows how many
        // to create.
        out.writeInt(providers.size)
        providers.forEach { it.writeToParcel(out, flags) }

        out.writeInt(travelCards.size)
        travelCards.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelCardsResponse> = object : Parcelable.Creator<TravelCardsResponse> {

            // Argument order matters: the first count and all provider reads come before the
            // second count. For example, two providers and one card read as 2, two providers, 1,
            // one card.
            override fun createFromParcel(source: Parcel): TravelCardsResponse = TravelCardsResponse(
                MutableList(source.readInt()) { Provider.CREATOR.createFromParcel(source) },
                MutableList(source.readInt()) { TravelCard.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<TravelCardsResponse?> = arrayOfNulls(size)
        }
    }
}
