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
import de.rendavia.mticket.response.a
import de.rendavia.mticket.response.am
import de.rendavia.mticket.response.b
import de.rendavia.mticket.response.b84
import de.rendavia.mticket.response.bs0
import de.rendavia.mticket.response.c
import de.rendavia.mticket.response.ca4
import de.rendavia.mticket.response.d5
import de.rendavia.mticket.response.hn0
import de.rendavia.mticket.response.kd4
import de.rendavia.mticket.response.sa
import de.rendavia.mticket.response.tb4
import de.rendavia.mticket.response.u94
import de.rendavia.mticket.response.w
import de.rendavia.mticket.response.ww3

class ActiveTicketsListFragment : BaseScreenFragment(contentLayoutId = R.layout.tickets_active_tickets_list_fragment), b84 {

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
            d5.a(
                provider,
                store.u(),
                TicketHelpModal.factory.isAvailable(store.r())
            )
        )
    }

    override fun b1() {
        stateMachine.e(bs0.e(store.u()))
    }

    override fun getAnalytics(): Analytics.Event = sa.ze()

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so the store stops calling back into a
        // destroyed view.
        store.y(this)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, not only the first, so the list catches up with the store after
        // returning to this screen.
        stateMachine.e(bs0.c(store.u()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment with the store; onDestroyView removes it, so it is registered
        // only while the view exists.
        store.i(this)

        val bindings = u94.a(view)
        val adapter = ca4(
            isAlternateTicket = false,
            onTicketClicked = { ticket ->
                Analytics.track(
                    sa.je(
                        ticket.productId,
                        ticket.originalTitle,
                        ticket.status.a()
                    )
                )
                stateMachine.e(bs0.d(ticket))
            },
            timeController = timeController,
            iconIdResolver = { iconName -> resources.c(appInfo, iconName) },
            onActionButtonClicked = {
                Analytics.track(sa.te())
                stateMachine.e(bs0.b)
            }
        )

        bindings.a_5.setNavigationOnClickListener { navigator.goBack() }
        bindings.a_6.apply {
            b(context)
            setAdapter(adapter)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        // Bound to the view lifecycle, so effects stop being delivered once the view is destroyed,
        // even if the fragment lives on.
        stateMachine.observeWithOwner(viewLifecycleOwner) { _, newState ->
            newState.c()?.let { handleEffect(it, adapter) }
        }
    }

    private fun handleEffect(effect: hn0, adapter: ca4) {
        when (effect) {
            is hn0.a -> adapter.i(
                context, effect.b(), effect.a(), emptyList()
            )

            is hn0.c -> TicketHelpModal.factory.show(effect.a(), this)
            is hn0.b -> ticketsFragmentFactory.a(navigator, effect.a())
        }
        // Sent after every effect so the same effect is not handled again on the next state
        // emission.
        stateMachine.e(bs0.a)
    }

}
