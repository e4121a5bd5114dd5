/*
 * Extension properties turn the time strings on departures and schedule responses into epoch
 * milliseconds with the shared DateFormatter format, falling back to 0 when parse returns null,
 * and isToday compares two such instants by calendar date in UTC.
 */
package com.vallato.core.model

import de.rendavia.mticket.response.DateFormatter
import java.util.Calendar
import java.util.TimeZone

val ExactDeparture.timeMillis: Long
    get() = DateFormatter.getDateFormat().parse(this.time)?.time ?: 0L

fun ExactDeparture.isToday(nowMillis: Long): Boolean {
    // Both instants are split into year, month and day in UTC, so a departure counts as today only
    // when all three match, whatever the device time zone is.
    val (nowYear, nowMonth, nowDay) = nowMillis.decomposeTime()
    val (timeYear, timeMonth, timeDay) = timeMillis.decomposeTime()
    return nowYear == timeYear && nowMonth == timeMonth && nowDay == timeDay
}

val IntervalDeparture.fromTimeMillis: Long
    get() = DateFormatter.getDateFormat().parse(this.fromTime)?.time ?: 0L

val IntervalDeparture.toTimeMillis: Long
    get() = DateFormatter.getDateFormat().parse(this.toTime)?.time ?: 0L

val RouteExactDeparture.timeMillis: Long
    get() = DateFormatter.getDateFormat().parse(this.time)?.time ?: 0L

val ScheduleWithStopWithDepartures.nowMillis: Long
    get() = DateFormatter.getDateFormat().parse(this.now)?.time ?: 0L

val StopWithSchedulesWithDepartures.nowMillis: Long
    get() = DateFormatter.getDateFormat().parse(this.now)?.time ?: 0L

/**
 * Calendar.MONTH is zero-based, which does not matter here because both sides of the comparison
 * come from this same function.
 */
private fun Long.decomposeTime(): Triple<Int, Int, Int> {
    return Calendar
            .getInstance(TimeZone.getTimeZone("UTC"))
            .apply { timeInMillis = this@decomposeTime }
            .let { Triple(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
}
