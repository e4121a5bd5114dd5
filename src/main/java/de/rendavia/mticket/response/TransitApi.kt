/*
 * Declares the Retrofit endpoints for transit data: the server clock, live positions for a list of
 * schedule track directions, a single sharing vehicle looked up by provider and vehicle id, and
 * route search.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.OnDemandVehicleResponse
import com.vallato.core.model.RouteSearchResponse
import com.vallato.core.model.ScheduleTrackDirectionItem
import com.vallato.core.model.ServerTime
import com.vallato.core.model.TransitVehiclePositionsWithSchedule
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body

interface TransitApi {
    // Transit

    @GET("v1/app/server/time")
    fun serverTime(): ResponseCall<ServerTime>

    /**
     * The direction list goes in the request body, which is why this read is a POST.
     */
    @POST("v1/transit/vehicles")
    fun vehiclePositions(
        @Body request: List<ScheduleTrackDirectionItem>
    ): ResponseCall<List<TransitVehiclePositionsWithSchedule>>

    /**
     * Both ids are required query values.
     */
    @GET("v1/ondemand/sharing/vehicle")
    fun onDemandVehicle(
        @Query("providerId") providerId: String,
        @Query("vehicleId") vehicleId: String
    ): ResponseCall<OnDemandVehicleResponse>

    // Route planner

    @GET("v2/routes")
    fun searchRoutes(
        @Query("searchId") searchId: String,
        @Query("startLat") startLat: Double,
        @Query("startLng") startLng: Double,
        @Query("startName") startName: String?,
        @Query("endLat") endLat: Double,
        @Query("endLng") endLng: Double,
        @Query("endName") endName: String,
        @Query("time") plannedTime: String?,
        @Query("isArrival") isArrivalTime: Boolean,
        @Query("abFlags") abFlagIds: String,
        @Query("criteriaTag") routeCriteriaId: String
    ): ResponseCall<RouteSearchResponse>
}
