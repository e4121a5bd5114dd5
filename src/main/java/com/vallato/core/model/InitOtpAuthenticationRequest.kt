/*
 * Starts OTP authentication for a phone number, with an optional message template, as a
 * Moshi-mapped Parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InitOtpAuthenticationRequest(
  @Json(name = "phoneNumber") val phoneNumber: String,
  @Json(name = "messageTemplate") val messageTemplate: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    // phoneNumber is written first and read back with a non-null assertion; messageTemplate
    // follows and may be null, so keep this order in step with createFromParcel.
    out.writeString(phoneNumber)
    out.writeString(messageTemplate)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InitOtpAuthenticationRequest> = object : Parcelable.Creator<InitOtpAuthenticationRequest> {
      override fun createFromParcel(parcel: Parcel): InitOtpAuthenticationRequest {
        return InitOtpAuthenticationRequest(
          parcel.readString()!!,
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<InitOtpAuthenticationRequest?> = arrayOfNulls(size)
    }
  }
}
