/*
 * Wraps an optional WalkPath read from JSON and parcels it as an int flag, 0 for absent and 1 for
 * present, followed by the path's own fields only when present.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WalkPathResponse(
        
        @Json(name = "path") val path: WalkPath? = null  

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the optional path
        if (path == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            path.writeToParcel(out, flags)
        }
  }

  companion object {
      @JvmField val CREATOR: Parcelable.Creator<WalkPathResponse> = object : Parcelable.Creator<WalkPathResponse> {

          // Reads the flag before anything else, so the parcel must come from writeToParcel in the
          // same order; any nonzero flag, not only 1, counts as present and the WalkPath fields
          // are read next.
          override fun createFromParcel(pc: Parcel): WalkPathResponse {
              return WalkPathResponse(
                  if (pc.readInt() == 0) null else WalkPath.CREATOR.createFromParcel(pc)
                )
              }

          override fun newArray(size: Int): Array<WalkPathResponse?> = arrayOfNulls(size)
      }
  }
}
