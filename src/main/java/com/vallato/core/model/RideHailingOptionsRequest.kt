package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * Request for the ride-hailing options between two places. Equal requests are not sent twice
 * while one is in flight.
 */
data class RideHailingOptionsRequest(
    @Json(name = "origin") val origin: Location,
    @Json(name = "destination") val destination: Location,
    @Json(name = "providerIds") val providerIds: List<String>,
    @Json(name = "passengerCount") val passengerCount: Int? = null,
    @Json(name = "wheelchairAccessible") val wheelchairAccessible: Boolean? = null
)
