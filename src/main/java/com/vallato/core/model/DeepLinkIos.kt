package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Both fields default to null; unlike the Android variant there is no package name.
 */
data class DeepLinkIos(
    @Json(name = "appLink")
    val appLink: String? = null,
    @Json(name = "webUrl")
    val webUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appLink)
        out.writeString(webUrl)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested DeepLinkIos through
    // DeepLinkIos.CREATOR.
    companion object CREATOR : Parcelable.Creator<DeepLinkIos> {
        override fun createFromParcel(parcel: Parcel) = DeepLinkIos(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DeepLinkIos?> = arrayOfNulls(size)
    }
}
