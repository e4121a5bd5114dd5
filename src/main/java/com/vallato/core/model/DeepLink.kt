package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Contains deep link values for the given object.
 */
data class DeepLink(
    @Json(name = "appLink")
    val appLink: String? = null,
    @Json(name = "webUrl")
    val webUrl: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appLink)
        out.writeString(webUrl)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested DeepLink through
    // DeepLink.CREATOR.
    companion object CREATOR : Parcelable.Creator<DeepLink> {
        override fun createFromParcel(parcel: Parcel) = DeepLink(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DeepLink?> = arrayOfNulls(size)
    }
}
