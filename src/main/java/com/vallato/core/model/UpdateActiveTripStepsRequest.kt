package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Asks for the current steps of a running active trip, given where the user is now.
 */
data class UpdateActiveTripStepsRequest(
    @Json(name = "activeTripId") val activeTripId: String,
    @Json(name = "user") val user: LatLng? = null
)
