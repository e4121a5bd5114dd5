/*
 * Carries a banner icon's name and colours, mapped from JSON by Moshi through the @Json names and
 * passed between Android components as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationBannerIcon(
    @Json(name = "name")
    val name: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String,
    @Json(name = "accentColor")
    val accentColor: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(backgroundColor)
        out.writeString(accentColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationBannerIcon> {
            // Reads in write order: name, backgroundColor, accentColor; only accentColor may come
            // back null, so only it skips !!.
            override fun createFromParcel(parcel: Parcel) = NotificationBannerIcon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<NotificationBannerIcon?> = arrayOfNulls(size)
        }
    }
}
