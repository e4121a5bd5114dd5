/*
 * Pairs a realtime response id with a TransitTrip, both parsed from JSON by Moshi, and parcels the
 * id string first and then the trip through TransitTrip's own writeToParcel. The CREATOR reads
 * them back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitTripResponse(
    @Json(name = "realtimeResponseId") val realtimeResponseId: String,
    @Json(name = "trip") val trip: TransitTrip
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.realtimeResponseId)
    this.trip.writeToParcel(out, flags)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TransitTripResponse> {
      override fun createFromParcel(parcel: Parcel): TransitTripResponse = TransitTripResponse(
          parcel.readString()!!,
          TransitTrip.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int): Array<TransitTripResponse?> = arrayOfNulls(size)
    }
  }
}
