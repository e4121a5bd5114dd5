package de.rendavia.mticket.response

import com.vallato.core.model.DirectionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The walking route between two points, as the ride-hailing screens draw it from the user to the
 * pickup point.
 */
interface DirectionsService {

    @GET("v1/directions/walking")
    fun getDirections(
        @Query("start.Lat") startLat: Double,
        @Query("start.Lng") startLng: Double,
        @Query("end.Lat") endLat: Double,
        @Query("end.Lng") endLng: Double
    ): PendingCall<DirectionsResponse>
}
