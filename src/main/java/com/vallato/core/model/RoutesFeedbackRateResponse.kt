/*
 * Holds the feedback entry id that comes back from a rating, which the comment request later
 * needs, and parcels it as a single string.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RoutesFeedbackRateResponse (
  @Json(name = "feedbackEntryId") val feedbackEntryId: String
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(feedbackEntryId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoutesFeedbackRateResponse> = object :
      Parcelable.Creator<RoutesFeedbackRateResponse> {
      // Throws through !! if the parcel holds a null string here.
      override fun createFromParcel(parcel: Parcel): RoutesFeedbackRateResponse {
        return RoutesFeedbackRateResponse(
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<RoutesFeedbackRateResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
