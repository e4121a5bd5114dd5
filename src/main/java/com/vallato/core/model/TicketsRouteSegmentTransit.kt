/*
 * Holds the schedule transport id and the ordered stops of a segment's transit leg, mapped from
 * JSON by Moshi and sent as a Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketsRouteSegmentTransit(
    @Json(name = "scheduleTransportId") val scheduleTransportId: String,
    @Json(name = "stops") val stops: List<RouteStop>
) : Parcelable {

  companion object {
    @JvmField @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<TicketsRouteSegmentTransit> {
      override fun createFromParcel(parcel: Parcel) = TicketsRouteSegmentTransit(
          scheduleTransportId = parcel.readString()!!,
          stops = ArrayList<RouteStop>().also { list ->
            repeat(parcel.readInt()) {
              list.add(RouteStop.CREATOR.createFromParcel(parcel))
            }
          }
      )
      override fun newArray(size: Int) = arrayOfNulls<TicketsRouteSegmentTransit>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(scheduleTransportId)
    out.writeInt(stops.size)
    for (i in stops) {
      i.writeToParcel(out, flags)
    }
  }
}
