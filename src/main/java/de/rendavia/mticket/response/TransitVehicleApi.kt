/*
 * Retrofit GET endpoint that sends the schedule id, track id and direction as query parameters and
 * returns vehicle positions with their schedule as a PendingCall.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.TrackDirection
import com.vallato.core.model.TransitVehiclePositionsWithSchedule
import retrofit2.http.GET
import retrofit2.http.Query

interface TransitVehicleApi {

    @GET("v1/transit/vehicles")
    fun getTransitVehicles(
        @Query("scheduleId") scheduleId: String,
        @Query("trackId") trackId: String,
        @Query("direction") direction: TrackDirection
    ): PendingCall<TransitVehiclePositionsWithSchedule>
}
