/*
 * Holds an optional low and high bound from JSON and parcels them. Each bound is written as a
 * presence flag, 0 for null or 1 followed by the double, because a Parcel has no nullable double.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PriceInterval(
        @Json(name = "low") val low: Double? = null,
        @Json(name = "high") val high: Double? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (low == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(low)
        }

        if (high == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(high)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceInterval> = object : Parcelable.Creator<PriceInterval> {
            override fun newArray(size: Int) = arrayOfNulls<PriceInterval>(size)
            // Each bound reads its flag and then its value, in write order. For example, low=null
            // and high=9.5 is written as 0, 1, 9.5 and read back as PriceInterval(null, 9.5).
            override fun createFromParcel(parcel: Parcel) = PriceInterval(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble())
        }
    }
}
