package de.rendavia.mticket.response

import com.vallato.core.model.ScheduleStopDeparturesResponse
import com.vallato.core.model.ScheduleWithStopWithTimes
import com.vallato.core.model.TrackDirection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The times screen's calls for one schedule, track direction and stop: the timetable of the
 * other tabs and today's realtime departures. Retrofit takes no @Path after a @Query, and the
 * callers pass the stop after the direction, so the stop goes as a query parameter.
 */
interface TimesService {

    @GET("v1/transit/schedules/{scheduleId}/times")
    fun loadTimes(
        @Path("scheduleId") scheduleId: String,
        @Query("direction") trackDirection: TrackDirection,
        @Query("stopId") stopId: String,
        @Query("trackId") trackId: String
    ): ResponseCall<ScheduleWithStopWithTimes>

    @GET("v1/transit/schedules/{scheduleId}/departures/realtime")
    fun loadToday(
        @Path("scheduleId") scheduleId: String,
        @Query("direction") trackDirection: TrackDirection,
        @Query("stopId") stopId: String
    ): ResponseCall<ScheduleStopDeparturesResponse>
}
