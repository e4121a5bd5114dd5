/*
 * Holds whether a service is operating, its zones and two message strings, read from JSON by Moshi
 * and carried in a Parcel. createFromParcel must read in the order writeToParcel writes: the flag,
 * the zone count, the zones, then the two strings.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OperationRestrictions(
    @Json(name = "isOperating") val isOperating: Boolean,
    @Json(name = "zones") val zones: List<Zone>,
    @Json(name = "restrictionsInfoMessage") val restrictionsInfoMessage: String,
    @Json(name = "notOperatingReason") val notOperatingReason: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OperationRestrictions> {
        override fun createFromParcel(parcel: Parcel): OperationRestrictions {
            // The Boolean travels as an Int: writeToParcel stores 1 for true and 0 for false, and
            // any nonzero value reads back as true.
            val isOperating = parcel.readInt() != 0
            val zonesSize = parcel.readInt()
            val zones = (0 until zonesSize).map {
                Zone.CREATOR.createFromParcel(parcel)
            }
            // Both strings are read with !!, so a null in either slot throws while the object is
            // being rebuilt.
            return OperationRestrictions(
                isOperating = isOperating,
                zones = zones,
                restrictionsInfoMessage = parcel.readString()!!,
                notOperatingReason = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OperationRestrictions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isOperating) 1 else 0)
        out.writeInt(zones.size)
        zones.forEach { it.writeToParcel(out, flags) }
        out.writeString(restrictionsInfoMessage)
        out.writeString(notOperatingReason)
    }
}
