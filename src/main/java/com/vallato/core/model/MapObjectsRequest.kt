/*
 * Describes a map area by its northEast and southWest corners, mapped from JSON by Moshi. Each
 * corner parcels itself through LatLng, and the reader rebuilds northEast before southWest to
 * match the write order.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MapObjectsRequest(
    @Json(name = "northEast") val northEast: LatLng,
    @Json(name = "southWest") val southWest: LatLng
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        northEast.writeToParcel(dest, flags)
        southWest.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MapObjectsRequest> {
        override fun createFromParcel(parcel: Parcel): MapObjectsRequest {
            // Named arguments are evaluated in the order written, so northEast takes the first
            // LatLng in the parcel.
            return MapObjectsRequest(
                northEast = LatLng.CREATOR.createFromParcel(parcel),
                southWest = LatLng.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapObjectsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
