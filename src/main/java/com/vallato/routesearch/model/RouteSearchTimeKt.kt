/*
 * Turns the timestamp strings on routes, segments, search responses and time intervals into epoch
 * milliseconds and display text. The millisecond getters parse with the shared date format and
 * fall back to 0L when the parse returns null. Every text getter goes through formatTimeText,
 * which prefers a time interval when one is present and falls back to the single timestamp.
 */
@file:JvmName("RouteSearchTimeKt")

package com.vallato.routesearch.model

import com.vallato.core.model.Route
import com.vallato.core.model.RouteSearchResponse
import com.vallato.core.model.RouteSegment
import com.vallato.core.model.TimeInterval
import de.rendavia.mticket.response.DateFormatter
import de.rendavia.mticket.response.TimeFormatUtil
import de.rendavia.mticket.response.joinNonBlank

/**
 * Uses the end interval and the end time, so an arrival window is shown as a range.
 */
val Route.arrivalTimeText: CharSequence
  get() = formatTimeText(intervalEndTime, endTime)

val Route.startTimeMillis: Long
  get() = DateFormatter.dateFormat().parse(startTime)?.time ?: 0L

val RouteSearchResponse.nowMillis: Long
  get() = DateFormatter.dateFormat().parse(now)?.time ?: 0L

val RouteSegment.endTimeMillis: Long
  get() = DateFormatter.dateFormat().parse(endTime)?.time ?: 0L

val RouteSegment.endTimeText: CharSequence
  get() = formatTimeText(intervalEndTime, endTime)

val RouteSegment.startTimeMillis: Long
  get() = DateFormatter.dateFormat().parse(startTime)?.time ?: 0L

val RouteSegment.startTimeText: CharSequence
  get() = formatTimeText(intervalStartTime, startTime)

val TimeInterval.maxIntervalTimeMillis: Long
  get() = DateFormatter.dateFormat().parse(maxTime)?.time ?: 0L

val TimeInterval.minIntervalTimeMillis: Long
  get() = DateFormatter.dateFormat().parse(minTime)?.time ?: 0L

/**
 * If the interval is non-null, its bounds are shown. If formatTime yields 08:10 and 08:15, the
 * text becomes "08:10 - 08:15".
 */
private fun formatTimeText(intervalTime: TimeInterval?, time: String): CharSequence {
  return if (intervalTime != null) {
    joinNonBlank(
      arrayOf<CharSequence>(
        TimeFormatUtil.formatTime(intervalTime.minIntervalTimeMillis),
        TimeFormatUtil.formatTime(intervalTime.maxIntervalTimeMillis)
      ),
      " - "
    )
  } else {
    // An unparseable time becomes 0L and is still formatted, which shows the epoch instead of an
    // empty string.
    val millis = DateFormatter.dateFormat().parse(time)?.time ?: 0L
    TimeFormatUtil.formatTime(millis)
  }
}
