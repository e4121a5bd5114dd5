/*
 * Tracks the sharing-step event, then opens the segment's vehicle screen through the fragment's
 * router.
 */
package com.vallato.routesearch.details

import com.vallato.analytics.Analytics
import com.vallato.routesearch.model.trl.SharingStep
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.NavigationScreenKeys

internal class SharedVehicleAction(
  private val step: SharingStep,
  private val fragment: RouteDetailsFragment
) : () -> Unit {
  override fun invoke() {
    Analytics.track(AnalyticsEventFactory.sharingStepEvent())
    // The event is tracked even when the segment has no vehicle or the router returns no action.
    step.segment.vehicle?.let { vehicle ->
      fragment.router.actionFor(NavigationScreenKeys.ProviderVehicle(step.segment.provider, vehicle))?.execute()
    }
  }
}
