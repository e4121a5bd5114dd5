/*
 * Holds a payment token and an optional merchant ID, mapped from JSON by Moshi through the @Json
 * names and passed between Android components as a Parcelable. The writer and CREATOR must keep
 * the same field order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Payment service token for Google Pay / Apple Pay.
 */
data class PaymentServiceToken(
    /** Payment token. */
    @Json(name = "token") val token: String,
    /** Merchant ID. */
    @Json(name = "merchantId") val merchantId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentServiceToken> = object :
            Parcelable.Creator<PaymentServiceToken> {
            // Reads token first, then merchantId; a null token string in the parcel throws on the
            // !! assertion.
            override fun createFromParcel(source: Parcel): PaymentServiceToken =
                PaymentServiceToken(
                    token = source.readString()!!,
                    merchantId = source.readString()
                )

            override fun newArray(size: Int): Array<PaymentServiceToken?> = arrayOfNulls(size = size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes token before merchantId, the order createFromParcel expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(merchantId)
    }
}
