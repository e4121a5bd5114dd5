/*
 * Carries a time in seconds after midnight, a realtime flag and an optional label, parsed from
 * JSON by Moshi and sent through a Parcel. Fields are written and read in declaration order, so
 * writeToParcel and the CREATOR must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransitTripExactTime(
    @Json(name = "secondsAfterMidnight") val secondsAfterMidnight: Int,
    @Json(name = "isRealtime") val isRealtime: Boolean,
    @Json(name = "timeLabel") val timeLabel: String? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(this.secondsAfterMidnight)
    // The flag is written as an int, 1 for true and 0 for false, and the reader treats any nonzero
    // value as true.
    out.writeInt(if (isRealtime) 1 else 0)
    // A null label is written as null and read back as null.
    out.writeString(this.timeLabel)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TransitTripExactTime> {
      override fun createFromParcel(parcel: Parcel): TransitTripExactTime = TransitTripExactTime(
          parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readString()
      )

      override fun newArray(size: Int): Array<TransitTripExactTime?> = arrayOfNulls(size)
    }
  }
}
