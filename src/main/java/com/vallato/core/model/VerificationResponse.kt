/*
 * Verification session details for a document type: provider, session id, base URL and session
 * token, all required. Moshi maps them from JSON, and the Parcelable code moves them as five
 * strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VerificationResponse(
  @Json(name = "providerId") val providerId: String,
  @Json(name = "sessionId") val sessionId: String,
  @Json(name = "baseUrl") val baseUrl: String,
  @Json(name = "sessionToken") val sessionToken: String,
  @Json(name = "type") val type: VerificationDocumentType
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here defines the parcel layout and must match createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(providerId)
    writeString(sessionId)
    writeString(baseUrl)
    writeString(sessionToken)
    writeString(type.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VerificationResponse> {
      // Each read uses !!, so a null string throws; type is rebuilt with valueOf from its name.
      override fun createFromParcel(parcel: Parcel) = VerificationResponse(
        providerId = parcel.readString()!!,
        sessionId = parcel.readString()!!,
        baseUrl = parcel.readString()!!,
        sessionToken = parcel.readString()!!,
        type = VerificationDocumentType.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int) = arrayOfNulls<VerificationResponse>(size)
    }
  }
}
