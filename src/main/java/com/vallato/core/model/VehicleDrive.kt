package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * The value repeats the constant name, so name and value agree for every entry.
 */
enum class VehicleDrive(val value: String) {
    @Named(name = "ALL_WHEEL_DRIVE") ALL_WHEEL_DRIVE("ALL_WHEEL_DRIVE"),
    @Named(name = "FRONT_WHEEL_DRIVE") FRONT_WHEEL_DRIVE("FRONT_WHEEL_DRIVE"),
    @Named(name = "REAR_WHEEL_DRIVE") REAR_WHEEL_DRIVE("REAR_WHEEL_DRIVE")
}
