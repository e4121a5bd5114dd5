package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * fraction is nullable and defaults to null when the field is missing.
 */
public data class Fuel(
  @Json(name = "fraction") public val fraction: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (fraction == null) 0 else 1)
        fraction?.let { out.writeDouble(it) }
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested Fuel through
    // Fuel.CREATOR.
    companion object CREATOR : Parcelable.Creator<Fuel> {
        override fun createFromParcel(parcel: Parcel) = Fuel(
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Fuel?> = arrayOfNulls(size)
    }
}
