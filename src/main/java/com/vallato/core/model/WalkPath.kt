package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Parcelable model of a walk leg's shape, duration and distance; the Json keys give the field
 * names this class is read from.
 */
data class WalkPath(
        
        @Json(name = "shape") val shape: String,

        
        @Json(name = "duration") val duration: WalkDuration,

        
        @Json(name = "distance") val distance: Distance

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; createFromParcel must read them back in exactly
     * this order, since a Parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(shape)
      duration.writeToParcel(out, flags)
      distance.writeToParcel(out, flags)
  }

  companion object {
      @JvmField val CREATOR: Parcelable.Creator<WalkPath> = object : Parcelable.Creator<WalkPath> {

          // A null shape string fails here with a NullPointerException, as shape is non-null.
          override fun createFromParcel(pc: Parcel): WalkPath {
              return WalkPath(
                  pc.readString()!!, 
                  WalkDuration.CREATOR.createFromParcel(pc), 
                  Distance.CREATOR.createFromParcel(pc)
                )
              }

          override fun newArray(size: Int): Array<WalkPath?> = arrayOfNulls(size)
      }
  }
}
