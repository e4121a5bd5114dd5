/*
 * Describes a transit stop with nested child stops, exits and transports, mapped from JSON by
 * Moshi through the @Json names and flattened into a Parcel. writeToParcel and
 * CREATOR.createFromParcel mirror each other field by field with no tags or markers, so the read
 * order must match the write order exactly; adding or moving a field on one side alone shifts
 * every later read. Child stops and exits recurse through the same CREATOR and writeToParcel.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Stop(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "regionId") val regionId: String,
    @Json(name = "location") val location: LatLng,
    @Json(name = "type") val type: StopType,
    @Json(name = "children") val children: List<Stop>,
    @Json(name = "exits") val exits: List<Stop>,
    @Json(name = "transports") val transports: List<Transport>,
    @Json(name = "transportIds") val transportIds: List<String>,
    @Json(name = "address") val address: String? = null,
    @Json(name = "direction") val direction: String? = null,
    @Json(name = "parentId") val parentId: String? = null,
    @Json(name = "zoneId") val zoneId: String? = null,
    @Json(name = "platformCode") val platformCode: String? = null,
    @Json(name = "platformName") val platformName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stop> = object : Parcelable.Creator<Stop> {
            override fun createFromParcel(parcel: Parcel): Stop {
                // Reads fields in exactly the order writeToParcel wrote them; location is read in
                // place by LatLng's CREATOR, and type is rebuilt with valueOf, which throws if the
                // name is not a StopType constant.
                return Stop(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    regionId = parcel.readString()!!,
                    location = LatLng.CREATOR.createFromParcel(parcel),
                    type = StopType.valueOf(parcel.readString()!!),
                    children = parcel.readInt().let { size ->
                        ArrayList<Stop>(size).apply {
                            // Each list is read as a count followed by that many elements, for
                            // example a stored 2 followed by two full Stop records; each child
                            // record carries its own nested children, exits and transports.
                            for (i in 0 until size) add(CREATOR.createFromParcel(parcel))
                        }
                    },
                    exits = parcel.readInt().let { size ->
                        ArrayList<Stop>(size).apply {
                            for (i in 0 until size) add(CREATOR.createFromParcel(parcel))
                        }
                    },
                    transports = parcel.readInt().let { size ->
                        ArrayList<Transport>(size).apply {
                            // Transport elements are read with Transport's CREATOR, matching the
                            // writeToParcel calls made for each transport.
                            for (i in 0 until size) add(Transport.CREATOR.createFromParcel(parcel))
                        }
                    },
                    transportIds = parcel.createStringArrayList()!!,
                    address = parcel.readString(),
                    direction = parcel.readString(),
                    parentId = parcel.readString(),
                    zoneId = parcel.readString(),
                    platformCode = parcel.readString(),
                    platformName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Stop?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(regionId)
        // Written inline with no marker, so LatLng.CREATOR must consume exactly what this writes.
        location.writeToParcel(dest, flags)
        // Stored by enum name, not ordinal, and read back with valueOf.
        dest.writeString(type.name)
        // The size prefix tells createFromParcel how many nested records follow; an empty list
        // writes only 0.
        dest.writeInt(children.size)
        children.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(exits.size)
        exits.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(transports.size)
        transports.forEach {
            it.writeToParcel(dest, flags)
        }
        // writeStringList stores its own count, which createStringArrayList reads back.
        dest.writeStringList(transportIds)
        // Nullable fields use writeString, and readString returns null where null was written.
        dest.writeString(address)
        dest.writeString(direction)
        dest.writeString(parentId)
        dest.writeString(zoneId)
        dest.writeString(platformCode)
        dest.writeString(platformName)
    }
}
