/*
 * Shows the details of one ticket activation history entry as a list, with the entry's title and
 * date in the navigation bar. The Factory sets the entry through the argument() delegate.
 * onViewCreated builds a TicketActivationAdapter around it and passes two click callbacks. Each
 * callback logs an analytics event tagged with the entry's providerId before asking the navigator
 * to open a web page or place a call. This screen has no invoice Store or HistoryApi.
 */
package com.vallato.history

import android.os.Bundle
import android.view.View

import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.HistoryTicketActivationItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ChristmasIcons

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.TicketActivationAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.elevateOnScroll
import de.rendavia.mticket.response.setUpDefaultList

import kotlinx.android.synthetic.main.history_fragment_ticket_activation_history.*

class TicketActivationHistoryFragment : BaseScreenFragment(
    layoutRes = R.layout.history_fragment_ticket_activation_history
) {

    // lateinit, so it must be set before onViewCreated, where christmasIcons.enabled() decides the
    // adapter's aplenBackground flag; an unset value throws UninitializedPropertyAccessException.
    lateinit var christmasIcons: ChristmasIcons

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.ticketActivationHistoryScreen()

    // fragment args
    private var ticketActivation: HistoryTicketActivationItem by argument()

    private lateinit var adapter: TicketActivationAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigation.setNavigationOnClickListener { navigator.navigateBack() }
        navigation_title.text = ticketActivation.title
        navigation_subtitle.text = ticketActivation.date

        recycler_view.setUpDefaultList(context)

        recycler_view.elevateOnScroll(navigation)

        // The Faq handed over by the adapter supplies both the URL and the page title passed to
        // openWebPage.
        val onFaqClick: (Faq) -> Unit = {
            Analytics.track(
                AnalyticsEventFactory.faqTap(
                    ticketActivation.providerId,
                    "",
                    ""
                )
            )
            navigator.openWebPage(it.webUrl, it.label)
        }
        // Receives a number from the adapter and forwards it unchanged to
        // navigator.callPhoneNumber once the tap is tracked.
        val onPhoneClick: (String) -> Unit = {
            Analytics.track(
                AnalyticsEventFactory.phoneCallTap(
                    ticketActivation.providerId,
                    "",
                    ""
                )
            )
            navigator.callPhoneNumber(it)
        }
        adapter = TicketActivationAdapter(
            context = context,
            aplenBackground = christmasIcons.enabled(),
            onFaqClick = onFaqClick,
            onPhoneClick = onPhoneClick,
            item = ticketActivation
        )

        recycler_view.adapter = adapter
    }

    companion object Factory {
        fun create(ticketActivation: HistoryTicketActivationItem): TicketActivationHistoryFragment =
            TicketActivationHistoryFragment()
                .apply { this.ticketActivation = ticketActivation }
    }
}
