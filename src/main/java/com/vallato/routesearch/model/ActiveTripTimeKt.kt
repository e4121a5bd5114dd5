/*
 * Converts the string timestamps on active-trip steps, transit departures and transit steps into
 * epoch milliseconds using the shared date format, and converts a duration's seconds into whole
 * minutes.
 */
@file:JvmName("ActiveTripTimeKt")

package com.vallato.routesearch.model

import com.vallato.core.model.ActiveTripStepTransit
import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.ActiveTripTransitDeparture
import com.vallato.core.model.Duration
import com.vallato.core.util.RoundingDirection
import de.rendavia.mticket.response.DateFormatter
import de.rendavia.mticket.response.TimeConverter

/**
 * When the parse returns null, the result is 0L, so callers receive the epoch instead of an error.
 */
val ActiveTripSteps.endTimeMillis: Long
  get() = DateFormatter.dateFormat().parse(endTime)?.time ?: 0L

val ActiveTripTransitDeparture.timeMillis: Long
  get() = DateFormatter.dateFormat().parse(time)?.time ?: 0L

val ActiveTripStepTransit.endTimeMillis: Long
  get() = DateFormatter.dateFormat().parse(endTime)?.time ?: 0L

/**
 * Passes the ROUND direction to the converter instead of a truncating or ceiling one.
 */
val Duration.minutes: Int
  get() = TimeConverter.toMinutes(seconds, RoundingDirection.ROUND)
