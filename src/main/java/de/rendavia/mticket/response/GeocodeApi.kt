/*
 * Declares two Retrofit POST endpoints for transit data: nearby stops and map objects. Their paths
 * start with '/', so Retrofit resolves them from the host root and drops any path segments of the
 * base URL.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.NearbyStopsResponse
import com.vallato.core.model.StopsWithScheduleNearbyRequest
import com.vallato.core.model.TransitMapObjectsRequest
import com.vallato.core.model.TransitMapObjectsResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths here start with '/', unlike the relative paths in AuthApi and PaymentsService.
 */
interface GeocodeApi {
    @POST("/v1/transit/stops/schedules/nearby/realtime")
    fun fetchNearby(@Body body: StopsWithScheduleNearbyRequest): ResponseCall<NearbyStopsResponse>

    @POST("/v1/transit/map/objects")
    fun getTransitMapObjects(@Body body: TransitMapObjectsRequest): ResponseCall<TransitMapObjectsResponse>
}
