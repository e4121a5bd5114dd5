/*
 * Describes a rental booking to create: the required station availability and trip, plus optional
 * status, payment, purpose, messaging, location and device data. Moshi decodes it from JSON, and
 * it travels between components as a Parcelable. Nullable strings go straight into the parcel,
 * while the nullable enum and LatLng get an int presence flag first. createFromParcel must read
 * every value in the same order writeToParcel writes it.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CreateRentalBookingRequest(
  @Json(name = "stationAvailabilityId")
  val stationAvailabilityId: String,
  @Json(name = "trip")
  val trip: RentalBookingTrip,
  @Json(name = "initialBookingStatus")
  val initialBookingStatus: RentalBookingStatus? = null,
  @Json(name = "paymentMethodId")
  val paymentMethodId: String? = null,
  @Json(name = "tripPurposeId")
  val tripPurposeId: String? = null,
  @Json(name = "providerPaymentMethodId")
  val providerPaymentMethodId: String? = null,
  @Json(name = "messagingToken")
  val messagingToken: String? = null,
  @Json(name = "coordinates")
  val coordinates: LatLng? = null,
  @Json(name = "braintreeDeviceData")
  val braintreeDeviceData: String? = null
) : Parcelable  {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.stationAvailabilityId)
    // trip is non-null, so it is written with no flag and read back directly by
    // RentalBookingTrip.CREATOR.
    this.trip.writeToParcel(dest, flags)
    // The enum is stored by its name after a flag of 1 and restored with valueOf, which throws if
    // the parcel holds a name that no RentalBookingStatus constant has.
    if (this.initialBookingStatus == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(this.initialBookingStatus.name)
    }

    dest.writeString(this.paymentMethodId)
    dest.writeString(this.tripPurposeId)
    dest.writeString(this.providerPaymentMethodId)
    dest.writeString(this.messagingToken)
    if (this.coordinates == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      this.coordinates.writeToParcel(dest, flags)
    }

    dest.writeString(this.braintreeDeviceData)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CreateRentalBookingRequest> =
        object : Parcelable.Creator<CreateRentalBookingRequest> {
          override fun createFromParcel(source: Parcel): CreateRentalBookingRequest =
              CreateRentalBookingRequest(
                  stationAvailabilityId = source.readString()!!,
                  trip = RentalBookingTrip.CREATOR.createFromParcel(source),
                  initialBookingStatus = if (source.readInt() == 0) null else RentalBookingStatus.valueOf(source.readString()!!),
                  paymentMethodId = source.readString(),
                  tripPurposeId = source.readString(),
                  providerPaymentMethodId = source.readString(),
                  messagingToken = source.readString(),
                  coordinates = if (source.readInt() == 0) null else LatLng.CREATOR.createFromParcel(source),
                  braintreeDeviceData = source.readString()         )

          override fun newArray(size: Int): Array<CreateRentalBookingRequest?> = arrayOfNulls(size)
        }
  }
}
