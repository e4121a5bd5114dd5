/*
 * Carries date-selection limits for a ticket product, parsed from JSON and passed through a Parcel
 * as three ints that are written and read in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductDateArgument(
        @Json(name = "onlyImmediately")
        val onlyImmediately: Boolean,
        @Json(name = "includeTime")
        val includeTime: Boolean,
        @Json(name = "maxDaysInAdvance")
        val maxDaysInAdvance: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each flag is stored as 1 or 0, and createFromParcel maps any nonzero int back to true.
        out.writeInt(if (onlyImmediately) 1 else 0)
        out.writeInt(if (includeTime) 1 else 0)
        // maxDaysInAdvance is copied as is, with no range check on either the write or the read
        // side.
        out.writeInt(maxDaysInAdvance)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TicketProductDateArgument> {
            override fun createFromParcel(parcel: Parcel): TicketProductDateArgument {
                val onlyImmediately = parcel.readInt() != 0
                val includeTime = parcel.readInt() != 0
                val maxDaysInAdvance = parcel.readInt()
                return TicketProductDateArgument(onlyImmediately, includeTime, maxDaysInAdvance)
            }

            override fun newArray(size: Int): Array<TicketProductDateArgument?> = arrayOfNulls(size)
        }
    }
}
