/*
 * Holds an OTP challenge's confirmation context and an optional message, read from JSON by Moshi
 * and carried in a Parcel as two strings in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OtpAuthenticationChallenge(
    @Json(name = "confirmationContext") val confirmationContext: String,
    @Json(name = "message") val message: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OtpAuthenticationChallenge> {
        override fun createFromParcel(parcel: Parcel): OtpAuthenticationChallenge {
            // The message may be null: writeString stores the null and readString returns it, so
            // only the first string uses !!.
            return OtpAuthenticationChallenge(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OtpAuthenticationChallenge?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(confirmationContext)
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
