/*
 * Bundles a stop, a time string named now, per-schedule departures and an optional walk path for
 * JSON mapping and Parcel transport. The parcel layout is: stop, now, a count followed by that
 * many entries, then a presence-flagged walk path. createFromParcel reads the fields in the same
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StopWithSchedulesWithDepartures(

  @Json(name = "stop") val stop: Stop,
  @Json(name = "now") val now: String,
  @Json(name = "scheduleDepartures") val scheduleDepartures: List<ScheduleWithDepartures>,
  @Json(name = "walkPath") val walkPath: WalkPath? = null

) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    stop.writeToParcel(out, flags)
    out.writeString(now)
    out.writeInt(scheduleDepartures.size)
    for (value in scheduleDepartures) {
      value.writeToParcel(out, flags)
    }

    // A lone 0 marks a missing walk path. A 1 is followed by the path's own data, which
    // WalkPath.CREATOR reads back.
    when (walkPath) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        walkPath.writeToParcel(out, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<StopWithSchedulesWithDepartures?> {
    /**
     * now is never written as null, so the reader asserts non-null with !!.
     */
    override fun createFromParcel(parcel: Parcel) =
        StopWithSchedulesWithDepartures(
            Stop.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            (0 until parcel.readInt()).map { ScheduleWithDepartures.CREATOR.createFromParcel(parcel) },
            when (parcel.readInt()) {
              0 -> null
              else -> WalkPath.CREATOR.createFromParcel(parcel)
            }
        )

    override fun newArray(size: Int) = arrayOfNulls<StopWithSchedulesWithDepartures>(size)
  }

}
