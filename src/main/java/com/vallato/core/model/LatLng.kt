package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Latitude and longitude in degrees, kept as plain doubles with no range check.
 */
data class LatLng(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    override fun describeContents() = 0

    // Written by hand, not by @Parcelize, so that other models can read a nested LatLng through
    // LatLng.CREATOR.
    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel) = LatLng(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
    }
}
