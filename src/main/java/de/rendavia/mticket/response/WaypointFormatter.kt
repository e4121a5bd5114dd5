package de.rendavia.mticket.response

import android.content.Context
import com.vallato.routesearch.model.RouteWaypoint

/**
 * The text a ride-hailing screen shows for a pickup or destination: the waypoint's name, else the
 * place's name or address, else what kind of place it is (RouteWaypointLabel).
 */
class WaypointFormatter(private val context: Context) {

    fun format(waypoint: RouteWaypoint): String = RouteWaypointLabel.describeWaypoint(waypoint, context)

    fun formatFrom(waypoint: RouteWaypoint): String = format(waypoint)

    fun formatTo(waypoint: RouteWaypoint): String = format(waypoint)

    fun fromText(waypoint: RouteWaypoint): String = format(waypoint)

    fun toText(waypoint: RouteWaypoint): String = format(waypoint)
}
