/*
 * Holds the banner shown for a notification: an icon, a title, a description and an optional
 * background color, loaded from JSON and parceled in that order. The icon is written inline by its
 * own writeToParcel with no presence flag, since it can never be null.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

public data class NotificationBanner(
    @Json(name = "icon") val icon: NotificationBannerIcon,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "backgroundColor") val backgroundColor: String? = null
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        icon.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(description)
        out.writeString(backgroundColor)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NotificationBanner> = object : Parcelable.Creator<NotificationBanner> {
            // The icon is rebuilt first because its fields lead the parcel; a null title or
            // description makes the !! throw.
            override fun createFromParcel(parcel: Parcel): NotificationBanner = NotificationBanner(
                    NotificationBannerIcon.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<NotificationBanner?> = arrayOfNulls(size)

        }
    }
}
