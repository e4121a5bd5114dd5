/*
 * Carries a rental start or end time in epoch milliseconds and writes it into a Parcel as the enum
 * name followed by the long, which CREATOR reads back in that same order.
 */
package com.vallato.ondemand.rental.setup

import android.os.Parcel
import android.os.Parcelable

data class RentalDate(
    val type: RentalDateType,
    val dateInMillis: Long
) : Parcelable {

    enum class RentalDateType { START, END }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeLong(dateInMillis)
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<RentalDate> = object : Parcelable.Creator<RentalDate> {
            override fun createFromParcel(parcel: Parcel): RentalDate {
                // The name written by writeToParcel is read first; valueOf throws if it matches no
                // constant.
                val type = RentalDateType.valueOf(parcel.readString()!!)
                val date = parcel.readLong()
                return RentalDate(type, date)
            }
            override fun newArray(size: Int): Array<RentalDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
