/*
 * Pairs a shared vehicle with an optional walk duration, mapped from JSON by Moshi and parceled by
 * handing each part to its own Parcelable code.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VehicleWithWalkDuration(@Json(name = "vehicle") val vehicle: SharedVehicle, @Json(name = "walkDuration") val walkDuration: WalkDuration? = null) :
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    vehicle.writeToParcel(out, flags)
    // An int flag tells the reader whether walk duration fields follow: 0 for null, 1 before its
    // fields.
    walkDuration.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        it.writeToParcel(out, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<VehicleWithWalkDuration> {
      // Reads the vehicle first, then the flag; any nonzero flag reads a walk duration.
      override fun createFromParcel(parcel: Parcel) = VehicleWithWalkDuration(
        vehicle = SharedVehicle.CREATOR.createFromParcel(parcel),
        walkDuration = if (parcel.readInt() == 0) null else WalkDuration.CREATOR.createFromParcel(parcel)
      )

      override fun newArray(size: Int) = arrayOfNulls<VehicleWithWalkDuration>(size)
    }
  }
}
