/*
 * Holds one group of manual items plus an optional image, mapped from JSON by Moshi and flattened
 * into an Android Parcel. writeToParcel writes an item count, each item, a presence flag and then
 * the image, and CREATOR reads them back in that same order, so both sides must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManualItemGroup(
    @Json(name = "content") val content: List<ManualItem>,
    @Json(name = "image") val image: ManualImage? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items to read, and an empty list
        // writes just 0.
        dest.writeInt(content.size)
        for (value in content) {
            value.writeToParcel(dest, flags)
        }
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ManualItemGroup> {
        override fun createFromParcel(parcel: Parcel): ManualItemGroup {
            val contentSize = parcel.readInt()
            val content: MutableList<ManualItem> =
                java.util.ArrayList<ManualItem>(contentSize)
            for (i in 0 until contentSize) {
                content += ManualItem.CREATOR.createFromParcel(parcel)
            }
            var image: ManualImage? = null
            // A flag of 1 means an image follows, while 0 leaves image null, matching its default.
            if (parcel.readInt() != 0) {
                image = ManualImage.CREATOR.createFromParcel(parcel)
            }
            return ManualItemGroup(content, image)
        }

        override fun newArray(size: Int): Array<ManualItemGroup?> {
            return arrayOfNulls(size)
        }
    }
}
