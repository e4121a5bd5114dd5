/*
 * Modal that shows sustainability source details through an adapter, taking them from an
 * argument-backed property. The close callback tracks the tap, then dismisses the modal.
 */
package com.vallato.sustainability

import com.vallato.analytics.Analytics
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.SustainabilitySourceAdapter
import de.rendavia.mticket.response.argumentProperty
import de.rendavia.mticket.response.dismissIfAdded

class SustainabilitySourceModal : ModalFragment() {

    private var sourceInfo by argumentProperty<SustainabilitySourceDetails>()

    override fun createAdapter(): SustainabilitySourceAdapter {
        // sourceInfo is read here, when the adapter is created.
        return SustainabilitySourceAdapter(context, sourceInfo) {
            Analytics.track(AnalyticsEventFactory.sourceModalCloseTap())
            dismissIfAdded()
        }
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.sourceModalShow()

    companion object {
        fun newInstance(
            sourceInfo: SustainabilitySourceDetails
        ): SustainabilitySourceModal {
            // Sets sourceInfo before the instance is returned, so it is in place when the adapter
            // reads it.
            return SustainabilitySourceModal().apply {
                this.sourceInfo = sourceInfo
            }
        }
    }
}
