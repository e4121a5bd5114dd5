/*
 * Vehicle icon plus optional name, mapped from JSON by Moshi and carried across Android parcels.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehicleTag(@Json(name = "icon") val icon: String, @Json(name = "name") val name: String? = null) :
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(icon)
    writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VehicleTag> {
      // Reads in the order writeToParcel wrote, icon then name; a null icon throws, while a null
      // name stays null.
      override fun createFromParcel(parcel: Parcel) =
        VehicleTag(icon = parcel.readString()!!, name = parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<VehicleTag>(size)
    }
  }
}
