package com.vallato.routesearch.details

import com.vallato.core.model.RouteSegmentSharing
import com.vallato.core.model.RouteSegmentSharingStation
import com.vallato.core.model.VehicleGroup

/**
 * The station of a sharing segment as the vehicle group of the segment's provider, the form the
 * station screen and the map's station markers take.
 */
internal fun RouteSegmentSharingStation.vehicleGroup(segment: RouteSegmentSharing): VehicleGroup =
    RouteDetailsKt.vehicleGroup(this, segment)
