/*
 * Holds a walking leg's distance, endpoints, times, shape and walk type as read from JSON, and
 * parcels them in one fixed field order that createFromParcel reads back.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WalkingPath(
        
        @Json(name = "distance") val distance: Distance,

        
        @Json(name = "start") val start: Location,

        
        @Json(name = "end") val end: Location,

        
        @Json(name = "startTime") val startTime: String,

        
        @Json(name = "endTime") val endTime: String,

        
        @Json(name = "shape") val shape: String,

        
        @Json(name = "walkType") val walkType: WalkType

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      distance.writeToParcel(out, flags)
      start.writeToParcel(out, flags)
      end.writeToParcel(out, flags)
      out.writeString(startTime)
      out.writeString(endTime)
      out.writeString(shape)
      // Writes the enum's constant name, not its value, because createFromParcel rebuilds it with
      // WalkType.valueOf, which throws on any name it does not know.
      out.writeString(walkType.name)
  }

  companion object {
      @JvmField val CREATOR: Parcelable.Creator<WalkingPath> = object : Parcelable.Creator<WalkingPath> {

          // Reads in exactly the order writeToParcel wrote, so the first Location becomes start
          // and the second end; each !! throws if a string slot holds null.
          override fun createFromParcel(pc: Parcel): WalkingPath {
              return WalkingPath(
                  Distance.CREATOR.createFromParcel(pc), 
                  Location.CREATOR.createFromParcel(pc), 
                  Location.CREATOR.createFromParcel(pc), 
                  pc.readString()!!, 
                  pc.readString()!!, 
                  pc.readString()!!, 
                  WalkType.valueOf(pc.readString()!!)
                )
              }

          override fun newArray(size: Int): Array<WalkingPath?> = arrayOfNulls(size)
      }
  }
}
