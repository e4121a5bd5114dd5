package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * value and the Named name repeat the constant name, so renaming a constant changes the matching
 * string unless both are updated.
 */
enum class RideHailingBookingStatus(val value: String) {
    @Named(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    @Named(name = "REQUESTING") REQUESTING("REQUESTING"),
    @Named(name = "DRIVER_ARRIVING") DRIVER_ARRIVING("DRIVER_ARRIVING"),
    @Named(name = "DRIVER_ARRIVED") DRIVER_ARRIVED("DRIVER_ARRIVED"),
    @Named(name = "CANCELLED") CANCELLED("CANCELLED"),
    @Named(name = "RIDING") RIDING("RIDING"),
    @Named(name = "FINISHED") FINISHED("FINISHED"),
    @Named(name = "NO_DRIVERS_AVAILABLE") NO_DRIVERS_AVAILABLE("NO_DRIVERS_AVAILABLE")
}
