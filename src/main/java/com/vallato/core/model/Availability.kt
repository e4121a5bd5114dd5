/*
 * Parses an optional fromTime and toTime pair and writes both to a Parcel as strings. Parcel's
 * string methods carry null through, so either bound may be missing and is read back as null.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Availability(
    @Json(name = "fromTime") val fromTime: String? = null,
    @Json(name = "toTime") val toTime: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(fromTime)
            writeString(toTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Availability> {
            override fun createFromParcel(parcel: Parcel): Availability {
                // Kotlin evaluates arguments left to right, so the first read fills fromTime and
                // the second fills toTime, matching the write order.
                return parcel.run { Availability(readString(), readString()) }
            }

            override fun newArray(size: Int): Array<Availability?> {
                return arrayOfNulls(size)
            }
        }
    }
}
