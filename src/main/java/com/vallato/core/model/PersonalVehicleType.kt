/*
 * Lists three vehicle kinds, and Moshi serializes each under a JSON name equal to its value
 * string.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class PersonalVehicleType(val value: String) {
    @Json(name = "BICYCLE")
    BICYCLE("BICYCLE"),

    @Json(name = "KICK_SCOOTER")
    KICK_SCOOTER("KICK_SCOOTER"),

    @Json(name = "CAR")
    CAR("CAR")
}
