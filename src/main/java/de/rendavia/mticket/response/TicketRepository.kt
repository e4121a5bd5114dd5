package de.rendavia.mticket.response

import com.vallato.core.model.ServerTime
import retrofit2.http.GET

/**
 * The server's clock. BookingTimeController asks it for the current time and counts on from
 * there; ResponseFactory creates it from the app's Retrofit.
 */
interface TicketRepository {
    @GET("v1/app/server/time")
    fun fetchServerTime(): PendingCall<ServerTime>
}
