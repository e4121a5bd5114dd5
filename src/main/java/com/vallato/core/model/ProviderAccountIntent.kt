/*
 * Wraps an optional provider id so it can be parsed from JSON by Moshi and passed in an Android
 * Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProviderAccountIntent(
    @Json(name = "providerId") val providerId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, and readString in CREATOR gives null back, so no presence flag
        // is needed.
        out.writeString(providerId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderAccountIntent> {
            override fun createFromParcel(parcel: Parcel): ProviderAccountIntent =
                ProviderAccountIntent(parcel.readString())

            override fun newArray(size: Int): Array<ProviderAccountIntent?> = arrayOfNulls(size)
        }
    }
}
