package de.rendavia.mticket.response

import com.vallato.core.model.TransitVehiclePositionsWithSchedule
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The live vehicles around a stop, as the stop map polls them.
 */
interface TransitService {

    /** Without [toStopId] every vehicle heading to the stop is returned. */
    @GET("v1/transit/stops/{stopId}/vehicles")
    fun getVehiclePositions(
        @Path("stopId") stopId: String,
        @Query("toStopId") toStopId: String? = null
    ): PendingCall<List<TransitVehiclePositionsWithSchedule>>
}
