/*
 * Holds one content item on a notification screen with four optional parts, where heading and
 * label share the NotificationScreenText type. Each part is parcelled as a presence flag, 1 or 0,
 * followed by its own data when present, and CREATOR reads them back in the same fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class NotificationScreenItem(
    @Json(name = "heading")
    val heading: NotificationScreenText? = null,
    @Json(name = "label")
    val label: NotificationScreenText? = null,
    @Json(name = "paragraph")
    val paragraph: NotificationScreenParagraph? = null,
    @Json(name = "pictograph")
    val pictograph: NotificationScreenPictograph? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order heading, label, paragraph, pictograph must match the reads in
        // createFromParcel; heading and label have the same type, so swapping them would go
        // unnoticed at compile time.
        heading?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        label?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        paragraph?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        pictograph?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationScreenItem> {
            override fun createFromParcel(parcel: Parcel) = NotificationScreenItem(
                when (parcel.readInt()) {
                    0 -> null
                    else -> NotificationScreenText.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> NotificationScreenText.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> NotificationScreenParagraph.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> NotificationScreenPictograph.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<NotificationScreenItem?> = arrayOfNulls(size)
        }
    }
}
