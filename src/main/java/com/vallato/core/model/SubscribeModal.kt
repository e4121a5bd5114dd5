/*
 * Holds the text of a subscribe dialog: a title, a subtitle with a link and the label for the
 * subscribe action, all mapped from JSON keys and parcelable. The subtitle writes itself between
 * the two strings, so its parcel bytes sit in the middle of the layout.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscribeModal(

        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: TextWithLink,
        @Json(name = "subscribeActionText") val subscribeActionText: String

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        subtitle.writeToParcel(out, flags)
        out.writeString(subscribeActionText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeModal> = object : Parcelable.Creator<SubscribeModal> {

            // Reads the title, then lets TextWithLink read its own fields, then the action text.
            // This order must mirror writeToParcel.
            override fun createFromParcel(parcel: Parcel): SubscribeModal {
                return SubscribeModal(
                        parcel.readString()!!,
                        TextWithLink.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SubscribeModal?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
