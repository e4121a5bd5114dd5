/*
 * Retrofit interface for three transit endpoints: schedule tracks for given stops, realtime
 * departures of one stop, and vehicles of one stop. stopIds is sent as a single string, so any
 * joining of several ids is up to the caller. The Kotlin default values of null drop the optional
 * parameters from the request.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.ScheduleWithTracks
import com.vallato.core.model.StopDeparturesResponse
import com.vallato.core.model.TransitVehiclePositionsWithSchedule
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DeparturesService {

    /**
     * Retrofit leaves out query parameters whose value is null, so the defaults send only stopIds.
     */
    @GET("v1/transit/schedules/tracks")
    fun nearbyDepartures(
        @Query("stopIds") stopIds: String,
        @Query("transportIds") transportIds: String? = null,
        @Query("subregionId") subregionId: String? = null,
        @Query("visibleTracksOnly") visibleTracksOnly: Boolean? = null
    ): ResponseCall<List<ScheduleWithTracks>>

    /**
     * Retrofit URL-encodes stopId before putting it into the path.
     */
    @GET("v1/transit/stops/{stopId}/schedules/departures/realtime")
    fun getStopDepartures(
        @Path("stopId") stopId: String,
        @Query("toStopId") toStopId: String? = null,
        @Query("limitPerScheduleTrack") limitPerScheduleTrack: Int? = null,
        @Query("timeDurationFromNow") duration: Long? = null
    ): ResponseCall<StopDeparturesResponse>

    /**
     * As above, a null toStopId leaves that query parameter out of the request.
     */
    @GET("v1/transit/stops/{stopId}/vehicles")
    fun vehicles(
        @Path("stopId") stopId: String,
        @Query("toStopId") toStopId: String? = null
    ): ResponseCall<List<TransitVehiclePositionsWithSchedule>>
}
