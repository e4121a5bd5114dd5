/*
 * Describes a section with an id, a type, a title and a list of page groups, mapped from JSON by
 * Moshi and parcelable. writeToParcel writes the three strings, then a page count and each
 * ManualItemGroup. createFromParcel reads them in that exact order and passes each page to
 * ManualItemGroup.CREATOR, so any change to the field order must be made on both sides.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManualSection(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "pages") val pages: List<ManualItemGroup>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeInt(pages.size)
        for (value in pages) {
            value.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ManualSection> {
        override fun createFromParcel(parcel: Parcel): ManualSection {
            val id = parcel.readString()!!
            val type = parcel.readString()!!
            val title = parcel.readString()!!
            // For example, with two pages the 2 read here drives exactly two nested group reads.
            val pagesSize = parcel.readInt()
            val pages: MutableList<ManualItemGroup> =
                java.util.ArrayList<ManualItemGroup>(pagesSize)
            for (i in 0 until pagesSize) {
                pages += ManualItemGroup.CREATOR.createFromParcel(parcel)
            }
            return ManualSection(id, type, title, pages)
        }

        override fun newArray(size: Int): Array<ManualSection?> {
            return arrayOfNulls(size)
        }
    }
}
