/*
 * Carries a required booking id plus an optional provider id and optional location. Moshi maps it
 * to and from JSON by the annotated key names, and Android passes it between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * bookingId, providerId, then a 0/1 flag followed by the location's own fields.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PauseSharingLeaseRequest(
        @Json(name = "bookingId") val bookingId: String,
        @Json(name = "providerId") val providerId: String? = null,
        @Json(name = "userLocation") val userLocation: LatLng? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingId)
        out.writeString(providerId)
        // The location can be null but a nested object cannot be written as null, so an int flag
        // comes first; the reader checks it before calling LatLng.CREATOR.
        if (userLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userLocation.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PauseSharingLeaseRequest> =
                object : Parcelable.Creator<PauseSharingLeaseRequest> {
                    override fun createFromParcel(parcel: Parcel): PauseSharingLeaseRequest {
                        return with(parcel) {
                            // bookingId is read with !!, so a parcel whose first string is null
                            // throws NullPointerException here.
                            PauseSharingLeaseRequest(
                                    bookingId = readString()!!,
                                    providerId = readString(),
                                    userLocation = if (readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<out PauseSharingLeaseRequest?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
