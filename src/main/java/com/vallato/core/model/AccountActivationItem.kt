/*
 * Describes one account activation entry with a color, icon, title, availability flag and optional
 * accent color, parsed from JSON by Moshi and written into a Parcel field by field in declaration
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AccountActivationItem(
    @Json(name = "color") val color: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "title") val title: String,
    @Json(name = "isAvailable") val isAvailable: Boolean,
    @Json(name = "accentColor") val accentColor: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(icon)
        parcel.writeString(title)
        // Availability is stored as the int 1 or 0, and createFromParcel treats any non-zero value
        // as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        // The accent color is written last and may be null, so createFromParcel reads it without
        // !! and a missing accent comes back as null.
        parcel.writeString(accentColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountActivationItem> {
        override fun createFromParcel(parcel: Parcel): AccountActivationItem {
            return AccountActivationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountActivationItem?> {
            return arrayOfNulls(size)
        }
    }
}
