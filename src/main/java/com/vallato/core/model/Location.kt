/*
 * Describes a place by a required coordinate plus an optional name and address. It is parsed from
 * JSON and parcelled as the coordinate's own data followed by two strings. getDisplayName chooses
 * the label to show.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Location(
        @Json(name = "coordinate")
        val coordinate: LatLng,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "address")
        val address: String? = null
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            // LatLng.CREATOR must read first because writeToParcel writes the coordinate before
            // name and address.
            override fun createFromParcel(source: Parcel) = Location(
                 coordinate = LatLng.CREATOR.createFromParcel(source),
                 name = source.readString(),
                 address = source.readString()
            )

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
         this.coordinate.writeToParcel(dest, flags)
         dest.writeString(this.name)
         dest.writeString(this.address)
    }
}
/**
 * Prefers name and falls back to address, returning null only when both are null; name null and
 * address "A" gives "A".
 */
fun Location.getDisplayName(): String? {
    return name ?: address
}
