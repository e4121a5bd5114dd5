package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * Each constant's value and serialized name equal its own identifier. Renaming a constant
 * therefore needs both strings updated to match.
 */
enum class VehicleFuel(val value: String) {
    @Named(name = "ELECTRIC") ELECTRIC("ELECTRIC"),
    @Named(name = "DIESEL") DIESEL("DIESEL"),
    @Named(name = "PETROL") PETROL("PETROL"),
    @Named(name = "GAS") GAS("GAS"),
    @Named(name = "HYBRID") HYBRID("HYBRID"),
    @Named(name = "ICE_HYBRID") ICE_HYBRID("ICE_HYBRID"),
    @Named(name = "PLUG_IN_HYBRID") PLUG_IN_HYBRID("PLUG_IN_HYBRID"),
    @Named(name = "HYDROGEN") HYDROGEN("HYDROGEN")
}
