/*
 * Turns a Route into a ticket offer request, asks the remote source for matching offers, and runs
 * the whole mapping on the injected dispatcher. Each route segment keeps its id and times. A
 * segment with transit also carries the transport id and each stop's id and parent id. Any
 * Exception thrown while mapping or fetching is returned as Result.Failure wrapping Status.Failure
 * and is not thrown on.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.GetTicketProductOffersByRouteRequest
import com.vallato.core.model.Route
import com.vallato.core.model.RouteStop
import com.vallato.core.model.TicketProductOffersByRouteResponse
import com.vallato.core.model.TicketsRouteSegment
import com.vallato.core.model.TicketsRouteSegmentTransit
import com.vallato.networking.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TicketSearchRepository(private val ticketSearchRemoteSource: TicketProductOffersApi,
                             private val defaultDispatcher: CoroutineDispatcher) : TicketSearch {

    override suspend fun findOffersByRoute(route: Route): Result<TicketProductOffersByRouteResponse> =
            withContext(defaultDispatcher) {
                try {
                    // Segment order is kept, and a segment whose transit is null gets a null
                    // transit in the request.
                    val routeSegments = route.segments.map { routeSegment ->

                        TicketsRouteSegment(
                                routeSegment.id,
                                routeSegment.startTime,
                                routeSegment.endTime,
                                routeSegment.transit?.let { transit ->
                                    TicketsRouteSegmentTransit(
                                            transit.schedule.transportId,
                                            transit.stops.map { segmentTransitStop ->
                                                RouteStop(segmentTransitStop.stop.id, segmentTransitStop.stop.parentId)
                                            }
                                    )
                                }
                        )
                    }

                    val request = GetTicketProductOffersByRouteRequest(route.id, routeSegments)

                    // The fetch is a suspend call made inside the try, so its failures reach the
                    // catch below.
                    Result.Success(ticketSearchRemoteSource.fetchOffersByRoute(request))

                } catch (e: Exception) {
                    Result.Failure(Status.Failure(e))
                }
            }
}
