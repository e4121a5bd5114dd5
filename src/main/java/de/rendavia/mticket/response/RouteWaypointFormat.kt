package de.rendavia.mticket.response

import android.content.Context
import com.vallato.routesearch.model.RouteWaypoint

/**
 * The text a route search field shows for this waypoint: its name, else its place's name, else
 * what kind of place it is (see [RouteWaypointLabel.describeWaypoint]). Null without a context,
 * as a fragment has none once detached.
 */
fun RouteWaypoint.format(context: Context?): String? =
    context?.let { RouteWaypointLabel.describeWaypoint(this, it) }
