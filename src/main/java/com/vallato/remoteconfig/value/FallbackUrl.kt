/*
 * Pairs a language code with a URL and writes both strings to a Parcel in field order.
 */
package com.vallato.remoteconfig.value

import android.os.Parcel
import android.os.Parcelable

data class FallbackUrl(
        val languageCode: String,
        val url: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageCode)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FallbackUrl> {
            // Reads languageCode and then url, the same order that writeToParcel writes them, so
            // the two methods must change together.
            override fun createFromParcel(p: Parcel) = FallbackUrl(
                    languageCode = p.readString(),
                    url = p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FallbackUrl?>(size)
        }
    }
}
