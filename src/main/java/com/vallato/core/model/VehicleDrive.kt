/*
 * Drive types, which Moshi maps to JSON strings equal to the constant names, also held in value.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class VehicleDrive(val value: String) {
    @Json(name = "ALL_WHEEL_DRIVE") ALL_WHEEL_DRIVE("ALL_WHEEL_DRIVE"),
    @Json(name = "FRONT_WHEEL_DRIVE") FRONT_WHEEL_DRIVE("FRONT_WHEEL_DRIVE"),
    @Json(name = "REAR_WHEEL_DRIVE") REAR_WHEEL_DRIVE("REAR_WHEEL_DRIVE")
}
