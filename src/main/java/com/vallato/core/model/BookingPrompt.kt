/*
 * Holds prompt content as a list of ManualItem entries parsed from JSON. Its Parcel form is the
 * item count followed by each item written by ManualItem itself.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json

data class BookingPrompt(
    @Json(name = "content")
    val content: List<ManualItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        content.let {
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<BookingPrompt> = object : Creator<BookingPrompt> {
            override fun createFromParcel(parcel: Parcel) =
                BookingPrompt(
                    0.until(parcel.readInt()).map {
                        // Reads exactly as many items as the count written first, each from the
                        // same parcel, so the item order must match writeToParcel.
                        ManualItem.CREATOR.createFromParcel(parcel)
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<BookingPrompt>(size)
        }
    }
}
