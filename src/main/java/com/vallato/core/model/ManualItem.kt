/*
 * Holds one block of manual content whose five parts (image, heading, label, paragraph,
 * pictograph) are each optional. In the parcel every part is preceded by an int flag: 0 means
 * absent, and 1 means the part's own data follows. CREATOR reads the flags and parts in the same
 * fixed order that writeToParcel writes them.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManualItem(
        @Json(name = "image")
        val image: ManualImage? = null,
        @Json(name = "heading")
        val heading: ManualText? = null,
        @Json(name = "label")
        val label: ManualText? = null,
        @Json(name = "paragraph")
        val paragraph: ManualParagraph? = null,
        @Json(name = "pictograph")
        val pictograph: ManualPictograph? = null
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ManualItem> = object : Parcelable.Creator<ManualItem> {
            // Each readInt consumes a flag before its part, so a zero moves straight on to the
            // next flag; reading in any other order would misalign every later field.
            override fun createFromParcel(source: Parcel) = ManualItem(
                 image = if (source.readInt() == 0) null else ManualImage.CREATOR.createFromParcel(source),
                 heading = if (source.readInt() == 0) null else ManualText.CREATOR.createFromParcel(source),
                 label = if (source.readInt() == 0) null else ManualText.CREATOR.createFromParcel(source),
                 paragraph = if (source.readInt() == 0) null else ManualParagraph.CREATOR.createFromParcel(source),
                 pictograph = if (source.readInt() == 0) null else ManualPictograph.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<ManualItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, with image null and heading set, the writes are 0, then 1 and the heading's
        // data, then the flags for the remaining parts.
        if (this.image == null) dest.writeInt(0) else {
            dest.writeInt(1)
             this.image.writeToParcel(dest, flags)
        }
        if (this.heading == null) dest.writeInt(0) else {
            dest.writeInt(1)
             this.heading.writeToParcel(dest, flags)
        }
        if (this.label == null) dest.writeInt(0) else {
            dest.writeInt(1)
             this.label.writeToParcel(dest, flags)
        }
        if (this.paragraph == null) dest.writeInt(0) else {
            dest.writeInt(1)
             this.paragraph.writeToParcel(dest, flags)
        }
        if (this.pictograph == null) dest.writeInt(0) else {
            dest.writeInt(1)
             this.pictograph.writeToParcel(dest, flags)
        }
    }
}
