/*
 * Carries the deep links and web form URLs used to register with or connect to a provider on iOS
 * and Android. Moshi reads it from JSON, and it travels between Android components as a Parcel.
 * Each of the four deep links is written as a presence int followed by its own parcel data, and
 * the two URLs follow as plain strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderConnectionParameters(
    @Json(name = "registrationDeepLinkIos") val registrationDeepLinkIos: DeepLinkIos? = null,
    @Json(name = "registrationDeepLinkAndroid") val registrationDeepLinkAndroid: DeepLinkAndroid? = null,
    @Json(name = "connectionDeepLinkIos") val connectionDeepLinkIos: DeepLinkIos? = null,
    @Json(name = "connectionDeepLinkAndroid") val connectionDeepLinkAndroid: DeepLinkAndroid? = null,
    @Json(name = "connectionWebFormUrlAndroid") val connectionWebFormUrlAndroid: String? = null,
    @Json(name = "connectionWebFormUrlIos") val connectionWebFormUrlIos: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An int of 0 marks null. A 1 means the nested object's writeToParcel output follows at
        // once, so the reader must take the flag before calling that type's CREATOR.
        if (registrationDeepLinkIos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            registrationDeepLinkIos.writeToParcel(out, flags)
        }

        if (registrationDeepLinkAndroid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            registrationDeepLinkAndroid.writeToParcel(out, flags)
        }

        if (connectionDeepLinkIos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            connectionDeepLinkIos.writeToParcel(out, flags)
        }

        if (connectionDeepLinkAndroid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            connectionDeepLinkAndroid.writeToParcel(out, flags)
        }

        // The URLs are written last with no flags, because writeString stores null itself.
        out.writeString(connectionWebFormUrlAndroid)
        out.writeString(connectionWebFormUrlIos)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderConnectionParameters> {
            // Named arguments are evaluated in the order written here, which matches the write
            // order above. Reordering them would read each flag from the wrong position and
            // corrupt every field after it.
            override fun createFromParcel(parcel: Parcel): ProviderConnectionParameters =
                ProviderConnectionParameters(
                    registrationDeepLinkIos = if (parcel.readInt() == 0) null else DeepLinkIos.CREATOR.createFromParcel(parcel),
                    registrationDeepLinkAndroid = if (parcel.readInt() == 0) null else DeepLinkAndroid.CREATOR.createFromParcel(parcel),
                    connectionDeepLinkIos = if (parcel.readInt() == 0) null else DeepLinkIos.CREATOR.createFromParcel(parcel),
                    connectionDeepLinkAndroid = if (parcel.readInt() == 0) null else DeepLinkAndroid.CREATOR.createFromParcel(parcel),
                    connectionWebFormUrlAndroid = parcel.readString(),
                    connectionWebFormUrlIos = parcel.readString()
                )

            override fun newArray(size: Int): Array<ProviderConnectionParameters?> = arrayOfNulls(size)
        }
    }
}
