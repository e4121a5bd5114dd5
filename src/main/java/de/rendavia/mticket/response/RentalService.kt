/*
 * Declares the Retrofit endpoints for on-demand rentals. They cover listing rentals and their map
 * objects, and looking up providers. They also cover creating a booking, then reading it or
 * patching its trip or status by booking id, and fetching walking directions between two
 * coordinates. Every call returns ResponseCall except the map-objects call, which returns
 * PendingCall.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.CreateRentalBookingRequest
import com.vallato.core.model.ProvidersResponse
import com.vallato.core.model.RentalBooking
import com.vallato.core.model.RentalListRequest
import com.vallato.core.model.RentalListResponse
import com.vallato.core.model.RentalMapRequest
import com.vallato.core.model.RentalMapResponse
import com.vallato.core.model.UpdateRentalBookingStatusRequest
import com.vallato.core.model.UpdateRentalBookingTripRequest
import com.vallato.core.model.VehicleType
import com.vallato.core.model.WalkPathResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RentalService {
    // Rentals

    @POST("v1/ondemand/rental/list")
    fun getRentalList(
        @Body request: RentalListRequest
    ): ResponseCall<RentalListResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other endpoints here.
     */
    @POST("/v1/ondemand/rental/map/objects")
    fun getRentalMapObjects(
        @Body request: RentalMapRequest
    ): PendingCall<RentalMapResponse>

    /**
     * A null vehicleType drops that query parameter; providerIds is sent as one value exactly as
     * given.
     */
    @GET("v1/ondemand/rental/providers")
    fun getProviders(
        @Query("vehicleType") vehicleType: VehicleType?,
        @Query("providerIds") providerIds: String
    ): ResponseCall<ProvidersResponse>
    
    // Booking

    @POST("v1/ondemand/rental/bookings")
    fun createRentalBooking(
        @Body request: CreateRentalBookingRequest
    ): ResponseCall<RentalBooking>
    
    /**
     * Retrofit URL-encodes bookingId into the path segment.
     */
    @GET("v1/ondemand/rental/bookings/{bookingId}")
    fun getRentalBooking(
        @Path("bookingId") bookingId: String
    ): ResponseCall<RentalBooking>

    /**
     * Both PATCH calls return the updated booking.
     */
    @PATCH("v1/ondemand/rental/bookings/{bookingId}/trip")
    fun updateRentalBookingTrip(
        @Path("bookingId") bookingId: String,
        @Body request: UpdateRentalBookingTripRequest
    ): ResponseCall<RentalBooking>

    @PATCH("v1/ondemand/rental/bookings/{bookingId}/status")
    fun updateRentalBookingStatus(
        @Path("bookingId") bookingId: String,
        @Body request: UpdateRentalBookingStatusRequest
    ): ResponseCall<RentalBooking>

    // Walking path

    @GET("v1/directions/walking")
    fun getWalkingPath(
        @Query("start.Lat") startLat: Double,
        @Query("start.Lng") startLng: Double,
        @Query("end.Lat") endLat: Double,
        @Query("end.Lng") endLng: Double
    ): ResponseCall<WalkPathResponse>
}
