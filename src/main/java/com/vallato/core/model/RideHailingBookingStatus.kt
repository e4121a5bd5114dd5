package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * value and the Json name repeat the constant name, so renaming a constant changes the matching
 * string unless both are updated.
 */
enum class RideHailingBookingStatus(val value: String) {
    @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    @Json(name = "REQUESTING") REQUESTING("REQUESTING"),
    @Json(name = "DRIVER_ARRIVING") DRIVER_ARRIVING("DRIVER_ARRIVING"),
    @Json(name = "DRIVER_ARRIVED") DRIVER_ARRIVED("DRIVER_ARRIVED"),
    @Json(name = "CANCELLED") CANCELLED("CANCELLED"),
    @Json(name = "RIDING") RIDING("RIDING"),
    @Json(name = "FINISHED") FINISHED("FINISHED"),
    @Json(name = "NO_DRIVERS_AVAILABLE") NO_DRIVERS_AVAILABLE("NO_DRIVERS_AVAILABLE")
}
