/*
 * Declares Retrofit endpoints for finding nearby stops and for looking up ticket products along a
 * route. The nearby lookup sends latitude and longitude as query parameters, while both route
 * lookups post a request object as the body. Two endpoints return a ResponseCall wrapper, and the
 * offers endpoint suspends and yields the parsed body.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.GetProductsByRouteRequest
import com.vallato.core.model.GetTicketProductOffersByRouteRequest
import com.vallato.core.model.StopWithSchedulesWithDepartures
import com.vallato.core.model.TicketProductOffersByRouteResponse
import com.vallato.core.model.TicketProductResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TransitTicketApi {
    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path; the
     * POST paths below start with a slash and resolve from the host root.
     */
    @GET("v1/transit/stops/nearby")
    fun getNearbyStops(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
    ): ResponseCall<List<StopWithSchedulesWithDepartures>>

    /**
     * Suspending call returning the body directly, unlike the other two endpoints which return a
     * wrapped ResponseCall result.
     */
    @POST("/v1/tickets/products/offers/by-route")
    suspend fun getTicketProductOffersByRoute(
        @Body request: GetTicketProductOffersByRouteRequest
    ): TicketProductOffersByRouteResponse

    /**
     * This call does not suspend, so it returns a ResponseCall wrapper rather than the parsed
     * response.
     */
    @POST("/v1/tickets/products/by-route")
    fun getProductsByRoute(
        @Body request: GetProductsByRouteRequest
    ): ResponseCall<TicketProductResponse>
}
