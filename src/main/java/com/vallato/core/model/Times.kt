/*
 * Groups a weekday set, given by an id and a list of day names, with its exact times and interval
 * times, mapped from JSON by Moshi and parcelled field by field. The parcel order is the id, then
 * the day-name list, then each object list as a count followed by its elements. createFromParcel
 * must read in exactly that order, or later fields would be parsed from the wrong bytes.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Times(
    @Json(name = "weekdaysId") val weekdaysId: Int,
    @Json(name = "weekdays") val weekdays: List<String>,
    @Json(name = "exactTimes") val exactTimes: List<ExactTime>,
    @Json(name = "intervalTimes") val intervalTimes: List<IntervalTime>
) : Parcelable {

  companion object {
    @JvmField @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<Times> {
      override fun createFromParcel(parcel: Parcel) = Times(
          weekdaysId = parcel.readInt(),
          weekdays = parcel.createStringArrayList()!!,
          exactTimes = ArrayList<ExactTime>().also { list ->
            repeat(parcel.readInt()) {
              list.add(ExactTime.CREATOR.createFromParcel(parcel))
            }
          },
          intervalTimes = ArrayList<IntervalTime>().also { list ->
            repeat(parcel.readInt()) {
              list.add(IntervalTime.CREATOR.createFromParcel(parcel))
            }
          }
      )
      override fun newArray(size: Int) = arrayOfNulls<Times>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(weekdaysId)
    out.writeStringList(weekdays)
    out.writeInt(exactTimes.size)
    for (i in exactTimes) {
      i.writeToParcel(out, flags)
    }
    out.writeInt(intervalTimes.size)
    for (i in intervalTimes) {
      i.writeToParcel(out, flags)
    }
  }
}
