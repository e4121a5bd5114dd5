/*
 * Holds one feedback category, an id plus a label for display, which Moshi reads from JSON and
 * which can be parcelled alone or inside RoutesFeedbackConfig.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RoutesFeedbackCategory(
  @Json(name = "id") val id: String,
  @Json(name = "localizedLabel") val localizedLabel: String
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    // RoutesFeedbackConfig calls this directly for each list item, so the two-string layout is
    // part of that parcel format too.
    out.writeString(id)
    out.writeString(localizedLabel)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoutesFeedbackCategory> = object :
      Parcelable.Creator<RoutesFeedbackCategory> {
      // Reads id then label, matching the write order.
      override fun createFromParcel(parcel: Parcel): RoutesFeedbackCategory {
        return RoutesFeedbackCategory(
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<RoutesFeedbackCategory?> {
        return arrayOfNulls(size)
      }
    }
  }
}
