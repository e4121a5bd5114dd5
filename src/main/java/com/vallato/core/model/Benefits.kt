/*
 * Groups a section title with a list of BenefitItem entries parsed from JSON. In a Parcel it is
 * stored as the title, then the item count, then each item written by BenefitItem itself.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json

data class Benefits(
    @Json(name = "titleText")
    val titleText: String,
    @Json(name = "items")
    val items: List<BenefitItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        items.let {
            // The count tells createFromParcel how many items follow; an empty list writes 0 and
            // reads back as an empty list.
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Benefits> = object : Creator<Benefits> {
            override fun createFromParcel(parcel: Parcel) =
                Benefits(
                    parcel.readString()!!,
                    0.until(parcel.readInt()).map {
                        BenefitItem.CREATOR.createFromParcel(parcel)
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<Benefits>(size)
        }
    }
}
