/*
 * Holds an optional integer dummy for Moshi JSON and Parcel transport, written as a 0/1 presence
 * flag followed by the value only when it is present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddressDetailsRequirement(
    @Json(name = "dummy") val dummy: Int? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (this.dummy == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(this.dummy)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddressDetailsRequirement> = object : Parcelable.Creator<AddressDetailsRequirement> {
      // For example, dummy = 5 writes 1 then 5 and reads back 5, while a null dummy writes only 0
      // and reads back null.
      override fun createFromParcel(parcel: Parcel): AddressDetailsRequirement =
          AddressDetailsRequirement(if (parcel.readInt() == 0) null else parcel.readInt())

      override fun newArray(size: Int): Array<AddressDetailsRequirement?> = arrayOfNulls(size)
    }
  }
}
