/*
 * Holds optional trip changes: a destination station id and start and end times kept as strings.
 * Each value is written to a Parcel as a string and read back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdatedRentalBookingTrip(
    @Json(name = "toStationId") val toStationId: String? = null,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // writeString accepts null and readString returns it, so these optional fields need no
    // presence markers.
    out.writeString(toStationId)
    out.writeString(startTime)
    out.writeString(endTime)
  }

  companion object CREATOR : Parcelable.Creator<UpdatedRentalBookingTrip> {
    override fun createFromParcel(parcel: Parcel): UpdatedRentalBookingTrip {
      return UpdatedRentalBookingTrip(parcel.readString(), parcel.readString(), parcel.readString())
    }

      override fun newArray(size: Int): Array<UpdatedRentalBookingTrip?> = kotlin.arrayOfNulls(size)
  }
}
