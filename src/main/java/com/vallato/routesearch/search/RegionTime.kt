/*
 * Wraps a point in time as epoch milliseconds and makes it parcelable by writing only that long.
 * Calendar fields are read through one Calendar that is built lazily on first use and then reused
 * by every accessor. The companion builds instances from the current time in the default time
 * zone, either unchanged or with the day, hour and minute replaced.
 */
package com.vallato.routesearch.search

import android.os.Parcel
import android.os.Parcelable
import de.rendavia.mticket.response.createCalendar
import de.rendavia.mticket.response.getDayOfWeek
import de.rendavia.mticket.response.getHourOfDay
import de.rendavia.mticket.response.getMinuteOfHour
import de.rendavia.mticket.response.toRegionTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class RegionTime(val timeInMillis: Long) : Parcelable {
    private val calendar: Calendar by lazy {
        this.createCalendar()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionTime> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<RegionTime> {
            override fun createFromParcel(`in`: Parcel) = RegionTime(`in`.readLong())
            override fun newArray(size: Int) = arrayOfNulls<RegionTime?>(size)
        }

        fun ofWeekTime(
            day: Int,
            hour: Int,
            minute: Int
        ): RegionTime {
            // The day is shifted by one, so 0 becomes 1 (Calendar.SUNDAY) and 6 becomes 7
            // (Calendar.SATURDAY). Seconds and milliseconds are zeroed, and the rest of the date
            // comes from now.
            with(currentCalendar()) {
                set(Calendar.DAY_OF_WEEK, (day + 1) % 8)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                return toRegionTime()
            }
        }

        private fun currentCalendar(): Calendar {
            return Calendar.getInstance(TimeZone.getDefault())
        }

        fun now(): RegionTime {
            return currentCalendar().toRegionTime()
        }
    }

    fun toCalendar() = calendar

    fun toDate() = Date(timeInMillis)

    fun dayOfWeek(): Int = getDayOfWeek(calendar)
    fun hourOfDay(): Int = getHourOfDay(calendar)
    fun minute(): Int = getMinuteOfHour(calendar)

    // Parcelable boilerplate
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timeInMillis)
    }
}
