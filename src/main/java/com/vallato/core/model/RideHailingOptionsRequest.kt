package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Request for the ride-hailing options between two places. Equal requests are not sent twice
 * while one is in flight.
 */
data class RideHailingOptionsRequest(
    @Named(name = "origin") val origin: Location,
    @Named(name = "destination") val destination: Location,
    @Named(name = "providerIds") val providerIds: List<String>,
    @Named(name = "passengerCount") val passengerCount: Int? = null,
    @Named(name = "wheelchairAccessible") val wheelchairAccessible: Boolean? = null
)
