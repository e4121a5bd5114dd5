/*
 * Request body for cancelling a sharing reservation by booking id, with an optional provider and
 * user position. Moshi maps it to JSON, and it is passed as a Parcelable. The parcel holds
 * bookingId, then providerId, then a presence flag followed by the LatLng's own parcelled fields.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CancelSharingReservationRequest(
    @Json(name = "bookingId")
    val bookingId: String,
    @Json(name = "providerId")
    val providerId: String? = null,
    @Json(name = "userLocation")
    val userLocation: LatLng? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookingId)
        dest.writeString(providerId)
        // Flag 0 means no location. Flag 1 tells createFromParcel to hand the rest of the parcel
        // to LatLng.CREATOR, which must read exactly what LatLng.writeToParcel wrote.
        if (userLocation == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            userLocation.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelSharingReservationRequest> =
            object : Parcelable.Creator<CancelSharingReservationRequest> {
                override fun createFromParcel(source: Parcel): CancelSharingReservationRequest {
                    return CancelSharingReservationRequest(
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else LatLng.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<CancelSharingReservationRequest?> =
                    arrayOfNulls(size)
            }
    }
}
