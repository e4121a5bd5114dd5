/*
 * Carries a travel card provider id and card number for adding a travel card, serialized by Moshi
 * and parcelled as two strings in declaration order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddTravelCardRequest(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "cardNumber") val cardNumber: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.providerId)
    out.writeString(this.cardNumber)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddTravelCardRequest> = object : Parcelable.Creator<AddTravelCardRequest> {
      // Both strings are non-null when written, so the !! reads hold as long as this read order
      // matches writeToParcel.
      override fun createFromParcel(parcel: Parcel): AddTravelCardRequest =
          AddTravelCardRequest(parcel.readString()!!, parcel.readString()!!)

      override fun newArray(size: Int): Array<AddTravelCardRequest?> = arrayOfNulls(size)
    }
  }
}
