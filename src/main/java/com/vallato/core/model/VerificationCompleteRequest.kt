/*
 * Request naming a verification session and the document type used, serialized by Moshi and
 * parceled as two strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VerificationCompleteRequest(@Json(name = "sessionId") val sessionId: String, @Json(name = "documentType") val documentType: VerificationDocumentType) :
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(sessionId)
    // The enum is stored by constant name so createFromParcel can restore it with valueOf.
    writeString(documentType.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VerificationCompleteRequest> {
      // Both strings must be present; a null makes !! throw, and an unknown type name makes
      // valueOf throw.
      override fun createFromParcel(parcel: Parcel) = VerificationCompleteRequest(
        sessionId = parcel.readString()!!, documentType = VerificationDocumentType.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int) = arrayOfNulls<VerificationCompleteRequest>(size)
    }
  }
}
