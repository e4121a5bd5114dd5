/*
 * Declares the Retrofit endpoints for nearby transit stops and for listing, buying, activating,
 * refunding and acknowledging tickets. Each method returns a `ResponseCall` for the caller to
 * execute. Request objects are sent as the body, and filters go as query parameters.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.AcknowledgeShownRequest
import com.vallato.core.model.ActivateTicketRequest
import com.vallato.core.model.EmptySuccessResponse
import com.vallato.core.model.StopWithSchedulesWithDepartures
import com.vallato.core.model.TicketBuyRequest
import com.vallato.core.model.TicketBuyResponse
import com.vallato.core.model.TicketProductResponse
import com.vallato.core.model.TicketRefundRequest
import com.vallato.core.model.TicketRefundResponse
import com.vallato.core.model.TicketsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TicketsApi {

    /**
     * The coordinates are sent as the `lat` and `lng` query parameters.
     */
    @GET("v1/transit/stops/nearby")
    fun getNearbyStops(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): ResponseCall<List<StopWithSchedulesWithDepartures>>

    @POST("v1/tickets/refund")
    fun refundTicket(@Body request: TicketRefundRequest): ResponseCall<TicketRefundResponse>

    @POST("v1/tickets/activate")
    fun activateTicket(@Body request: ActivateTicketRequest): ResponseCall<TicketsResponse>

    /**
     * Expired tickets are left out unless `includeExpired` is passed as true.
     */
    @GET("v1/tickets")
    fun tickets(@Query("includeExpiredTickets") includeExpired: Boolean = false): ResponseCall<TicketsResponse>

    @POST("v1/tickets/buy")
    fun buyTicket(@Body buyTicketRequest: TicketBuyRequest): ResponseCall<TicketBuyResponse>

    /**
     * Retrofit omits a null query parameter, so a null `subregionKey` requests products without a
     * `subregionId` filter.
     */
    @GET("v1/tickets/products")
    fun getTicketProducts(
        @Query("subregionId") subregionKey: String?
    ): ResponseCall<TicketProductResponse>

    @POST("v1/tickets/acknowledge/shown")
    fun acknowledgeShown(@Body request: AcknowledgeShownRequest): ResponseCall<EmptySuccessResponse>
}
