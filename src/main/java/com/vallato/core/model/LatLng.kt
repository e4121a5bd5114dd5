package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Latitude and longitude in degrees, kept as plain doubles with no range check.
 */
@Parcelize
data class LatLng(
    @Named(name = "lat") val lat: Double,
    @Named(name = "lng") val lng: Double,
) : Parcelable {
}
