/*
 * Holds a rectangle given by its north-east and south-west corners. It is parsed from JSON and
 * parcelled by nesting each corner as a LatLng parcelable.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LatLngBounds(
    @Json(name = "northEast") val northEast: LatLng,
    @Json(name = "southWest") val southWest: LatLng,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(northEast, flags)
        out.writeParcelable(southWest, flags)
    }

    // Written by hand, not by @Parcelize, so that other models can read a nested LatLngBounds through
    // LatLngBounds.CREATOR.
    companion object CREATOR : Parcelable.Creator<LatLngBounds> {
        override fun createFromParcel(parcel: Parcel) = LatLngBounds(
            parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)!!,
            parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<LatLngBounds?> = arrayOfNulls(size)
    }
}
