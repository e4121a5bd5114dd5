/*
 * Carries an optional earliest and latest lease time as strings, read from JSON by Moshi and sent
 * through a Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RentalBookingRestrictions(
    @Json(name = "earliestLeaseTime")
    val earliestLeaseTime: String? = null,
    @Json(name = "latestLeaseTime")
    val latestLeaseTime: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RentalBookingRestrictions> {
            override fun createFromParcel(parcel: Parcel): RentalBookingRestrictions {
                // The two strings are read back by position, earliest first, matching
                // writeToParcel. Swapping either order would swap the times, and null values
                // survive the round trip.
                return RentalBookingRestrictions(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RentalBookingRestrictions?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earliestLeaseTime)
        parcel.writeString(latestLeaseTime)
    }
}
