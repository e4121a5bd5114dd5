package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * The serialized name and value equal the constant identifier for both entries.
 */
enum class VehicleGearbox(val value: String) {
    @Named(name = "AUTOMATIC") AUTOMATIC("AUTOMATIC"),
    @Named(name = "MANUAL") MANUAL("MANUAL")
}
