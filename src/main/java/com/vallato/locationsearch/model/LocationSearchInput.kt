/*
 * Carries the request that starts a location search: the kind of search, a string resource for the
 * hint, and an optional location and zone list. Its parcel layout is written by hand, so
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.vallato.locationsearch.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.vallato.core.model.Location
import com.vallato.core.model.Zone

data class LocationSearchInput(
    val type: Type,
    @StringRes val hint: Int,
    val location: Location? = null,
    val zones: List<Zone>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is stored by name, and createFromParcel rebuilds it with valueOf, which throws
        // on a name that matches no constant.
        dest.writeString(type.name)
        dest.writeInt(hint)
        // Each nullable field is preceded by a flag int, 0 for null and 1 for present, which the
        // reader checks before it reads that field.
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (zones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written before the zones so that the reader loops exactly that many
            // times. For example, an empty list writes flag 1 and then count 0.
            dest.writeInt(zones.size)
            zones.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSearchInput> = object : Parcelable.Creator<LocationSearchInput> {
            override fun createFromParcel(source: Parcel): LocationSearchInput {
                val type = Type.valueOf(source.readString()!!)
                val hint = source.readInt()
                val location = if (source.readInt() == 0) {
                    null
                } else {
                    Location.CREATOR.createFromParcel(source)
                }
                val zones = if (source.readInt() == 0) {
                    null
                } else {
                    val numZones = source.readInt()
                    val zones = ArrayList<Zone>(numZones)
                    for (i in 0 until numZones) {
                        val zone = Zone.CREATOR.createFromParcel(source)
                        zones.add(zone)
                    }
                    zones
                }
                return LocationSearchInput(type, hint, location, zones)
            }

            override fun newArray(size: Int) = arrayOfNulls<LocationSearchInput>(size)
        }
    }

    enum class Type {
        FROM,
        TO,
        SET_HOME,
        SET_WORK,
        SET_FAVORITE
    }
}
