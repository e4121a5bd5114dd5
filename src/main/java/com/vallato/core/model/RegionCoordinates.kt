/*
 * Pairs a center point with bounds, mapped from JSON by Moshi, and parcels them by letting each
 * nested object write itself in turn.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RegionCoordinates(
    @Json(name = "center")
    val center: LatLng,
    @Json(name = "bounds")
    val bounds: LatLngBounds
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        center.writeToParcel(out, flags)
        bounds.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionCoordinates> = object : Parcelable.Creator<RegionCoordinates> {
            // Kotlin evaluates constructor arguments left to right, so center is read before
            // bounds, matching the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): RegionCoordinates {
                return RegionCoordinates(
                    LatLng.CREATOR.createFromParcel(parcel),
                    LatLngBounds.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RegionCoordinates?> = arrayOfNulls(size)
        }
    }
}
