/*
 * Tracks the sharing-step event, then opens the vehicle group at the segment's start station
 * through the fragment's router.
 */
package com.vallato.routesearch.details

import com.vallato.analytics.Analytics
import com.vallato.routesearch.model.trl.SharingStep
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.NavigationScreenKeys

internal class SharingStationAction(
  private val step: SharingStep,
  private val fragment: RouteDetailsFragment
) : () -> Unit {
  override fun invoke() {
    Analytics.track(AnalyticsEventFactory.sharingStepEvent())
    // With no start station nothing opens, yet the event is still tracked; a null router action is
    // skipped too.
    step.segment.startStation?.let { station ->
      val vehicleGroup = station.vehicleGroup(step.segment)
      fragment.router.actionFor(NavigationScreenKeys.ProviderVehicleGroup(step.segment.provider, vehicleGroup))?.execute()
    }
  }
}
