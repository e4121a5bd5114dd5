/*
 * Holds a rating request for a result, where the rating may be positive, negative or left unset,
 * and parcels the nullable Boolean as a presence flag followed by its value.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RoutesFeedbackRateRequest(
  @Json(name = "resultId") val resultId: String,
  @Json(name = "isPositive") val isPositive: Boolean? = null
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(resultId)
    // Writes 0 for null with no value after it, or 1 then the value.
    if (isPositive == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // compareTo(false) gives 1 for true and 0 for false.
      out.writeInt(isPositive!!.compareTo(false))
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoutesFeedbackRateRequest> = object :
      Parcelable.Creator<RoutesFeedbackRateRequest> {
      override fun createFromParcel(parcel: Parcel): RoutesFeedbackRateRequest {
        return RoutesFeedbackRateRequest(
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<RoutesFeedbackRateRequest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
