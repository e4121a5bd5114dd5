/*
 * Holds a request to change a rental booking's status, with optional coordinates, whose fields
 * carry Moshi JSON names and which can also be sent through an Android Parcel. createFromParcel
 * must read values in exactly the order writeToParcel writes them.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateRentalBookingStatusRequest(
    @Json(name = "rentalBookingStatus") val rentalBookingStatus: RentalBookingStatus,
    @Json(name = "coordinates") val coordinates: LatLng? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The enum is stored by its constant name, so createFromParcel rebuilds it with valueOf, which
    // throws if the name matches no constant.
    out.writeString(rentalBookingStatus.name)
    // A 0 or 1 marker comes before the optional coordinates so the reader knows whether LatLng
    // data follows.
    if (coordinates == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      coordinates.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<UpdateRentalBookingStatusRequest> {
    override fun createFromParcel(parcel: Parcel): UpdateRentalBookingStatusRequest {
      return UpdateRentalBookingStatusRequest(RentalBookingStatus.valueOf(parcel.readString()!!),
          if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel))
    }

      override fun newArray(size: Int): Array<UpdateRentalBookingStatusRequest?> = kotlin.arrayOfNulls(size)
  }
}
