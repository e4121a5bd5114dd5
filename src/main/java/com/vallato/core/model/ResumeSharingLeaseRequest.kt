package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Request for resuming a paused shared lease; the user location is sent only for vehicles that
 * require it.
 */
data class ResumeSharingLeaseRequest(
        @Json(name = "bookingId") val bookingId: String,
        @Json(name = "providerId") val providerId: String? = null,
        @Json(name = "userLocation") val userLocation: LatLng? = null
)
