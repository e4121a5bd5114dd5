@file:JvmName("RealtimeKt")

package com.vallato.routesearch.model

import com.vallato.core.model.Route
import com.vallato.core.model.RouteSegmentMode

/**
 * A route is considered realtime if it contains TRANSIT segments and all are set as realtime.
 */
fun Route.isRealtime(): Boolean {
  val transitSegments = segments.filter { it.mode == RouteSegmentMode.TRANSIT }

  // A route with no transit segments, such as walking only, is never realtime, even though all()
  // on an empty list would be true.
  if (transitSegments.isEmpty()) {
    return false
  }

  // A missing transit block or exact departure counts as not realtime.
  return transitSegments.all { it.transit?.exactDeparture?.isRealtime ?: false }
}
