/*
 * Holds the list of feedback categories taken from JSON and parcels it by hand as a length
 * followed by each category's own fields, with no class name or per-item marker.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RoutesFeedbackConfig(
  @Json(name = "categories") val categories: List<RoutesFeedbackCategory>
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    // The count prefix is what lets createFromParcel know how many categories follow; two
    // categories give 2, then id and label for each.
    out.writeInt(categories.size)
    for (item in categories) {
      item.writeToParcel(out, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoutesFeedbackConfig> = object :
      Parcelable.Creator<RoutesFeedbackConfig> {
      override fun createFromParcel(parcel: Parcel): RoutesFeedbackConfig {
        val count = parcel.readInt()
        val list = ArrayList<RoutesFeedbackCategory>(count)
        var i = 0
        // Loops exactly count times, handing the shared parcel to the category CREATOR so each
        // read moves the position past one category.
        while (i != count) {
          list.add(RoutesFeedbackCategory.CREATOR.createFromParcel(parcel))
          i++
        }
        return RoutesFeedbackConfig(list
        )
      }

      override fun newArray(size: Int): Array<RoutesFeedbackConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
