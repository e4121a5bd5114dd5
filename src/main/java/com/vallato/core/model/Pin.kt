/*
 * Holds a name and value pair with an optional description and title, mapped from JSON by Moshi
 * and parceled as four strings in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Pin(
    @Json(name = "name")
    val name: String,

    @Json(name = "value")
    val value: String,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "title")
    val title: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
        // Nullable strings are written as they are, because Parcel encodes null distinctly and
        // readString() returns it as null.
        out.writeString(description)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pin> =
            object : Parcelable.Creator<Pin> {

                override fun newArray(size: Int): Array<Pin?> {
                    return arrayOfNulls(size)
                }

                // Reads the four strings in write order, where name and value must be non-null or
                // !! throws, and description and title may come back null.
                override fun createFromParcel(parcel: Parcel): Pin {
                    return Pin(
                        name = parcel.readString()!!,
                        value = parcel.readString()!!,
                        description = parcel.readString(),
                        title = parcel.readString()
                    )
                }
            }
    }
}
