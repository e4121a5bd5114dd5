/*
 * Holds the booking id, an optional provider id and an optional user location. Moshi maps them to
 * JSON under the same names. As a Parcelable, it writes these fields in a fixed order, and CREATOR
 * reads them back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StartSharingLeaseRequest(
    @Json(name = "bookingId") val bookingId: String,
    @Json(name = "providerId") val providerId: String? = null,
    @Json(name = "userLocation") val userLocation: LatLng? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bookingId)
        writeString(providerId)
        // A 0/1 flag comes before the location, so the reader knows whether LatLng data follows.
        if (userLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            userLocation.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartSharingLeaseRequest> = object : Parcelable.Creator<StartSharingLeaseRequest> {
            // The reads must match the write order. The non-null assertion throws if bookingId was
            // written as null.
            override fun createFromParcel(source: Parcel): StartSharingLeaseRequest = StartSharingLeaseRequest(
                source.readString()!!,
                source.readString(),
                source.readInt().let { if (it != 0) LatLng.CREATOR.createFromParcel(source) else null }
            )
            override fun newArray(size: Int): Array<StartSharingLeaseRequest?> = arrayOfNulls(size)
        }
    }
}
