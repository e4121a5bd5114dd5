/*
 * Tests inclusively whether a point lies inside bounds, checking latitude and longitude
 * separately.
 */
@file:JvmName("LatLngBoundsKt")

package com.vallato.core.model

fun LatLngBounds.contains(latLng: LatLng): Boolean {
    return containsLatitude(latLng.lat) && containsLongitude(latLng.lng)
}

private fun LatLngBounds.containsLatitude(lat: Double): Boolean {
    return southWest.lat <= lat && lat <= northEast.lat
}

private fun LatLngBounds.containsLongitude(lng: Double): Boolean {
    // For example, southWest.lng 170 and northEast.lng -170 take the else branch, where 175 and
    // -175 match but 0 does not.
    return if (southWest.lng <= northEast.lng) {
        southWest.lng <= lng && lng <= northEast.lng
    } else {
        // Bounds wrap around the 180th meridian
        southWest.lng <= lng || lng <= northEast.lng
    }
}
