/*
 * Holds a route endpoint made of its kind, an optional name and a location, and implements
 * Parcelable by hand. writeToParcel writes the type name, then the name, then the location.
 * CREATOR reads them back in the same order, so the two sides must always change together.
 */
package com.vallato.routesearch.model

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Location

data class RouteWaypoint(val type: Type, val name: String?, val location: Location) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type.name)
    out.writeString(name)
    location.writeToParcel(out, flags)
  }

  /**
   * Each constant is written to the parcel by name, so renaming one makes valueOf throw when
   * reading parcels that hold the old name.
   */
  enum class Type {
    OTHER, HOME, WORK, POM, CURRENT_LOCATION
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RouteWaypoint> =
      object : Parcelable.Creator<RouteWaypoint> {
        // The `!!` holds because the type is always written as a non-null enum name.
        override fun createFromParcel(parcel: Parcel): RouteWaypoint {
          return RouteWaypoint(
            Type.valueOf(parcel.readString()!!),
            parcel.readString(),
            Location.CREATOR.createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int): Array<RouteWaypoint?> {
          return arrayOfNulls(size)
        }
      }
  }
}
