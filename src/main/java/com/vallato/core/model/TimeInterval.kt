/*
 * Holds a minimum and a maximum time as strings, mapped from JSON by Moshi. It is parcelled as two
 * strings, min first, and createFromParcel reads them back in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TimeInterval(
    @Json(name = "minTime") val minTime: String,
    @Json(name = "maxTime") val maxTime: String
) : Parcelable {

  companion object {
    @JvmField @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<TimeInterval> {
      override fun createFromParcel(parcel: Parcel) = TimeInterval(
          minTime = parcel.readString()!!,
          maxTime = parcel.readString()!!
      )
      override fun newArray(size: Int) = arrayOfNulls<TimeInterval>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(minTime)
    out.writeString(maxTime)
  }
}
