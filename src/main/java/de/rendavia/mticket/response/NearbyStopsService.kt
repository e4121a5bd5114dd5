/*
 * Retrofit declaration of the nearby stops request: a GET whose coordinate goes out as the lat and
 * lng query parameters.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.NearbyStopsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Stops with their schedules around a coordinate.
 */
interface NearbyStopsService {
    @GET("v1/transit/stops/schedules/nearby")
    fun fetchNearbyStops(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
    ): ResponseCall<NearbyStopsResponse>
}
