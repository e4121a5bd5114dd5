/*
 * Shows a ticket's information screen as a list with a heading and the ticket's info text. The
 * factory assigns four string arguments. View setup binds the layout, wires the back button and
 * attaches an adapter that fills itself from those arguments when it is constructed.
 */
package com.vallato.tickets

import android.os.Bundle
import android.view.View
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DelegateAdapter
import de.rendavia.mticket.response.HeadingDelegate
import de.rendavia.mticket.response.TicketsFragmentTicketInfoBinding
import de.rendavia.mticket.response.ResponseMarker
import de.rendavia.mticket.response.TextItemDelegate as TextDelegate
import de.rendavia.mticket.response.TextItem
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.setupLinear
import de.rendavia.mticket.response.stringArgument

class TicketInfoFragment : BaseScreenFragment(layoutId = R.layout.tickets_fragment_ticket_info), ResponseMarker {

    /**
     * Set only through newInstance. This title goes into the heading item, and info becomes the
     * text item.
     */
    private var ticketTitle by stringArgument()
    private var productId by stringArgument()
    private var ticketOriginalTitle by stringArgument()
    private var info by stringArgument()

    /**
     * The event carries the original title and the product id, not the displayed ticketTitle.
     */
    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.ticketInfoScreenOpen(ticketOriginalTitle, productId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typedViewBinding = TicketsFragmentTicketInfoBinding.bind(view)

        typedViewBinding.navigation.setNavigationOnClickListener { navigator.navigateBack() }
        typedViewBinding.recyclerView.let {
            it.setupLinear(it.context, 0)
            // The adapter submits its items inside its own init, so the arguments must already be
            // assigned when the view is created.
            it.adapter = InfoAdapter()
            it.bindRecyclerElevation(typedViewBinding.navigation)
        }

    }

    /**
     * This is an inner class so its init can read the fragment's arguments and call getString. The
     * two delegates passed in match the heading and text item types it submits.
     */
    private inner class InfoAdapter : DelegateAdapter(HeadingDelegate(), TextDelegate()) {

        init {
            // Each helper returns a new list with one more item appended, so the order of the
            // chain sets the display order.
            fun List<Any>.legalsHeading(): List<Any> {
                return this + HeadingDelegate.HeadingItem(
                    getString(R.string.TICKET_INFORMATION_HEADER),
                    R.dimen.text_size_xxlarge,
                    false, null, null,
                    ticketTitle,
                    null, false
                )
            }

            fun List<Any>.legalsText(): List<Any> {
                return this + TextItem(
                    text = info
                )
            }

            // Starting from an empty list gives exactly two items: the heading with the header
            // string and ticketTitle first, then the info text.
            submitItems(
                listOf<Any>()
                    .legalsHeading()
                    .legalsText()
            )
        }

    }
    companion object Factory {

        /**
         * Assigns every argument that the tracking and list code read, on a freshly created
         * instance.
         */
        fun newInstance(
            ticketTitle: String,
            productId: String,
            ticketOriginalTitle: String,
            info: String
        ): TicketInfoFragment {
            return TicketInfoFragment().also {
                it.ticketTitle = ticketTitle
                it.productId = productId
                it.ticketOriginalTitle = ticketOriginalTitle
                it.info = info
            }
        }
    }
}
