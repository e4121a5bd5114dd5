/*
 * Carries a paragraph body with an optional title, mapped from JSON by Moshi and parcelled as two
 * strings, body first, which createFromParcel reads back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManualParagraph(
    @Json(name = "body") val body: String,
    @Json(name = "title") val title: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ManualParagraph> {
        override fun createFromParcel(parcel: Parcel): ManualParagraph {
            // A null title round-trips as null, but a null body read here throws through !!.
            return ManualParagraph(body = parcel.readString()!!, title = parcel.readString())
        }

        override fun newArray(size: Int): Array<ManualParagraph?> {
            return arrayOfNulls(size)
        }
    }
}
