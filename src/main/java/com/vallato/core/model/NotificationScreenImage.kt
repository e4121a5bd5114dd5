/*
 * Holds the URL of an image shown on a notification screen, mapped from JSON by Moshi and
 * parcelled as a single string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationScreenImage(
    @Json(name = "url")
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationScreenImage> {
            override fun createFromParcel(parcel: Parcel) = NotificationScreenImage(
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<NotificationScreenImage?> = arrayOfNulls(size)
        }
    }
}
