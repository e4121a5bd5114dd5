package de.rendavia.mticket.response

import com.vallato.core.model.TransitTripResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface; both query parameters are required and sent as given.
 */
interface TransitTripApi {
    /**
     * @param tripId Trip ID
     * @param stopId Stop ID
     */
    @GET("v1/transit/trip/realtime")
    fun fetchTripRealtime(
        @Query("tripId") tripId: String,
        @Query("stopId") stopId: String
    ): PendingCall<TransitTripResponse>
}
