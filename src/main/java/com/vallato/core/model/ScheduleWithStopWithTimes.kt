package com.vallato.core.model

import com.squareup.moshi.Json

/**
 * The timetable of one schedule at one stop: one [Times] entry per group of weekdays.
 */
data class ScheduleWithStopWithTimes(
    @Json(name = "timetable") val timetable: List<Times>
)
