/*
 * Holds a zone's title, details and optional icon as read from JSON, and parcels the three strings
 * in that order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ZoneDescription(
        
        @Json(name = "title") val title: String,

        
        @Json(name = "details") val details: String,

        
        @Json(name = "icon") val icon: String? = null  

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The icon may be null and is written as is, since writeString accepts null; createFromParcel
     * keeps it nullable while the two required strings are checked with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(title)
      out.writeString(details)
      out.writeString(icon)
  }

  companion object {
      @JvmField val CREATOR: Parcelable.Creator<ZoneDescription> = object : Parcelable.Creator<ZoneDescription> {

          override fun createFromParcel(pc: Parcel): ZoneDescription {
              return ZoneDescription(
                  pc.readString()!!, 
                  pc.readString()!!, 
                  pc.readString()
                )
              }

          override fun newArray(size: Int): Array<ZoneDescription?> = arrayOfNulls(size)
      }
  }
}
