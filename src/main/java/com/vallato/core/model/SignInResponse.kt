/*
 * Pairs the user and auth data returned by sign-in, and copies them through a Parcel by delegating
 * to each nested type in turn.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SignInResponse(
    @Json(name = "user")
    val user: User,
    @Json(name = "authData")
    val authData: AuthData
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignInResponse> {
            override fun createFromParcel(parcel: Parcel) = SignInResponse(
                user = User.CREATOR.createFromParcel(parcel),
                authData = AuthData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<SignInResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The two objects are written back to back with no count or flag, so User's reader must
        // consume exactly what its writer wrote before AuthData is read.
        user.writeToParcel(out, flags)
        authData.writeToParcel(out, flags)
    }
}
