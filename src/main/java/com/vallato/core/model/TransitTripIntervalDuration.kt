/*
 * Wraps one duration in seconds from the JSON field of the same name and parcels it as a single
 * int, which the CREATOR reads back to rebuild it.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitTripIntervalDuration(
    @Json(name = "durationSeconds") val durationSeconds: Int
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(this.durationSeconds)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TransitTripIntervalDuration> {
      override fun createFromParcel(parcel: Parcel): TransitTripIntervalDuration =
          TransitTripIntervalDuration(parcel.readInt())

      override fun newArray(size: Int): Array<TransitTripIntervalDuration?> = arrayOfNulls(size)
    }
  }
}
