package de.rendavia.mticket.response

import com.vallato.core.model.Config
import com.vallato.core.model.LatLng
import com.vallato.core.model.Region
import com.vallato.core.model.contains

/** The first region of [config] whose bounds hold [latLng], in config order; null when none does. */
fun findRegion(config: Config, latLng: LatLng): Region? =
    config.regions.firstOrNull { it.coordinates.bounds.contains(latLng) }
