/*
 * Carries a stop, a time string named now and destination-grouped schedule departures for JSON
 * mapping and Parcel transport. They are written in the order stop, now, count, then each entry.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StopWithSchedulesWithDeparturesByDestination(

  @Json(name = "stop") val stop: Stop,
  @Json(name = "now") val now: String,
  @Json(name = "scheduleDepartures") val scheduleDepartures: List<ScheduleWithDeparturesByDestination>

) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    stop.writeToParcel(out, flags)
    out.writeString(now)
    // Writing the size first lets createFromParcel map exactly that many entries; an empty list
    // writes only 0.
    out.writeInt(scheduleDepartures.size)
    for (value in scheduleDepartures) {
      value.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<StopWithSchedulesWithDeparturesByDestination?> {
    /**
     * Reads must follow the write order. readString()!! relies on now having been written as
     * non-null.
     */
    override fun createFromParcel(parcel: Parcel) =
        StopWithSchedulesWithDeparturesByDestination(
            Stop.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            (0 until parcel.readInt()).map { ScheduleWithDeparturesByDestination.CREATOR.createFromParcel(parcel) })

    override fun newArray(size: Int) = arrayOfNulls<StopWithSchedulesWithDeparturesByDestination>(size)
  }

}
