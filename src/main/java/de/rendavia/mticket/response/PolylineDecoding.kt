package de.rendavia.mticket.response

import com.vallato.core.model.LatLng

/** The points of an encoded polyline, as Kotlin callers name [PolylineKt.decodePolyline]. */
fun decodePolyline(encoded: String): List<LatLng> = PolylineKt.decodePolyline(encoded)

@JvmName("decodePolylineOf")
fun String.decodePolyline(): List<LatLng> = PolylineKt.decodePolyline(this)
