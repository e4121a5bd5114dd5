package de.rendavia.mticket.response

/** The route search endpoints are those of [TransitApi]. */
typealias RouteSearchService = TransitApi
