/*
 * Wraps a single topUpId string, mapped by Moshi from JSON and parceled as one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TopUpTravelCardResponse(
    @Json(name = "topUpId") val topUpId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topUpId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopUpTravelCardResponse> {

            // The !! assertion throws if the parcel holds a null string where the id should be.
            override fun createFromParcel(parcel: Parcel) = TopUpTravelCardResponse(
                topUpId = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TopUpTravelCardResponse?> = arrayOfNulls(size)
        }
    }
}
