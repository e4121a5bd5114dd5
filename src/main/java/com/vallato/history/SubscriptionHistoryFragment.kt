/*
 * Shows the details of one subscription history entry as a list under a navigation bar titled with
 * the entry's title and date. The Factory stores the entry in a property backed by argument()
 * before the fragment is shown. onViewCreated builds a SubscriptionDetailsAdapter around that
 * entry. It then hands the adapter, a shared invoice Store and the injected HistoryApi to
 * bindInvoiceDownload. Invoice taps from the list and the download binding both go through that
 * one Store instance.
 */
package com.vallato.history

import android.os.Bundle
import android.view.View

import com.vallato.analytics.Analytics
import com.vallato.core.model.HistorySubscriptionItem
import com.vallato.core.model.SupportContact
import com.vallato.navigator.BaseScreenFragment
import com.vallato.settings.help.HelpModal

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.HistoryApi
import de.rendavia.mticket.response.InvoiceEvent as InvoiceAction
import de.rendavia.mticket.response.InvoiceState
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.SubscriptionDetailsAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindInvoiceDownload
import de.rendavia.mticket.response.createInvoiceStatusViewModel
import de.rendavia.mticket.response.elevateOnScroll
import de.rendavia.mticket.response.setUpList

import kotlinx.android.synthetic.main.history_fragment_subscription_history.*

class SubscriptionHistoryFragment : BaseScreenFragment(
    layoutRes = R.layout.history_fragment_subscription_history
) {

    // lateinit, so it must be assigned before onViewCreated, because bindInvoiceDownload reads it
    // there; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var service: HistoryApi

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.subscriptionHistoryScreen()

    // fragment args
    private var subscription: HistorySubscriptionItem by argument()

    private lateinit var adapter: SubscriptionDetailsAdapter

    // Created on first read, which happens when onViewCreated passes store.state.ui to
    // createInvoiceStatusViewModel. The click lambda and bindInvoiceDownload then share this same
    // instance.
    private val store: Store<InvoiceState, InvoiceAction> by lazy {
        Store<InvoiceState, InvoiceAction>(InvoiceState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigation.setNavigationOnClickListener { navigator.navigateBack() }
        navigation_title.text = subscription.title
        navigation_subtitle.text = subscription.date

        recycler_view.setUpList(context, 0)

        recycler_view.elevateOnScroll(navigation)

        val onSupportClick: (List<SupportContact>) -> Unit = {
            Analytics.track(AnalyticsEventFactory.supportContactsTap())
            HelpModal.create(fragment = this, contacts = it)
        }
        // Tracks the tap, then dispatches InvoiceTapped with the string the adapter supplies, so
        // an invoice tap only changes Store state and never calls the service directly.
        val onInvoiceCompanyClick: (String) -> Unit = {
            Analytics.track(AnalyticsEventFactory.invoiceCompanyTap())
            store.dispatch(InvoiceAction.InvoiceTapped(it))
        }
        adapter = SubscriptionDetailsAdapter(
            context,
            onSupportClick,
            onInvoiceCompanyClick,
            subscription,
            createInvoiceStatusViewModel(
                store.state.ui,
                context,
                onInvoiceCompanyClick
            )
        )

        // Must run after adapter is assigned above, because reading a lateinit property before
        // assignment throws.
        recyclerView_setAdapter()

        bindInvoiceDownload(
            this,
            store,
            adapter,
            onInvoiceCompanyClick,
            service,
            subscription.id
        )
    }

    private fun recyclerView_setAdapter() {
        recycler_view.adapter = adapter
    }

    companion object Factory {
        fun create(subscription: HistorySubscriptionItem): SubscriptionHistoryFragment =
            SubscriptionHistoryFragment()
                .apply { this.subscription = subscription }
    }
}
