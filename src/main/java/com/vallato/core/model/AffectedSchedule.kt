/*
 * Wraps a single Schedule for Moshi JSON and Parcel transport, handing its whole Parcel form to
 * the Schedule.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AffectedSchedule(
    @Json(name = "schedule") val schedule: Schedule
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The Schedule is written inline with no null flag, which matches its non-null type, and
    // createFromParcel reads it back through Schedule.CREATOR.
    this.schedule.writeToParcel(out, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AffectedSchedule> = object : Parcelable.Creator<AffectedSchedule> {
      override fun createFromParcel(parcel: Parcel): AffectedSchedule =
          AffectedSchedule(Schedule.CREATOR.createFromParcel(parcel))

      override fun newArray(size: Int): Array<AffectedSchedule?> = arrayOfNulls(size)
    }
  }
}
