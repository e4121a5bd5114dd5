/*
 * Holds the single pspUrl string from the JSON response and parcels it as one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InitiateAddPaymentMethodResponse(
    @Json(name = "pspUrl")
    val pspUrl: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pspUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitiateAddPaymentMethodResponse> {
            override fun createFromParcel(parcel: Parcel) = InitiateAddPaymentMethodResponse(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<InitiateAddPaymentMethodResponse>(size)
        }
    }
}
