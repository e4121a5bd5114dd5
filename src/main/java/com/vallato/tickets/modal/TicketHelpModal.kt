/*
 * Shows a help modal with buttons for a provider's FAQ and support phone. The factory stores the
 * provider as an argument before showing the modal. The adapter builds the buttons through the two
 * mappers. A click is routed by comparing the button tag with each mapper's TAG, then tracked and
 * passed to the navigator as a URL or a phone number.
 */
package com.vallato.tickets.modal

import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.Provider
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.tickets.R
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.objectArgument
import de.rendavia.mticket.response.plusMappedNotNull
import de.rendavia.mticket.response.showIfSafe

internal class TicketHelpModal : ModalFragment(inject = true) {

    private var provider: Provider by objectArgument()

    /**
     * Lateinit, so it must be assigned before any button click, or reading it throws.
     */
    lateinit var navigator: CompositeNavigator

    init {
        setCancelGestureEnabled(true)
        setCancelButtonEnabled(true)
    }

    /**
     * context!! throws if the adapter is built while the fragment is not attached.
     */
    override fun createAdapter() = ActionModalAdapter(
        ActionModalData(
            title = context!!.getString(R.string.TICKETS_HELP_MODAL_TITLE),
            buttons = emptyList<PrimaryModalButtonItem>()
                .plusMappedNotNull(provider.faq, FaqButtonMapper)
                .plusMappedNotNull(provider.supportInfo, PhoneButtonMapper)
        ),
        onActionClick@{
            // The modal closes before the tag is checked, so even an unmatched tag dismisses it.
            dismissIfAdded()
            when (it) {
                FaqButtonMapper.TAG -> {
                    Analytics.track(AnalyticsEventFactory.ticketHelpFaqClicked())
                    // If the FAQ or its URL is null at click time, the lambda returns after the
                    // event has already been tracked, without navigating.
                    navigator.navToUrl(provider.faq?.webUrl ?: return@onActionClick)
                }
                PhoneButtonMapper.TAG -> {
                    Analytics.track(AnalyticsEventFactory.ticketHelpPhoneClicked())
                    navigator.navToPath(provider.supportInfo?.phoneNumber ?: return@onActionClick)
                }
            }
        }
    )

    override fun trackingData() = AnalyticsEventFactory.ticketHelpScreen()

    companion object Factory {

        // False for a null provider, or for one with neither FAQ nor support info.
        fun hasHelpContent(provider: Provider?) =
            provider?.faq != null || provider?.supportInfo != null

        fun create(provider: Provider, fragment: Fragment) =
            TicketHelpModal()
                .apply { this.provider = provider }
                .apply { showIfSafe(fragment.childFragmentManager) }
    }
}
