/*
 * Carries the document type and an optional messaging token for an ID verification request, mapped
 * to JSON by Moshi and passed between Android components as a Parcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IdVerificationRequest(
  @Json(name = "type") val type: IdVerificationDocumentType,
  @Json(name = "messagingToken") val messagingToken: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Writes the enum by its constant name; createFromParcel reads the fields in this same order,
    // so adding or reordering a field must change both.
    out.writeString(type.name)
    out.writeString(messagingToken)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IdVerificationRequest> = object : Parcelable.Creator<IdVerificationRequest> {
      override fun createFromParcel(parcel: Parcel): IdVerificationRequest {
        return IdVerificationRequest(
          IdVerificationDocumentType.valueOf(parcel.readString()!!),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<IdVerificationRequest?> = arrayOfNulls(size)
    }
  }
}
