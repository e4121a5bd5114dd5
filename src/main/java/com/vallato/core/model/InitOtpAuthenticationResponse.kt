/*
 * Wraps the OtpAuthenticationChallenge returned when OTP authentication starts.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InitOtpAuthenticationResponse(
  @Json(name = "challenge") val challenge: OtpAuthenticationChallenge
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Writes nothing of its own, so the parcel layout is exactly the challenge's and
    // createFromParcel hands the same parcel straight to the challenge's CREATOR; a new field must
    // be written and read on both sides of this call.
    challenge.writeToParcel(out, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InitOtpAuthenticationResponse> = object : Parcelable.Creator<InitOtpAuthenticationResponse> {
      override fun createFromParcel(parcel: Parcel): InitOtpAuthenticationResponse {
        return InitOtpAuthenticationResponse(
          OtpAuthenticationChallenge.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<InitOtpAuthenticationResponse?> = arrayOfNulls(size)
    }
  }
}
