package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Asks for the current steps of a running active trip, given where the user is now.
 */
data class UpdateActiveTripStepsRequest(
    @Named(name = "activeTripId") val activeTripId: String,
    @Named(name = "user") val user: LatLng? = null
)
