/*
 * Builds the label for a route search's time choice. With no time set it returns a fixed leave-now
 * text; otherwise it fills an arrive-by or leave-at string with an optional short weekday and the
 * formatted time.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.content.res.Resources
import com.vallato.routesearch.R
import com.vallato.routesearch.search.RegionTime

class RouteTimeLabelFormatter(private val context: Context) {

    /**
     * These strings are read once in the constructor, so a later configuration change is not
     * reflected.
     */
    private val leaveNowLabel = context.getString(R.string.ROUTE_RESULTS_LEAVE_NOW)
    private val arriveByFormat = context.getString(R.string.ROUTE_PARAMS_TIME_ARRIVE_BY)
    private val leaveAtFormat = context.getString(R.string.ROUTE_PARAMS_TIME_LEAVE_AT)

    init {
        // Resolved once at construction; the value itself is not kept.
        context.getString(R.string.ROUTE_PARAMS_TRANSPORT_ALL)
    }

    private fun getWeekdayShortName(time: RegionTime, resources: Resources): String {
        val daysArray = resources.getStringArray(R.array.route_search_weekdays_short)
        return daysArray[time.dayOfWeek()]
    }

    fun formatTimeLabel(isArriveBy: Boolean, time: RegionTime?): String {
        if (time == null) return leaveNowLabel
        val timeStr = DateFormatter.format(context, time.toCalendar())
        // The weekday is left out whenever the day of week matches today, which also holds for the
        // same weekday in another week.
        val weekdayStr = if (RegionTime.now().dayOfWeek() == time.dayOfWeek()) {
            ""
        } else {
            getWeekdayShortName(time, context.resources)
        }
        val formatted = if (isArriveBy) {
            String.format(arriveByFormat, weekdayStr, timeStr)
        } else {
            String.format(leaveAtFormat, weekdayStr, timeStr)
        }
        // Removes the doubled space an empty weekday can leave, then trims. It makes one pass
        // only, so three spaces in a row become two.
        return formatted.replace("  ", " ").trim()
    }
}
