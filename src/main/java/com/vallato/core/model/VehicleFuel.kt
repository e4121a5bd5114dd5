/*
 * Fuel types for a vehicle. Moshi maps each one to a JSON string equal to its constant name, and
 * value repeats that string for callers that need it raw.
 */
package com.vallato.core.model

import com.squareup.moshi.Json

enum class VehicleFuel(val value: String) {
    @Json(name = "ELECTRIC") ELECTRIC("ELECTRIC"),
    @Json(name = "DIESEL") DIESEL("DIESEL"),
    @Json(name = "PETROL") PETROL("PETROL"),
    @Json(name = "GAS") GAS("GAS"),
    @Json(name = "HYBRID") HYBRID("HYBRID"),
    @Json(name = "ICE_HYBRID") ICE_HYBRID("ICE_HYBRID"),
    @Json(name = "PLUG_IN_HYBRID") PLUG_IN_HYBRID("PLUG_IN_HYBRID"),
    @Json(name = "HYDROGEN") HYDROGEN("HYDROGEN")
}
