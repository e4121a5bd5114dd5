/*
 * Parcelable wrapper around a single string id, which it writes to a parcel and reads back as the
 * only field.
 */
package com.vallato.navigator.linking

import android.os.Parcel
import android.os.Parcelable

data class RentalNotificationBooking(val id: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<RentalNotificationBooking> = object
            : Parcelable.Creator<RentalNotificationBooking> {
            override fun createFromParcel(parcel: Parcel) = RentalNotificationBooking(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<RentalNotificationBooking>(size)
        }
    }
}
