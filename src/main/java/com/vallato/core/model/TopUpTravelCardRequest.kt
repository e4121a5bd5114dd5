/*
 * Bundles a provider id, card id and amount for a travel-card top-up, named for JSON by Moshi and
 * written to a Parcel as two strings then a double.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TopUpTravelCardRequest(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "cardId") val cardId: String,
    @Json(name = "amount") val amount: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeString(cardId)
        out.writeDouble(amount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TopUpTravelCardRequest> {

            // Fields are read in the order writeToParcel wrote them; a null string from the parcel
            // throws on the !! assertion.
            override fun createFromParcel(parcel: Parcel) = TopUpTravelCardRequest(
                providerId = parcel.readString()!!,
                cardId = parcel.readString()!!,
                amount = parcel.readDouble()
            )

            override fun newArray(size: Int): Array<TopUpTravelCardRequest?> = arrayOfNulls(size)
        }
    }
}
