package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.mapannotation.model.EntranceType

/**
 * A station entrance or exit on the map, drawn by [PlatformGateRenderer].
 */
data class PlatformGateModel(
    val gateType: EntranceType,
    val position: LatLng,
)
