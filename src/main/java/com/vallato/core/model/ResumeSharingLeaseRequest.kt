package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Request for resuming a paused shared lease; the user location is sent only for vehicles that
 * require it.
 */
data class ResumeSharingLeaseRequest(
        @Named(name = "bookingId") val bookingId: String,
        @Named(name = "providerId") val providerId: String? = null,
        @Named(name = "userLocation") val userLocation: LatLng? = null
)
