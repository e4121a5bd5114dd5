@file:JvmName("RegionTimeFunctionsKt")

package de.rendavia.mticket.response

import com.vallato.routesearch.search.RegionTime
import java.util.Calendar
import java.util.TimeZone

/*
 * Calendar helpers of RegionTime. Days of the week count from 0 (Sunday) to 6 (Saturday), the
 * order of the weekday name arrays; RegionTime.ofWeekTime adds the 1 back.
 */

/** A calendar in the device's time zone set to this time. */
fun RegionTime.createCalendar(): Calendar =
    Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = this@createCalendar.timeInMillis }

fun Calendar.toRegionTime(): RegionTime = RegionTime(timeInMillis)

fun getDayOfWeek(calendar: Calendar): Int = calendar.get(Calendar.DAY_OF_WEEK) - 1

fun getHourOfDay(calendar: Calendar): Int = calendar.get(Calendar.HOUR_OF_DAY)

fun getMinuteOfHour(calendar: Calendar): Int = calendar.get(Calendar.MINUTE)
