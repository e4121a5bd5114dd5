/*
 * Presents coming-soon information for a provider in a modal. The presenter renders the stored
 * info, and its tap callback records a tap event and then dismisses the modal. Both values are set
 * through newInstance before display, and the provider id is used only in the show event.
 */
package com.vallato.home

import com.vallato.analytics.Analytics
import com.vallato.core.model.ComingSoonInfo
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.ComingSoonInfoPresenter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.stringArgument

internal class ComingSoonInfoModal : ModalFragment() {

    private var comingSoonInfo: ComingSoonInfo by argument()
    private var providerId: String by stringArgument()

    override fun createAdapter(): ComingSoonInfoPresenter =
        ComingSoonInfoPresenter(context, comingSoonInfo) {
            // Tracking runs before dismissal, so the tap is recorded even though the modal then
            // closes.
            Analytics.track(AnalyticsEvents.comingSoonModalTap())
            dismissIfAdded()
        }

    override fun trackingData(): Analytics.Event =
            AnalyticsEvents.comingSoonModalShow(providerId)

    companion object {

        fun newInstance(comingSoonInfo: ComingSoonInfo, providerId: String) =
            ComingSoonInfoModal().apply {
                this.comingSoonInfo = comingSoonInfo
                this.providerId = providerId
            }
    }
}
