package de.rendavia.mticket.response

import com.vallato.core.model.TrackDirection
import com.vallato.core.model.TransitVehiclePositionsWithSchedule
import retrofit2.http.GET as HttpGet
import retrofit2.http.Query as QueryParam

interface TransitVehicleApi {

    /**
     * All three values go as query parameters and are required.
     */
    @HttpGet("v1/transit/vehicles")
    fun getTransitVehicles(
        @QueryParam("scheduleId") scheduleId: String,
        @QueryParam("trackId") trackId: String,
        @QueryParam("direction") direction: TrackDirection
    ): PendingCall<TransitVehiclePositionsWithSchedule>
}
