/*
 * Carries one refresh token string, mapped to the JSON key refreshToken by Moshi and written to a
 * Parcel as a single string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RefreshTokenRequest(
    @Json(name = "refreshToken")
    val refreshToken: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(refreshToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshTokenRequest> = object : Parcelable.Creator<RefreshTokenRequest> {
            // The !! relies on writeToParcel never writing null, since refreshToken is
            // non-nullable.
            override fun createFromParcel(parcel: Parcel): RefreshTokenRequest = RefreshTokenRequest(
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<RefreshTokenRequest?> = arrayOfNulls(size)
        }
    }
}
