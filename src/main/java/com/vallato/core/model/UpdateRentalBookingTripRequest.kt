/*
 * Holds a request to update a rental booking's trip, with optional coordinates, which can be
 * written to and rebuilt from an Android Parcel. The trip's own parcel data comes first, then a
 * presence marker and the coordinates.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateRentalBookingTripRequest(
    @Json(name = "trip") val trip: UpdatedRentalBookingTrip,
    @Json(name = "coordinates") val coordinates: LatLng? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The trip is non-null, so it is written with no presence marker, and createFromParcel reads
    // it first in the same way.
    trip.writeToParcel(out, flags)
    // Marker 0 means no coordinates; marker 1 means the LatLng data follows.
    if (coordinates == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      coordinates.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<UpdateRentalBookingTripRequest> {
    override fun createFromParcel(parcel: Parcel): UpdateRentalBookingTripRequest {
      return UpdateRentalBookingTripRequest(
          UpdatedRentalBookingTrip.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel))
    }

      override fun newArray(size: Int): Array<UpdateRentalBookingTripRequest?> = kotlin.arrayOfNulls(size)
  }
}
