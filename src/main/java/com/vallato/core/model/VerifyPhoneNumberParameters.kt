/*
 * Parameters for verifying a phone number, optionally with a verification code and a template,
 * mapped by Moshi and parceled as three strings in a fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VerifyPhoneNumberParameters(
  @Json(name = "phoneNumber") val phoneNumber: String,
  @Json(name = "verificationCode") val verificationCode: String? = null,
  @Json(name = "template") val template: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The nullable code and template are written as they are; the reader relies on this same order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(phoneNumber)
    writeString(verificationCode)
    writeString(template)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VerifyPhoneNumberParameters> {
      // phoneNumber must be non-null or !! throws; the other two may come back null.
      override fun createFromParcel(parcel: Parcel) = VerifyPhoneNumberParameters(
        phoneNumber = parcel.readString()!!, verificationCode = parcel.readString(), template = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<VerifyPhoneNumberParameters>(size)
    }
  }
}
