/*
 * Shows the details of one ticket history entry as a list, with its title and date in the
 * navigation bar, and lets the user request an invoice. The Factory sets the entry through the
 * argument() delegate. onViewCreated wires three callbacks into a TicketAdapter: FAQ and phone
 * taps log events with the ticket's providerId and go to the navigator, while invoice taps
 * dispatch into a lazily created Store. That same Store, the adapter, the invoice callback, the
 * injected HistoryApi and the ticket's id are then passed to bindInvoiceDownload.
 */
package com.vallato.history

import android.os.Bundle
import android.view.View

import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryTicketItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ChristmasIcons

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.HistoryApi
import de.rendavia.mticket.response.InvoiceEvent as InvoiceAction
import de.rendavia.mticket.response.InvoiceState
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.TicketAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindInvoiceDownload
import de.rendavia.mticket.response.createInvoiceStatusViewModel
import de.rendavia.mticket.response.elevateOnScroll
import de.rendavia.mticket.response.setUpDefaultList

import kotlinx.android.synthetic.main.history_fragment_ticket_history.*

class TicketHistoryFragment : BaseScreenFragment(
    layoutRes = R.layout.history_fragment_ticket_history
) {

    // lateinit, so it must be set before onViewCreated, where enabled() picks the adapter's
    // aplenBackground flag.
    lateinit var christmasIcons: ChristmasIcons

    // lateinit, so it must be assigned before onViewCreated, because bindInvoiceDownload reads it
    // at the end of that method.
    lateinit var service: HistoryApi

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.ticketHistoryScreen()

    private lateinit var adapter: TicketAdapter

    // fragment args
    private var ticket: HistoryTicketItem by argument()

    // Created on first read, which is store.state.ui in the createInvoiceStatusViewModel call. The
    // invoice click lambda and bindInvoiceDownload later use this same instance.
    private val store: Store<InvoiceState, InvoiceAction> by lazy {
        Store<InvoiceState, InvoiceAction>(InvoiceState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigation.setNavigationOnClickListener { navigator.navigateBack() }
        navigation_title.text = ticket.title
        navigation_subtitle.text = ticket.date

        recycler_view.setUpDefaultList(context)

        recycler_view.elevateOnScroll(navigation)

        // Tracks the tap, then dispatches InvoiceTapped carrying the string the adapter supplies,
        // so invoice handling flows through Store state.
        val onInvoiceCompanyClick: (String) -> Unit = {
            Analytics.track(AnalyticsEventFactory.invoiceCompanyTap())
            store.dispatch(InvoiceAction.InvoiceTapped(it))
        }
        val onFaqClick: (Faq) -> Unit = {
            Analytics.track(
                AnalyticsEventFactory.faqTap(
                    ticket.providerId,
                    "",
                    ""
                )
            )
            navigator.openWebPage(it.webUrl, it.label)
        }
        val onPhoneClick: (String) -> Unit = {
            Analytics.track(
                AnalyticsEventFactory.phoneCallTap(
                    ticket.providerId,
                    "",
                    ""
                )
            )
            navigator.callPhoneNumber(it)
        }
        adapter = TicketAdapter(
            context = context,
            aplenBackground = christmasIcons.enabled(),
            onFaqClick = onFaqClick,
            onPhoneClick = onPhoneClick,
            onInvoiceCompanyClick = onInvoiceCompanyClick,
            item = ticket,
            invoiceStatusViewModel = createInvoiceStatusViewModel(
                store.state.ui,
                context,
                onInvoiceCompanyClick
            )
        )

        recycler_view.adapter = adapter

        // Runs after the adapter is assigned and attached, so the lateinit adapter is already set
        // when it is passed here together with the Store and callback it was built with.
        bindInvoiceDownload(
            this,
            store,
            adapter,
            onInvoiceCompanyClick,
            service,
            ticket.id
        )
    }

    companion object Factory {
        fun create(ticket: HistoryTicketItem): TicketHistoryFragment =
            TicketHistoryFragment()
                .apply { this.ticket = ticket }
    }
}
