/*
 * Carries a booking ID, an optional provider ID and optional user coordinates, parsed from JSON
 * and passed through a Parcel. Strings are written directly, while each nullable Double gets a 1
 * or 0 flag before its value.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json

data class BookingVehicleRequest(
    @Json(name = "bookingId")
    val bookingId: String,
    /**
     * Provider's ID, if any
     */
    @Json(name = "providerId")
    val providerId: String? = null,
    /**
     * User's latitude, if known
     */
    @Json(name = "userLat")
    val userLat: Double? = null,
    /**
     * User's longitude, if known
     */
    @Json(name = "userLng")
    val userLng: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingId)
        out.writeString(providerId)
        // A Double has no null form in a Parcel, so the flag marks presence; with userLat null and
        // userLng 2.5, the strings are followed by 0, 1, 2.5.
        userLat?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
        userLng?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<BookingVehicleRequest> = object : Creator<BookingVehicleRequest> {
            override fun createFromParcel(parcel: Parcel) =
                BookingVehicleRequest(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // The value is read only when the flag is nonzero, which keeps latitude
                        // and longitude at the positions writeToParcel used.
                        parcel.readDouble()
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        parcel.readDouble()
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<BookingVehicleRequest>(size)
        }
    }
}
