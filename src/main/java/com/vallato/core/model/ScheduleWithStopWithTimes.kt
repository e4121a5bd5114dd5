package com.vallato.core.model

import de.rendavia.mticket.response.Named

/**
 * The timetable of one schedule at one stop: one [Times] entry per group of weekdays.
 */
data class ScheduleWithStopWithTimes(
    @Named(name = "timetable") val timetable: List<Times>
)
