@file:JvmName("ActiveTripTimeFunctionsKt")

package com.vallato.routesearch.model

import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.Duration

/*
 * Function forms of the active-trip time properties, for the callers that read them that way.
 */

fun getMinutes(duration: Duration): Int = duration.minutes

fun getEndTimeMillis(steps: ActiveTripSteps): Long = steps.endTimeMillis
