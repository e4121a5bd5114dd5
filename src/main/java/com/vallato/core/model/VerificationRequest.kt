/*
 * Request to start verification for a document type, with an optional application id and messaging
 * token; Moshi maps the JSON, and the Parcelable code writes and reads three strings in one fixed
 * order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VerificationRequest(
  @Json(name = "type") val type: VerificationDocumentType,
  @Json(name = "applicationId") val applicationId: String? = null,
  @Json(name = "messagingToken") val messagingToken: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    // The type goes by constant name; the nullable strings may be written as null.
    writeString(type.name)
    writeString(applicationId)
    writeString(messagingToken)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VerificationRequest> {
      // Only type is mandatory: a missing or unknown name throws, while null ids pass through.
      override fun createFromParcel(parcel: Parcel) = VerificationRequest(
        type = VerificationDocumentType.valueOf(parcel.readString()!!),
        applicationId = parcel.readString(),
        messagingToken = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<VerificationRequest>(size)
    }
  }
}
