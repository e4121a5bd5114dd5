/*
 * Describes a latitude and longitude box by its four edges, mapped from JSON by Moshi and parceled
 * as four doubles.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PlatformLatLngBounds(
    @Json(name = "southLat")
    val southLat: Double,

    @Json(name = "northLat")
    val northLat: Double,

    @Json(name = "westLng")
    val westLng: Double,

    @Json(name = "eastLng")
    val eastLng: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is south, north, west, east, and the reader has no field tags, so swapping two
     * writes such as southLat and northLat would silently swap those edges on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(southLat)
        out.writeDouble(northLat)
        out.writeDouble(westLng)
        out.writeDouble(eastLng)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlatformLatLngBounds> =
            object : Parcelable.Creator<PlatformLatLngBounds> {

                override fun newArray(size: Int): Array<PlatformLatLngBounds?> {
                    return arrayOfNulls(size)
                }

                // No range or ordering checks are made, so whatever four doubles were written,
                // including NaN, are restored.
                override fun createFromParcel(parcel: Parcel): PlatformLatLngBounds {
                    return PlatformLatLngBounds(
                        southLat = parcel.readDouble(),
                        northLat = parcel.readDouble(),
                        westLng = parcel.readDouble(),
                        eastLng = parcel.readDouble()
                    )
                }
            }
    }
}
