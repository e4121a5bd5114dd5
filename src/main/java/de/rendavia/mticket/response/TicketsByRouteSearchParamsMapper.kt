package de.rendavia.mticket.response

import com.vallato.core.model.Route
import com.vallato.router.RouteContext

/** The ticket search key for a route of the route details screen (TicketsRouting opens it). */
class TicketsByRouteSearchParamsMapper {

    fun map(route: Route, routeContext: RouteContext): NavigationScreenKeys =
        NavigationScreenKeys.SpecificRouteSearchRoute(route, routeContext)
}
