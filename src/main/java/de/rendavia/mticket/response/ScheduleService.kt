package de.rendavia.mticket.response

import com.vallato.core.model.Schedule
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Schedules of the given providers; the ids go comma-separated.
 */
interface ScheduleService {
    @GET("v1/transit/schedules")
    fun fetchSchedules(@Query("providerIds") providerIds: String): PendingCall<List<Schedule>>
}
