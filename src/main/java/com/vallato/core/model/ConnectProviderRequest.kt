/*
 * Describes a request to connect a provider by its id, optionally with a refresh token and auth
 * data. It is serialized to JSON and parceled as three strings in the order they are declared.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ConnectProviderRequest(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "providerRefreshToken") val providerRefreshToken: String? = null,
    @Json(name = "providerAuthData") val providerAuthData: String? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectProviderRequest> {
            // Only providerId is forced non-null. The two optional strings come back as null when
            // they were written as null, so no presence flags are needed.
            override fun createFromParcel(parcel: Parcel) = ConnectProviderRequest(
                providerId = parcel.readString()!!,
                providerRefreshToken = parcel.readString(),
                providerAuthData = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ConnectProviderRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerId)
        out.writeString(providerRefreshToken)
        out.writeString(providerAuthData)
    }
}
