/*
 * Carries a notice title with an optional subtitle, decodable from JSON and passable through a
 * Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UiNotice(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiNotice> = object : Parcelable.Creator<UiNotice> {

            // Reads title then subtitle in the order written; writeString stores a null subtitle,
            // so it reads back as null.
            override fun createFromParcel(source: Parcel): UiNotice = UiNotice(
                source.readString()!!,
                source.readString()
            )

            override fun newArray(size: Int): Array<UiNotice?> = arrayOfNulls(size)
        }
    }
}
