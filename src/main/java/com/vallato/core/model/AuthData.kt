/*
 * Token pair with expiry strings, mapped to JSON through Moshi names and parcelled by hand with
 * matching write and read order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AuthData(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "accessTokenExpiresAt") val accessTokenExpiresAt: String,
    @Json(name = "refreshTokenExpiresAt") val refreshTokenExpiresAt: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields go out in this exact order and createFromParcel reads them back in the same
        // order, so reordering either side mismatches them.
        out.writeString(accessToken)
        out.writeString(refreshToken)
        out.writeString(accessTokenExpiresAt)
        out.writeString(refreshTokenExpiresAt)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested AuthData through
    // AuthData.CREATOR.
    companion object CREATOR : Parcelable.Creator<AuthData> {
        /**
         * The first three reads use !! because writeToParcel wrote non-null values there; only
         * refreshTokenExpiresAt may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = AuthData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AuthData?> = arrayOfNulls(size)
    }
}
