/*
 * Describes one route segment by id, start and end time strings and optional transit details,
 * mapped from JSON by Moshi and moved as a Parcelable. The three strings are written first and
 * read back in that order. A 0 or 1 marker then tells the reader whether transit fields follow.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketsRouteSegment(
    @Json(name = "id") val id: String,
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String,
    @Json(name = "transit") val transit: TicketsRouteSegmentTransit? = null
) : Parcelable {

  companion object {
    @JvmField @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<TicketsRouteSegment> {
      override fun createFromParcel(parcel: Parcel) = TicketsRouteSegment(
          id = parcel.readString()!!,
          startTime = parcel.readString()!!,
          endTime = parcel.readString()!!,
          transit = when (parcel.readInt()) {
            0 -> null
            else -> TicketsRouteSegmentTransit.CREATOR.createFromParcel(parcel)
          }
      )
      override fun newArray(size: Int) = arrayOfNulls<TicketsRouteSegment?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(startTime)
    out.writeString(endTime)
    transit.let {
      when (it) {
        null -> out.writeInt(0)
        else -> {
          out.writeInt(1)
          it.writeToParcel(out, flags)
        }
      }
    }
  }
}
