/*
 * Shows one provider's active tickets and runs the screen through a StateMachine of
 * ActiveTicketsListState and ActiveTicketsListEvent. Lifecycle callbacks, store notifications and
 * adapter taps all become dispatched events. The fragment observes the machine on the view
 * lifecycle owner. It turns each state's effect into a list update, a help modal or ticket
 * navigation, and then dispatches Started. The injected store, timeController and
 * ticketsFragmentFactory must be assigned before the view is created.
 */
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
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.ActiveTicketsListState
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BookingTimeController
import de.rendavia.mticket.response.LoadingListener
import de.rendavia.mticket.response.ActiveTicketsListEvent
import de.rendavia.mticket.response.TicketListAction
import de.rendavia.mticket.response.TicketListAdapter
import de.rendavia.mticket.response.TicketNavigationHost
import de.rendavia.mticket.response.TicketsActiveTicketsListFragmentBinding
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.iconResId
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.setupDivider
import de.rendavia.mticket.response.toAnalyticsStatus

class ActiveTicketsListFragment : BaseScreenFragment(layoutId = R.layout.tickets_active_tickets_list_fragment), LoadingListener {

    companion object Factory {
        /**
         * The provider is set through its delegated property right after construction, so a bare
         * constructor call leaves it unassigned.
         */
        fun newInstance(provider: Provider): ActiveTicketsListFragment {
            val fragment = ActiveTicketsListFragment()
            fragment.provider = provider
            return fragment
        }
    }

    private var provider: Provider? by nullableArgument()

    lateinit var store: TicketsStore

    lateinit var timeController: BookingTimeController

    lateinit var ticketsFragmentFactory: TicketNavigationHost

    /**
     * The machine is built on first access and reads the store then, so the store must be assigned
     * before onStart, onReset or onViewCreated touches it, or the lateinit access throws. The help
     * flag comes from store.provider, not from the provider argument.
     */
    private val stateMachine by lazy {
        StateMachine<ActiveTicketsListState, ActiveTicketsListEvent>(
            ActiveTicketsListState(
                provider,
                store.tickets,
                TicketHelpModal.hasHelpContent(store.provider),
                null
            )
        )
    }

    /**
     * Sends the store's current tickets back into the machine as a TicketsUpdated event.
     */
    override fun onReset() {
        stateMachine.dispatch(ActiveTicketsListEvent.TicketsUpdated(store.tickets))
    }

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.ticketsScreen()

    /**
     * Removing the listener here pairs with addListener in onViewCreated, so store callbacks stop
     * once the view they would update is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        store.removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        stateMachine.dispatch(ActiveTicketsListEvent.ScreenEntered(store.tickets))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        store.addListener(this)

        val bindings = TicketsActiveTicketsListFragmentBinding.bind(view)
        val adapter = TicketListAdapter(
            false,
            { ticket ->
                Analytics.track(
                    AnalyticsEventFactory.ticketClicked(
                        ticket.productId,
                        ticket.originalTitle,
                        ticket.status.toAnalyticsStatus()
                    )
                )
                // The click is tracked before the tap reaches the machine, so it is recorded
                // whatever state the event produces.
                stateMachine.dispatch(ActiveTicketsListEvent.TicketTapped(ticket))
            },
            timeController,
            null,
            { iconName -> resources.iconResId(appInfo, iconName) },
            {
                Analytics.track(AnalyticsEventFactory.ticketsHelpClicked())
                // The help item sends Stopped.INSTANCE rather than an event named for help; what
                // that leads to is decided by the state machine.
                stateMachine.dispatch(ActiveTicketsListEvent.Stopped.INSTANCE)
            }
        )

        bindings.toolbar.setNavigationOnClickListener { navigator.navigateBack() }
        // The cast assumes the RecyclerView still has a DefaultItemAnimator, or it throws
        // ClassCastException. With change animations off, rebinding a ticket in place does not
        // crossfade.
        bindings.recyclerView.apply {
            setupDivider(context)
            setAdapter(adapter)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        // A state whose effect is null produces no action here.
        stateMachine.observeWithOwner(viewLifecycleOwner) { _, newState ->
            newState.effect?.let { handleEffect(it, adapter) }
        }
    }

    /**
     * Every effect, whatever its kind, is followed by a Started dispatch back into the machine.
     * BindTickets passes an empty list as the adapter's last argument.
     */
    private fun handleEffect(effect: TicketListAction, adapter: TicketListAdapter) {
        when (effect) {
            is TicketListAction.BindTickets -> adapter.submitTickets(
                context, effect.validActiveTickets, effect.hasHelpItems, emptyList()
            )

            is TicketListAction.ShowHelpModal -> TicketHelpModal.create(effect.provider, this)
            is TicketListAction.OpenTicket -> ticketsFragmentFactory.showTicket(navigator, effect.ticket)
        }
        stateMachine.dispatch(ActiveTicketsListEvent.Started.INSTANCE)
    }

}
