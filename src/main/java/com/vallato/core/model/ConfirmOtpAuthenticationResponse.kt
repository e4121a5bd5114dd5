/*
 * Holds the optional results of confirming an OTP: auth data, a user and a challenge, any of which
 * may be missing from the JSON and then stays null. When parceled, each present object writes its
 * own fields after an int flag. CREATOR reads the flags and nested objects back in the same order:
 * authData, user, challenge.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConfirmOtpAuthenticationResponse(
    @Json(name = "authData") val authData: AuthData? = null,
    @Json(name = "user") val user: User? = null,
    @Json(name = "challenge") val challenge: OtpAuthenticationChallenge? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmOtpAuthenticationResponse> {

            // Each readInt consumes a flag before the nested creator reads that object's fields.
            // For example, flags 0, 1, 0 yield only a user, with authData and challenge null.
            override fun createFromParcel(parcel: Parcel) = ConfirmOtpAuthenticationResponse(
                authData = if (parcel.readInt() == 0) null else AuthData.CREATOR.createFromParcel(parcel),
                user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                challenge = if (parcel.readInt() == 0) null else OtpAuthenticationChallenge.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<ConfirmOtpAuthenticationResponse>(size)
        }
    }

    override fun describeContents() = 0

    // Each nullable field is preceded by a presence flag (0 = absent, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (authData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            authData.writeToParcel(out, flags)
        }

        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }

        if (challenge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            challenge.writeToParcel(out, flags)
        }
    }
}
