/*
 * Carries the booking to end, plus an optional provider, location and photo, mapped to JSON keys
 * by Moshi. It can also be passed through Android Parcels, with writeToParcel and CREATOR handling
 * the fields in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EndSharingLeaseRequest(
    @Json(name = "bookingId") val bookingId: String,
    @Json(name = "providerId") val providerId: String? = null,
    @Json(name = "userLocation") val userLocation: LatLng? = null,
    @Json(name = "photoUrl") val photoUrl: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingId)
        out.writeString(providerId)

        // A 0/1 flag comes before the location so the reader knows whether LatLng data follows;
        // createFromParcel must read the fields in exactly this order.
        if (userLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userLocation.writeToParcel(out, flags)
        }

        out.writeString(photoUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndSharingLeaseRequest> = object : Parcelable.Creator<EndSharingLeaseRequest> {
            // bookingId is non-null, so a null string in the first slot throws at the !!
            // assertion.
            override fun createFromParcel(parcel: Parcel) =
                EndSharingLeaseRequest(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<EndSharingLeaseRequest?> = arrayOfNulls(size)
        }
    }
}
