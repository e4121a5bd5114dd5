/*
 * Holds a ride-hailing booking update keyed by provider and booking id, with an optional dropoff
 * and an optional payment confirmation. Parcel writes and reads follow one fixed order: both ids,
 * then a marker and the dropoff, then a marker and the payment confirmation.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateRideHailingBookingRequest(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "bookingId") val bookingId: String,
    @Json(name = "dropoff") val dropoff: Location? = null,
    @Json(name = "paymentConfirmation") val paymentConfirmation: PaymentConfirmation? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(providerId)
    out.writeString(bookingId)
    // Each optional field gets its own 0 or 1 marker, so a parcel with no dropoff but a payment
    // confirmation reads as 0, then 1, then the confirmation data.
    if (dropoff == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      dropoff.writeToParcel(out, flags)
    }
    if (paymentConfirmation == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      paymentConfirmation.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<UpdateRideHailingBookingRequest> {
    override fun createFromParcel(parcel: Parcel): UpdateRideHailingBookingRequest {
      // Arguments are evaluated left to right, which matches the write order; the !! on the ids
      // throws if a null string is read where an id was expected.
      return UpdateRideHailingBookingRequest(parcel.readString()!!, parcel.readString()!!,
          if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else PaymentConfirmation.CREATOR.createFromParcel(parcel))
    }

      override fun newArray(size: Int): Array<UpdateRideHailingBookingRequest?> = kotlin.arrayOfNulls(size)
  }
}
