/*
 * Wraps a single invoice URL returned as JSON and parcels it as one string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PresignedInvoiceUrlResponse(
        @Json(name = "url") val url: String
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresignedInvoiceUrlResponse> = object : Parcelable.Creator<PresignedInvoiceUrlResponse> {
            override fun createFromParcel(parcel: Parcel) =
                    PresignedInvoiceUrlResponse(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PresignedInvoiceUrlResponse?>(size)
        }
    }
}
