/*
 * Describes a request for a rental vehicle offer: a station availability id, the booking trip and
 * two optional payment method ids. writeToParcel emits the id, then the trip, then both payment
 * ids, and createFromParcel reads them back in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetRentalVehicleOfferRequest(
    @Json(name = "stationAvailabilityId")
    val stationAvailabilityId: String,
    @Json(name = "trip")
    val trip: RentalBookingTrip,
    @Json(name = "paymentMethodId")
    val paymentMethodId: String? = null,
    @Json(name = "providerPaymentMethodId")
    val providerPaymentMethodId: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stationAvailabilityId)
        trip.writeToParcel(out, flags)
        out.writeString(paymentMethodId)
        out.writeString(providerPaymentMethodId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRentalVehicleOfferRequest> =
            object : Parcelable.Creator<GetRentalVehicleOfferRequest> {
                override fun createFromParcel(parcel: Parcel): GetRentalVehicleOfferRequest {
                    // readString()!! throws if stationAvailabilityId comes back null, while the
                    // two payment ids may be null and are passed through as read.
                    return GetRentalVehicleOfferRequest(
                        parcel.readString()!!,
                        RentalBookingTrip.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<GetRentalVehicleOfferRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
