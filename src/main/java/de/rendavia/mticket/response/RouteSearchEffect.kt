package de.rendavia.mticket.response

import com.vallato.core.model.Disruption
import com.vallato.core.model.Route
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.router.RouteContext
import com.vallato.routesearch.search.RegionTime

/**
 * The one pending side effect of the route search state (RouteSearchState2), which the route
 * search screen runs.
 */
sealed class RouteSearchEffect {

    /** Searches the routes, one request per tab criteria tag, under a new search id. */
    data class Search(val searchId: String, val requests: Set<RoutesRequest>) : RouteSearchEffect()

    /** Opens the place search for the origin or the destination. */
    data class ShowLocationSearch(val input: LocationSearchInput) : RouteSearchEffect()

    /** Opens the time picker on the current time setting. */
    data class ShowTimePicker(val timeIsArrival: Boolean, val time: RegionTime?) : RouteSearchEffect()

    /** Opens the details of an available route. */
    data class RouteSelected(val route: Route, val context: RouteContext) : RouteSearchEffect()

    /** Shows the disruption of a route that is not available. */
    data class ShowDisruption(val disruption: Disruption) : RouteSearchEffect()

    /** Shows the source of the sustainability figures. */
    data class ShowSustainabilityDetails(val details: SustainabilitySourceDetails) : RouteSearchEffect()
}
