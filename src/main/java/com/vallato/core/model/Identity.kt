/*
 * Holds a verification status with an optional message key and fallback text, read from JSON and
 * passed through a Parcel as three strings in a fixed order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Identity(
  @Json(name = "verificationStatus") val verificationStatus: VerificationStatus,
  @Json(name = "verificationMessageKey") val verificationMessageKey: String? = null,
  @Json(name = "verificationFallbackMessage") val verificationFallbackMessage: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(verificationStatus.name)
    out.writeString(verificationMessageKey)
    out.writeString(verificationFallbackMessage)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Identity> = object : Parcelable.Creator<Identity> {
      override fun createFromParcel(parcel: Parcel): Identity {
        // Reads the three strings in the order writeToParcel wrote them; a null or unknown status
        // name throws, from !! or valueOf, while the two message fields may come back null.
        return Identity(
          VerificationStatus.valueOf(parcel.readString()!!),
          parcel.readString(),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Identity?> = arrayOfNulls(size)
    }
  }
}
