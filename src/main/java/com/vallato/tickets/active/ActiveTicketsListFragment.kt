package com.vallato.tickets.active

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.vallato.analytics.Analytics
import com.vallato.core.model.Provider
import com.vallato.core.state.observeWithOwner
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import com.vallato.tickets.modal.TicketHelpModal
import com.vallato.core.state.StateMachine as ww3
import de.rendavia.mticket.response.ActiveTicketsListState as d5
import de.rendavia.mticket.response.AnalyticsEventFactory as sa
import de.rendavia.mticket.response.BookingTimeController as am
import de.rendavia.mticket.response.LoadingListener as b84
import de.rendavia.mticket.response.ActiveTicketsListEvent as bs0
import de.rendavia.mticket.response.TicketListAction as hn0
import de.rendavia.mticket.response.TicketListAdapter as ca4
import de.rendavia.mticket.response.TicketNavigationHost as tb4
import de.rendavia.mticket.response.TicketsActiveTicketsListFragmentBinding as u94
import de.rendavia.mticket.response.TicketsStore as kd4
import de.rendavia.mticket.response.iconResId
import de.rendavia.mticket.response.nullableArgument as w
import de.rendavia.mticket.response.setupDivider
import de.rendavia.mticket.response.toAnalyticsStatus

class ActiveTicketsListFragment : BaseScreenFragment(layoutId = R.layout.tickets_active_tickets_list_fragment), b84 {

    companion object Factory {
        fun newInstance(provider: Provider): ActiveTicketsListFragment {
            val fragment = ActiveTicketsListFragment()
            fragment.provider = provider
            return fragment
        }
    }

    /**
     * Set only through newInstance, and may still be null when the state machine is built.
     */
    private var provider: Provider? by w()

    lateinit var store: kd4

    lateinit var timeController: am

    lateinit var ticketsFragmentFactory: tb4

    /**
     * Lazy, so the initial state is built only on first use, after provider and store are set;
     * building it at construction would read store before it is assigned.
     */
    private val stateMachine by lazy {
        ww3<d5, bs0>(
            d5(
                provider,
                store.tickets,
                TicketHelpModal.hasHelpContent(store.provider),
                null
            )
        )
    }

    override fun onReset() {
        stateMachine.dispatch(bs0.TicketsUpdated(store.tickets))
    }

    override fun getAnalytics(): Analytics.Event = sa.ticketsScreen()

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so the store stops calling back into a
        // destroyed view.
        store.removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, not only the first, so the list catches up with the store after
        // returning to this screen.
        stateMachine.dispatch(bs0.ScreenEntered(store.tickets))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment with the store; onDestroyView removes it, so it is registered
        // only while the view exists.
        store.addListener(this)

        val bindings = u94.bind(view)
        val adapter = ca4(
            false,
            { ticket ->
                Analytics.track(
                    sa.ticketClicked(
                        ticket.productId,
                        ticket.originalTitle,
                        ticket.status.toAnalyticsStatus()
                    )
                )
                stateMachine.dispatch(bs0.TicketTapped(ticket))
            },
            timeController,
            null,
            { iconName -> resources.iconResId(appInfo, iconName) },
            {
                Analytics.track(sa.ticketsHelpClicked())
                stateMachine.dispatch(bs0.Stopped.INSTANCE)
            }
        )

        bindings.toolbar.setNavigationOnClickListener { navigator.navigateBack() }
        bindings.recyclerView.apply {
            setupDivider(context)
            setAdapter(adapter)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        // Bound to the view lifecycle, so effects stop being delivered once the view is destroyed,
        // even if the fragment lives on.
        stateMachine.observeWithOwner(viewLifecycleOwner) { _, newState ->
            newState.effect?.let { handleEffect(it, adapter) }
        }
    }

    private fun handleEffect(effect: hn0, adapter: ca4) {
        when (effect) {
            is hn0.BindTickets -> adapter.submitTickets(
                context, effect.validActiveTickets, effect.hasHelpItems, emptyList()
            )

            is hn0.ShowHelpModal -> TicketHelpModal.create(effect.provider, this)
            is hn0.OpenTicket -> ticketsFragmentFactory.showTicket(navigator, effect.ticket)
        }
        // Sent after every effect so the same effect is not handled again on the next state
        // emission.
        stateMachine.dispatch(bs0.Started.INSTANCE)
    }

}
