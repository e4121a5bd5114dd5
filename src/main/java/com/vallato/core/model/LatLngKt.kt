/*
 * Converts a Location to a LatLng. It also measures metres between two LatLngs by wrapping each in
 * a Location and calling Location.distanceTo.
 */
@file:JvmName("LatLngKt")

package com.vallato.core.model

import android.location.Location

fun LatLng.distanceMetersTo(other: LatLng): Float {
    val location = Location("").apply {
        latitude = lat
        longitude = lng
    }
    val otherLocation = Location("").apply {
        latitude = other.lat
        longitude = other.lng
    }
    return location.distanceTo(otherLocation)
}

fun Location.toLatLng(): LatLng {
    return LatLng(
        lat = latitude,
        lng = longitude,
    )
}
