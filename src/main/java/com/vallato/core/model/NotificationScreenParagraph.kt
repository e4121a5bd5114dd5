/*
 * Holds a paragraph of screen text, a required body and an optional title, mapped from JSON by
 * Moshi and parcelled as two strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationScreenParagraph(
    @Json(name = "body")
    val body: String,
    @Json(name = "title")
    val title: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(body)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationScreenParagraph> {
            override fun createFromParcel(parcel: Parcel) = NotificationScreenParagraph(
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<NotificationScreenParagraph?> = arrayOfNulls(size)
        }
    }
}
