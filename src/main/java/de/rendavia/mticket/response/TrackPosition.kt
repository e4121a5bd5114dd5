package de.rendavia.mticket.response

import com.vallato.core.model.LatLng

/**
 * A point of a resampled vehicle track ([TrackResamplerKt.resampleTrack]) with the heading, in
 * degrees, that a vehicle has there.
 */
data class TrackPosition(
    val location: LatLng,
    val angle: Double,
)
