/*
 * One language-code and URL pair, used as the element type of the localized URL list, written to a
 * Parcel in field order.
 */
package com.vallato.remoteconfig.value

import android.os.Parcel
import android.os.Parcelable

data class LocalizedUrl(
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
        val CREATOR = object : Parcelable.Creator<LocalizedUrl> {
            // Must keep to the write order, because GetTrafiForBusinessUrlData reads these records
            // back to back.
            override fun createFromParcel(p: Parcel) = LocalizedUrl(
                    languageCode = p.readString(),
                    url = p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LocalizedUrl?>(size)
        }
    }
}
