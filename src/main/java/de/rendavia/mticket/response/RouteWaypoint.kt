package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import com.vallato.core.model.LatLng

/**
 * A map marker for a route's start or end, drawn with [iconRes] at [position].
 */
data class RouteWaypoint(
    @DrawableRes val iconRes: Int,
    val position: LatLng,
)
