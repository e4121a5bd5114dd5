package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Digital wallet details of a payment method; the payment details screen shows the holder and
 * the mobile number when they are present.
 */
data class DigitalWalletInfo(
    @Json(name = "holderName") val holderName: String? = null,
    @Json(name = "mobileNumber") val mobileNumber: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(holderName)
        out.writeString(mobileNumber)
    }

    companion object CREATOR : Parcelable.Creator<DigitalWalletInfo> {
        override fun createFromParcel(parcel: Parcel) =
            DigitalWalletInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DigitalWalletInfo?> = arrayOfNulls(size)
    }
}
