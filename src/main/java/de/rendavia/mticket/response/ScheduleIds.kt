package de.rendavia.mticket.response

import com.vallato.core.model.Schedule
import com.vallato.networking.Status

/** The key that matches a schedule with a filter chip. */
object ScheduleIds {
    fun idOf(schedule: Schedule): String = schedule.id

    /** A request cancelled for a newer one is still loading: its result brings nothing new. */
    fun isLoading(result: Result<*>): Boolean = result is Result.Failure && result.status is Status.Canceled
}
