/*
 * Tracks an opened or closed analytics event according to the flag it receives: true tracks the
 * opened event and false tracks the closed one.
 */
package com.vallato.routesearch.details

import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.AnalyticsEventFactory

internal object VehicleSharingAnalyticsAction : (Boolean) -> Unit {
  override fun invoke(isOpened: Boolean) {
    val event = if (isOpened) {
      AnalyticsEventFactory.openedEvent()
    } else {
      AnalyticsEventFactory.closedEvent()
    }
    Analytics.track(event)
  }
}
