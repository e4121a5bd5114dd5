package de.rendavia.mticket.response

import com.vallato.core.model.VehicleType

/**
 * Which manuals a booked vehicle needs: its provider, type and model (subtype). The booking
 * screen looks the provider's manuals up by it.
 */
data class VehicleKey(
    val providerId: String,
    val vehicleType: VehicleType,
    val vehicleModel: String?,
)
