package de.rendavia.mticket.response

import com.vallato.core.model.CancelRideHailingBookingRequest
import com.vallato.core.model.CreateRideHailingBookingRequest
import com.vallato.core.model.CreateRideHailingBookingResponse
import com.vallato.core.model.RideHailingBooking
import com.vallato.core.model.UpdateRideHailingBookingRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Ride-hailing booking requests. A created booking may come back as a surge offer to confirm
 * instead of a booking; update and cancel answer with the changed booking.
 */
interface RideHailingBookingApi {

    @POST("v1/ondemand/ridehailing/bookings")
    fun createBooking(@Body request: CreateRideHailingBookingRequest): ResponseCall<CreateRideHailingBookingResponse>

    @POST("v1/ondemand/ridehailing/bookings/update")
    fun updateBooking(@Body request: UpdateRideHailingBookingRequest): ResponseCall<RideHailingBooking>

    @POST("v1/ondemand/ridehailing/bookings/cancel")
    fun cancelBooking(@Body request: CancelRideHailingBookingRequest): ResponseCall<RideHailingBooking>
}
