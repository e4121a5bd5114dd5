/*
 * A Step that wraps a RouteSegmentRideHailing together with its from and to Locations and a
 * segment index.
 */
package com.vallato.routesearch.model.trl

import com.vallato.core.model.Location
import com.vallato.core.model.RouteSegmentRideHailing

class RideHailingStep(
    override val segmentIndex: Int,
    val segment: RouteSegmentRideHailing,
    val from: Location,
    val to: Location
) : Step()
