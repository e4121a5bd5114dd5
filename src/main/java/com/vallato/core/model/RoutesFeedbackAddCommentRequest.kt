/*
 * Holds a request to add a comment to an existing feedback entry for a result. Moshi maps it to
 * JSON under the keys shown, and Android parcels carry it between components as three strings
 * written and read in the same order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RoutesFeedbackAddCommentRequest(
  @Json(name = "resultId") val resultId: String,
  @Json(name = "feedbackEntryId") val feedbackEntryId: String,
  @Json(name = "comment") val comment: String
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(resultId)
    out.writeString(feedbackEntryId)
    out.writeString(comment)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoutesFeedbackAddCommentRequest> = object :
      Parcelable.Creator<RoutesFeedbackAddCommentRequest> {
      override fun createFromParcel(parcel: Parcel): RoutesFeedbackAddCommentRequest {
        // The strings are read in the order writeToParcel wrote them, and each must be non-null,
        // or the !! throws.
        return RoutesFeedbackAddCommentRequest(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<RoutesFeedbackAddCommentRequest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
