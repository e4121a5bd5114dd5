/*
 * A custom java.time TemporalUnit with a fixed, exact length, which is checked on construction to
 * be shorter than a standard day and to divide it evenly. Adding an amount and measuring between
 * two temporals are passed to the temporal's plus and until.
 */
package de.rendavia.mticket.response

import java.time.Duration
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import java.time.temporal.TemporalUnit

// Time-based unit of a fixed length that divides a standard day evenly.
class DurationUnit(private val name: String, private val duration: Duration) : TemporalUnit {
    init {
        require(duration.seconds < ChronoUnit.DAYS.duration.seconds) { "Unit must be smaller than a standard day" }
        val standardDayDuration = ChronoUnit.DAYS.duration
        // Checked in nanoseconds. For example, 15 minutes gives 86,400,000,000,000 %
        // 900,000,000,000 = 0 and is accepted, while 7 minutes leaves a remainder and is rejected.
        require(standardDayDuration.toNanos() % duration.toNanos() == 0L) { "Unit must divide into a standard day without remainder" }
    }

    override fun getDuration(): Duration {
        return duration
    }

    override fun isDurationEstimated(): Boolean {
        return false
    }

    override fun isTimeBased(): Boolean {
        return true
    }

    override fun isDateBased(): Boolean {
        return false
    }

    override fun <R : Temporal> addTo(temporal: R, amount: Long): R {
        @Suppress("UNCHECKED_CAST")
        return temporal.plus(amount, this) as R
    }

    override fun between(temporal1Inclusive: Temporal, temporal2Exclusive: Temporal): Long {
        return temporal1Inclusive.until(temporal2Exclusive, this)
    }

    override fun toString(): String {
        return name
    }
}
