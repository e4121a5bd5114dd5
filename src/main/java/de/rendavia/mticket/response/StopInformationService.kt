package de.rendavia.mticket.response

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The schedules service under the name the service module provides it with.
 */
interface StopInformationService : ScheduleService {

    /** The tracks of the schedule with their stops (the track screen). */
    @GET("v1/transit/schedules/{scheduleId}/tracks/stops")
    fun getScheduleWithStops(@Path("scheduleId") scheduleId: String): PendingCall<ScheduleWithStops>
}
