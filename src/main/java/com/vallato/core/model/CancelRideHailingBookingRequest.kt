/*
 * Request body naming the provider and the booking to cancel for a ride-hailing trip. Moshi
 * serializes it to JSON, and it is parcelled as two plain strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CancelRideHailingBookingRequest(
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "bookingId")
    val bookingId: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerId)
        dest.writeString(bookingId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelRideHailingBookingRequest> =
            object : Parcelable.Creator<CancelRideHailingBookingRequest> {
                // Reads providerId before bookingId, mirroring writeToParcel. Swapping the order
                // on either side would silently exchange the two ids, since both are strings.
                override fun createFromParcel(source: Parcel): CancelRideHailingBookingRequest {
                    return CancelRideHailingBookingRequest(
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<CancelRideHailingBookingRequest?> =
                    arrayOfNulls(size)
            }
    }
}
