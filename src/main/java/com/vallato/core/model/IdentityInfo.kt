/*
 * Wraps a single required personal number for JSON mapping and for Parcel transfer between Android
 * components.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IdentityInfo(
  @Json(name = "personalNumber") val personalNumber: String
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(personalNumber)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IdentityInfo> = object : Parcelable.Creator<IdentityInfo> {
      override fun createFromParcel(parcel: Parcel): IdentityInfo {
        // The non-null assertion makes reading throw if a null string was stored, which keeps the
        // non-null property honest.
        return IdentityInfo(
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<IdentityInfo?> = arrayOfNulls(size)
    }
  }
}
