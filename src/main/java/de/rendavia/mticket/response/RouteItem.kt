package de.rendavia.mticket.response

import com.vallato.core.model.Route

/**
 * A route result row: the route, the time the search ran at, whether it searched from now (times
 * then count down live), and what a tap does.
 */
data class RouteItem(
    val route: Route,
    val searchTimestamp: Long,
    val isLive: Boolean,
    val onClick: () -> Unit,
)
