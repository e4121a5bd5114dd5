/*
 * Describes an identity requirement: its status, an optional reason it is unfulfilled, and
 * optional title, subtitle and button text. Each field is written to the Parcel as a string and
 * read back by position, so the two member lists must stay aligned.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IdentityRequirement(
  @Json(name = "status") val status: IdentityRequirementStatus,
  @Json(name = "unfulfilledReason") val unfulfilledReason: String? = null,
  @Json(name = "title") val title: String? = null,
  @Json(name = "subtitle") val subtitle: String? = null,
  @Json(name = "buttonText") val buttonText: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    // The status goes in by enum name and comes back through IdentityRequirementStatus.valueOf;
    // the four nullable text fields may be written as null.
    out.writeString(status.name)
    out.writeString(unfulfilledReason)
    out.writeString(title)
    out.writeString(subtitle)
    out.writeString(buttonText)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IdentityRequirement> = object : Parcelable.Creator<IdentityRequirement> {
      override fun createFromParcel(parcel: Parcel): IdentityRequirement {
        return IdentityRequirement(
          IdentityRequirementStatus.valueOf(parcel.readString()!!),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<IdentityRequirement?> = arrayOfNulls(size)
    }
  }
}
