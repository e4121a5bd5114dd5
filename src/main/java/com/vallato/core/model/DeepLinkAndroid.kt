/*
 * Carries the Android targets of a deep link, mapped from JSON by Moshi and passed between
 * components as a Parcelable; every field may be null.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DeepLinkAndroid(
    @Json(name = "appLink")
    val appLink: String? = null,
    @Json(name = "webUrl")
    val webUrl: String? = null,
    @Json(name = "packageName")
    val packageName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appLink)
        out.writeString(webUrl)
        out.writeString(packageName)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested DeepLinkAndroid through
    // DeepLinkAndroid.CREATOR.
    companion object CREATOR : Parcelable.Creator<DeepLinkAndroid> {
        /**
         * Reads appLink, webUrl and packageName in the order writeToParcel wrote them, so
         * reordering either side swaps values without error; nulls round-trip as nulls.
         */
        override fun createFromParcel(parcel: Parcel) = DeepLinkAndroid(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DeepLinkAndroid?> = arrayOfNulls(size)
    }
}
