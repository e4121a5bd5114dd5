/*
 * Describes a vehicle zone read from JSON, with required id, provider, vehicle type, shape, holes,
 * return flag and color plus optional fields, and parcels it in a fixed order. Nullable strings
 * are written directly, while the nullable priority and return fee get an int flag first because
 * Parcel has no null int or double.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Zone(
        
        @Json(name = "id") val id: String,

        
        @Json(name = "providerId") val providerId: String,

        
        @Json(name = "vehicleType") val vehicleType: VehicleType,

        
        @Json(name = "shape") val shape: String,

        
        @Json(name = "holes") val holes: List<String>,

        
        @Json(name = "isReturnAllowed") val isReturnAllowed: Boolean,

        
        @Json(name = "color") val color: String,

        
        @Json(name = "name") val name: String? = null,  

        
        @Json(name = "priority") val priority: Int? = null,  

        
        @Json(name = "returnFee") val returnFee: Double? = null,  

        
        @Json(name = "currency") val currency: String? = null,  

        
        @Json(name = "zoneTypeId") val zoneTypeId: String? = null  

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(id)
      out.writeString(providerId)
      out.writeString(vehicleType.name)
      out.writeString(shape)
      out.writeStringList(holes)
      // The boolean goes out as 1 or 0; the reader treats any nonzero int as true.
      out.writeInt(if (isReturnAllowed) 1 else 0)
      out.writeString(color)
      out.writeString(name)
        // Optional numbers are written behind a presence flag
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        if (returnFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(returnFee)
        }
      out.writeString(currency)
      out.writeString(zoneTypeId)
  }

  companion object {
      @JvmField val CREATOR: Parcelable.Creator<Zone> = object : Parcelable.Creator<Zone> {

          // Reads back in writeToParcel's order; each optional number reads its flag and then its
          // value only when the flag is nonzero, so priority 5 is stored as 1 then 5 while a null
          // priority is stored as a lone 0. A null required string or holes list throws on !!.
          override fun createFromParcel(pc: Parcel): Zone {
              return Zone(
                  pc.readString()!!, 
                  pc.readString()!!, 
                  VehicleType.valueOf(pc.readString()!!), 
                  pc.readString()!!, 
                  pc.createStringArrayList()!!, 
                  pc.readInt() != 0, 
                  pc.readString()!!, 
                  pc.readString(), 
                    if (pc.readInt() == 0) null else pc.readInt(), 
                    if (pc.readInt() == 0) null else pc.readDouble(), 
                  pc.readString(), 
                  pc.readString()
                )
              }

          override fun newArray(size: Int): Array<Zone?> = arrayOfNulls(size)
      }
  }
}
