/*
 * Declares a Retrofit GET on v1/bookings that yields a ResponseCall of BookingsResponse.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.BookingsResponse
import retrofit2.http.GET

interface BookingsApi {
    @GET("v1/bookings")
    fun getBookings(): ResponseCall<BookingsResponse>
}
