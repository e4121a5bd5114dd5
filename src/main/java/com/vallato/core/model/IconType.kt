/*
 * Wraps a single IconTypeValue. It is parceled as the constant's name and restored with valueOf,
 * which throws IllegalArgumentException if that name is no longer in the enum.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IconType(
    @Json(name = "value") val value: IconTypeValue
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IconType> {
        override fun createFromParcel(input: Parcel) =
            IconType(IconTypeValue.valueOf(input.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<IconType>(size)
    }
}
