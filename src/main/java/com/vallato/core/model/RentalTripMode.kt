package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * value mirrors each constant's name and its Json key.
 */
enum class RentalTripMode(val value: String) {

    @Json(name = "NONE")
    NONE("NONE"),

    @Json(name = "ROUND_TRIP")
    ROUND_TRIP("ROUND_TRIP"),

    @Json(name = "ONE_WAY_TRIP")
    ONE_WAY_TRIP("ONE_WAY_TRIP")
}
