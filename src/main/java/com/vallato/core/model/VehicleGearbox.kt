/*
 * Gearbox type, serialized by Moshi as the same string held in value.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class VehicleGearbox(val value: String) {
    @Json(name = "AUTOMATIC") AUTOMATIC("AUTOMATIC"),
    @Json(name = "MANUAL") MANUAL("MANUAL")
}
