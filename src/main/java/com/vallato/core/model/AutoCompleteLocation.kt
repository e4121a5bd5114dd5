/*
 * Holds one autocomplete result, which Moshi builds from the JSON keys named in the annotations,
 * and writes it into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Both sides handle every field in declaration
 * order. Each nullable list, and the coordinate, is preceded by an int flag: 0 means null and 1
 * means present. Adding, removing or reordering a field means changing both sides in the same way.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AutoCompleteLocation(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: LocationType,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "schedules") val schedules: List<ScheduleAtStop>? = null,
    @Json(name = "transports") val transports: List<Transport>? = null,
    @Json(name = "coordinate") val coordinate: LatLng? = null,
    @Json(name = "direction") val direction: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            // The enum is stored by its constant name. Renaming a LocationType constant makes
            // parcels written under the old name fail, because valueOf then throws
            // IllegalArgumentException.
            writeString(type.name)
            writeString(name)
            writeString(icon)
            writeString(address)
            // List layout: a null list writes only flag 0. Otherwise the code writes flag 1, the
            // element count, then each element in order. An empty list writes 1 then 0, and it
            // reads back as an empty list, not null.
            schedules.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { it.writeToParcel(out, flags) }
                }
            }
            transports.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { it.writeToParcel(out, flags) }
                }
            }
            // The coordinate has a presence flag but no count, because it is a single value.
            coordinate.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
            writeString(direction)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoCompleteLocation> {
            override fun createFromParcel(parcel: Parcel): AutoCompleteLocation {
                return parcel.run {
                    AutoCompleteLocation(
                        readString()!!,
                        LocationType.valueOf(readString()!!),
                        readString()!!,
                        readString(),
                        readString(),
                        if (readInt() == 0) null else {
                            val size = readInt()
                            val result = ArrayList<ScheduleAtStop>(size)
                            for (i in 0 until size) {
                                result.add(ScheduleAtStop.CREATOR.createFromParcel(parcel))
                            }
                            result
                        },
                        if (readInt() == 0) null else {
                            val size = readInt()
                            val result = ArrayList<Transport>(size)
                            for (i in 0 until size) {
                                result.add(Transport.CREATOR.createFromParcel(parcel))
                            }
                            result
                        },
                        if (readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
                        readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<AutoCompleteLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
