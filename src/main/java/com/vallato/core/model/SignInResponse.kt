package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * No presence flags: user and authData are always written, user first, and read back in that
 * order.
 */
data class SignInResponse(
    @Named(name = "user")
    val user: User,
    @Named(name = "authData")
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
        user.writeToParcel(out, flags)
        authData.writeToParcel(out, flags)
    }
}
