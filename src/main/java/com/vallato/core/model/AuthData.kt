package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.Named

/**
 * Expiry times are kept as strings, unparsed; refreshTokenExpiresAt may be absent.
 */
data class AuthData(
    @Named(name = "accessToken") val accessToken: String,
    @Named(name = "refreshToken") val refreshToken: String,
    @Named(name = "accessTokenExpiresAt") val accessTokenExpiresAt: String,
    @Named(name = "refreshTokenExpiresAt") val refreshTokenExpiresAt: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeString(refreshToken)
        out.writeString(accessTokenExpiresAt)
        out.writeString(refreshTokenExpiresAt)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested AuthData through
    // AuthData.CREATOR.
    companion object CREATOR : Parcelable.Creator<AuthData> {
        override fun createFromParcel(parcel: Parcel) = AuthData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AuthData?> = arrayOfNulls(size)
    }
}
