/*
 * Holds one screen of a full-screen notification: its content items in order plus an optional
 * image, parcelled with a count prefix for the items and a presence flag for the image.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationScreen(
    @Json(name = "content")
    val content: List<NotificationScreenItem>,
    @Json(name = "image")
    val image: NotificationScreenImage? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(content.size)
        content.forEach { it.writeToParcel(out, flags) }
        // Writes 1 then the image, or just 0 when absent, so the reader knows whether image data
        // follows.
        image?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationScreen> {
            override fun createFromParcel(parcel: Parcel) = NotificationScreen(
                mutableListOf<NotificationScreenItem>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(NotificationScreenItem.CREATOR.createFromParcel(parcel))
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> NotificationScreenImage.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<NotificationScreen?> = arrayOfNulls(size)
        }
    }
}
