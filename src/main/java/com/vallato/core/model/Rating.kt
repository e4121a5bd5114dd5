/*
 * Carries a value and a max as doubles, mapped from JSON by Moshi and written to a Parcel as two
 * doubles in a fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Rating(
    @Json(name = "value")
    val value: Double,
    @Json(name = "max")
    val max: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeDouble(value)
        writeDouble(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            // Reads value first and max second, matching the write order above.
            override fun createFromParcel(parcel: Parcel): Rating = Rating(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }
    }
}
