/*
 * Pairs a stop with its schedules for JSON mapping and Parcel transport. The parcel holds the
 * stop, then a count, then each schedule, and createFromParcel reads them back in that same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StopWithSchedules(

  @Json(name = "stop") val stop: Stop,
  @Json(name = "schedules") val schedules: List<Schedule>

) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    stop.writeToParcel(out, flags)
    // The count tells the reader how many schedules follow; an empty list writes only 0.
    out.writeInt(schedules.size)
    for (value in schedules) {
      value.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<StopWithSchedules?> {
    override fun createFromParcel(parcel: Parcel) =
        StopWithSchedules(
            Stop.CREATOR.createFromParcel(parcel),
            (0 until parcel.readInt()).map { Schedule.CREATOR.createFromParcel(parcel) }
        )

    override fun newArray(size: Int) = arrayOfNulls<StopWithSchedules>(size)
  }

}
