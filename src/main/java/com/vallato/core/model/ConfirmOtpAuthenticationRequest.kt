/*
 * Carries a phone number, a code and a confirmation context as one JSON request body and as a
 * Parcelable. writeToParcel writes the three strings in a fixed order, and CREATOR reads them back
 * in that order, so reordering only one side swaps field values without any error.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConfirmOtpAuthenticationRequest(
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "code") val code: String,
    @Json(name = "confirmationContext") val confirmationContext: String,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmOtpAuthenticationRequest> {
            // Every field is non-null, so a null string in the parcel throws instead of building a
            // partial request.
            override fun createFromParcel(parcel: Parcel) = ConfirmOtpAuthenticationRequest(
                phoneNumber = parcel.readString()!!,
                code = parcel.readString()!!,
                confirmationContext = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ConfirmOtpAuthenticationRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeString(code)
        out.writeString(confirmationContext)
    }
}
