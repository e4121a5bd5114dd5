/*
 * Holds a localized title and message, mapped from JSON by Moshi and parcelled as two strings,
 * title first.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TitledMessage(
    @Json(name = "localizedTitle") val localizedTitle: String,
    @Json(name = "localizedMessage") val localizedMessage: String
) : Parcelable {

  companion object {
    @JvmField @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<TitledMessage> {
      override fun createFromParcel(parcel: Parcel) = TitledMessage(
          localizedTitle = parcel.readString()!!,
          localizedMessage = parcel.readString()!!
      )
      override fun newArray(size: Int) = arrayOfNulls<TitledMessage>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(localizedTitle)
    out.writeString(localizedMessage)
  }
}
