/*
 * Uses the same fromTime-then-toTime parcel layout as Availability, but here both bounds are
 * required non-null strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AvailabilityTimeSlot(
    @Json(name = "fromTime") val fromTime: String,
    @Json(name = "toTime") val toTime: String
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
        val CREATOR = object : Parcelable.Creator<AvailabilityTimeSlot> {
            override fun createFromParcel(parcel: Parcel): AvailabilityTimeSlot {
                // A null from either read means the parcel was not written by the writeToParcel
                // above. The !! then fails fast with a NullPointerException instead of building a
                // slot with a missing bound.
                return parcel.run { AvailabilityTimeSlot(readString()!!, readString()!!) }
            }

            override fun newArray(size: Int): Array<AvailabilityTimeSlot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
