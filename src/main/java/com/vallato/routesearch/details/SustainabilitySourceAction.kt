/*
 * Tracks the sustainability-source event, then shows a modal built from the given details in the
 * fragment's child fragment manager.
 */
package com.vallato.routesearch.details

import com.vallato.analytics.Analytics
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.sustainability.SustainabilitySourceModal
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.showIfSafe

internal class SustainabilitySourceAction(
  private val details: SustainabilitySourceDetails,
  private val fragment: RouteDetailsFragment
) : () -> Unit {
  override fun invoke() {
    // Tracking comes before the modal is built, so the event is recorded first.
    Analytics.track(AnalyticsEventFactory.sustainabilitySourceEvent())
    val modal = SustainabilitySourceModal.newInstance(details)
    showIfSafe(modal, fragment.childFragmentManager)
  }
}
