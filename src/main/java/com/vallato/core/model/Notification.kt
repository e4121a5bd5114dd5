/*
 * Describes a notification with a display type, a click action, optional banner and full-screen
 * content, and optional links, mapped from JSON and sent through Parcels. Enums travel as their
 * constant names, and each optional nested object is preceded by an int flag, 0 for absent and 1
 * for present, which tells the reader whether to call the nested CREATOR. createFromParcel must
 * read in exactly the order writeToParcel writes.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * @param id id of the notification
 * @param fullScreen: full screen notification
 * @param banner: banner notification
 * @param deepLink: deep link of the notification
 * @param webUrl: web url of the notification
 */
public data class Notification(
    @Json(name = "id") val id: String,
    @Json(name = "displayType") val displayType: NotificationDisplayType,
    @Json(name = "onClick") val onClick: NotificationOnClickAction,
    @Json(name = "banner") val banner: NotificationBanner? = null,
    @Json(name = "fullScreen") val fullScreen: NotificationFullScreen? = null,
    @Json(name = "deepLink") val deepLink: String? = null,
    @Json(name = "webUrl") val webUrl: String? = null
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Stores the constant name; enumValueOf on the read side throws IllegalArgumentException
        // if no constant has that name.
        out.writeString(displayType.name)
        out.writeString(onClick.name)
        // Flag 0 means nothing follows; with flag 1 the banner's own fields follow immediately.
        if (banner == null) out.writeInt(0)
        else {
            out.writeInt(1)
            banner.writeToParcel(out, flags)
        }
        if (fullScreen == null) out.writeInt(0)
        else {
            out.writeInt(1)
            fullScreen.writeToParcel(out, flags)
        }
        out.writeString(deepLink)
        out.writeString(webUrl)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            // Named arguments are still evaluated in source order, which matches the parcel order.
            override fun createFromParcel(parcel: Parcel): Notification = Notification(
                    id = parcel.readString()!!,
                    displayType = enumValueOf(parcel.readString()!!),
                    onClick = enumValueOf(parcel.readString()!!),
                    banner = if (parcel.readInt() == 0) null else NotificationBanner.CREATOR.createFromParcel(parcel),
                    fullScreen = if (parcel.readInt() == 0) null else NotificationFullScreen.CREATOR.createFromParcel(parcel),
                    deepLink = parcel.readString(),
                    webUrl = parcel.readString()
                )

            override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)

        }
    }
}
