package de.rendavia.mticket.response

import com.vallato.core.model.ScheduleWithStopWithTimes
import com.vallato.core.model.Times

/**
 * The times of this timetable for one kind of days (its [weekdaysId], as a times tab shows it),
 * which the tab's adapter splits into hour sections; null when the timetable has none for them.
 */
fun ScheduleWithStopWithTimes.toTimeItemsWithSection(weekdaysId: Int): Times? =
    timetable.firstOrNull { it.weekdaysId == weekdaysId }
