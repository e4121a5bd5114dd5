/*
 * Holds the fields for starting a sharing reservation: the vehicle id plus optional provider,
 * payment, trip-purpose, messaging, location and device-data values. Moshi maps them to JSON by
 * name. As a Parcelable, it writes nine values in a fixed order, and CREATOR must read them in
 * that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StartSharingReservationRequest(
    @Json(name = "vehicleId") val vehicleId: String,
    @Json(name = "providerId") val providerId: String? = null,
    @Json(name = "initialBookingAction") val initialBookingAction: SharingBookingAction? = null,
    @Json(name = "providerPaymentMethodId") val providerPaymentMethodId: String? = null,
    @Json(name = "paymentMethodId") val paymentMethodId: String? = null,
    @Json(name = "tripPurposeId") val tripPurposeId: String? = null,
    @Json(name = "messagingToken") val messagingToken: String? = null,
    @Json(name = "userLocation") val userLocation: LatLng? = null,
    @Json(name = "braintreeDeviceData") val braintreeDeviceData: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(vehicleId)
        writeString(providerId)
        // The enum is written as its name string behind a presence flag. In the creator, valueOf
        // throws if the name matches no SharingBookingAction constant.
        if (initialBookingAction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(initialBookingAction.name)
        }
        writeString(providerPaymentMethodId)
        writeString(paymentMethodId)
        writeString(tripPurposeId)
        writeString(messagingToken)
        // The same 0/1 flag scheme as the action: a LatLng follows only after a 1.
        if (userLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            userLocation.writeToParcel(this, flags)
        }
        writeString(braintreeDeviceData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartSharingReservationRequest> = object : Parcelable.Creator<StartSharingReservationRequest> {
            // The creator reads seven plain strings and two flag-guarded values (action and
            // location) in write order. Any new field must take the same position in both methods,
            // or every value after it shifts.
            override fun createFromParcel(source: Parcel): StartSharingReservationRequest = StartSharingReservationRequest(
                source.readString()!!,
                source.readString(),
                source.readInt().let { if (it != 0) SharingBookingAction.valueOf(source.readString()!!) else null },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it != 0) LatLng.CREATOR.createFromParcel(source) else null },
                source.readString()
            )
            override fun newArray(size: Int): Array<StartSharingReservationRequest?> = arrayOfNulls(size)
        }
    }
}
