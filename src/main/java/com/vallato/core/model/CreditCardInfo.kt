package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Credit card related information.
 */
data class CreditCardInfo(
    @Json(name = "paymentTitle")
    val paymentTitle: String,
    @Json(name = "paymentSubtitle")
    val paymentSubtitle: String,
    @Json(name = "expirationDate")
    val expirationDate: String? = null,
    @Json(name = "lastNumbers")
    val lastNumbers: String? = null,
    @Json(name = "cardType")
    val cardType: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "cardTypeName")
    val cardTypeName: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentTitle)
        out.writeString(paymentSubtitle)
        out.writeString(expirationDate)
        out.writeString(lastNumbers)
        out.writeString(cardType)
        out.writeString(title)
        out.writeString(cardTypeName)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested CreditCardInfo through
    // CreditCardInfo.CREATOR.
    companion object CREATOR : Parcelable.Creator<CreditCardInfo> {
        override fun createFromParcel(parcel: Parcel) = CreditCardInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CreditCardInfo?> = arrayOfNulls(size)
    }
}
