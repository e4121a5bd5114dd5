package de.rendavia.mticket.response

import com.vallato.core.model.Zone
import com.vallato.routesearch.model.RouteWaypoint

/** Whether a pickup lies where a product operates. */
object ZoneCoverage {

    /** True when [waypoint] lies in one of [zones]; no zones (null or empty) cover everything. */
    fun covers(waypoint: RouteWaypoint, zones: List<Zone>?): Boolean =
        zones.isNullOrEmpty() || zones.any { zone ->
            GeoPolygonUtils.containsLocation(waypoint.location.coordinate, decodePolyline(zone.shape), false)
        }
}
