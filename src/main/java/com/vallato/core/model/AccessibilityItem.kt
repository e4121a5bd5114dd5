/*
 * Carries one link string, which Moshi maps from the JSON key "link" and which moves between
 * Android components as a Parcelable holding only that string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AccessibilityItem(
    @Json(name = "link") val link: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessibilityItem> {
        override fun createFromParcel(parcel: Parcel): AccessibilityItem {
            // The !! throws when the parcel holds a null string where the link was expected.
            return AccessibilityItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccessibilityItem?> {
            return arrayOfNulls(size)
        }
    }
}
