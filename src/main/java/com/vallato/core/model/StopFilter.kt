/*
 * Holds optional stop-search criteria that Moshi maps from JSON, and carries them across Android
 * Parcels. A Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order. Any new field needs matching steps in both methods.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StopFilter(

  @Json(name = "bounds") val bounds: PlatformLatLngBounds? = null,
  @Json(name = "transportIds") val transportIds: String? = null,
  @Json(name = "activeSchedulesOnly") val activeSchedulesOnly: Boolean? = null,
  @Json(name = "namePrefix") val namePrefix: String? = null,
  @Json(name = "nameInfix") val nameInfix: String? = null,
  @Json(name = "stopIds") val stopIds: String? = null,
  @Json(name = "subregionId") val subregionId: String? = null

) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A nullable object is preceded by a presence int. 0 means null and nothing follows; 1 means
    // the bounds' own parcel data follows.
    when (bounds) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        bounds.writeToParcel(out, flags)
      }
    }

    // writeString accepts null, so the nullable strings need no presence flag.
    out.writeString(transportIds)


    // A nullable Boolean uses two ints: true is written as 1, 1 and false as 1, 0. Null is a
    // single 0.
    when (activeSchedulesOnly) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        out.writeInt(if (activeSchedulesOnly) 1 else 0)
      }
    }

    out.writeString(namePrefix)

    out.writeString(nameInfix)

    out.writeString(stopIds)

    out.writeString(subregionId)
  }

  companion object CREATOR : Parcelable.Creator<StopFilter?> {
    override fun createFromParcel(parcel: Parcel) =
        StopFilter(
            when (parcel.readInt()) {
              0 -> null
              else -> PlatformLatLngBounds.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            when (parcel.readInt()) {
              0 -> null
              else -> parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int) = arrayOfNulls<StopFilter>(size)
  }

}
