package de.rendavia.mticket.response

import com.vallato.core.model.Schedule

/** The key that matches a schedule with a filter chip. */
object ScheduleIds {
    fun idOf(schedule: Schedule): String = schedule.id
}
