/*
 * Returns the route-step analytics event from AnalyticsEventFactory when invoked; callers decide
 * whether to track it.
 */
package com.vallato.routesearch.details

import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.AnalyticsEventFactory

internal object DefaultRouteStepAnalyticsSupplier : () -> Analytics.Event {
  override fun invoke(): Analytics.Event {
    return AnalyticsEventFactory.routeStepEvent()
  }
}
