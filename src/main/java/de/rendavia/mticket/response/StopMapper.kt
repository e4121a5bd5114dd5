package de.rendavia.mticket.response

import com.vallato.core.model.ExactDeparture
import com.vallato.core.model.IntervalDeparture
import com.vallato.core.model.fromTimeMillis
import com.vallato.core.model.timeMillis

/**
 * Orders departures of stops and tracks by the moment the next vehicle leaves.
 */
object StopMapper {

    /**
     * Earlier departures first. An exact departure leaves at its time; an interval departure
     * leaves at its start, or [now] once the interval has begun.
     */
    @JvmStatic
    fun compareDepartures(
        now: Long,
        exactDeparture: ExactDeparture?,
        otherExactDeparture: ExactDeparture?,
        intervalDeparture: IntervalDeparture?,
        otherIntervalDeparture: IntervalDeparture?
    ): Int = compareValues(
        departureMillis(now, exactDeparture, intervalDeparture),
        departureMillis(now, otherExactDeparture, otherIntervalDeparture)
    )

    private fun departureMillis(now: Long, exact: ExactDeparture?, interval: IntervalDeparture?): Long? =
        exact?.timeMillis ?: interval?.let { maxOf(it.fromTimeMillis, now) }
}
