/*
 * Returns the route-details analytics event from AnalyticsEventFactory when invoked; callers
 * decide whether to track it.
 */
package com.vallato.routesearch.details

import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.AnalyticsEventFactory

internal object DefaultRouteDetailsAnalyticsSupplier : () -> Analytics.Event {
  override fun invoke(): Analytics.Event {
    return AnalyticsEventFactory.routeDetailsEvent()
  }
}
