/*
 * Shows the support contact list as a screen driven by a SupportState/SupportEvent state machine.
 * View setup wires the adapter's tap callbacks and a state observer, and each resume sends Start.
 * Every emission is split in two. The UI part is rendered into the adapter, unless it is
 * unchanged. An optional effect then either fetches contacts, opens the category screen or opens
 * the help modal, and is followed by a Dismiss event.
 */
package com.vallato.settings.support

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwner
import com.vallato.navigator.BaseScreenFragment
import com.vallato.settings.R
import com.vallato.settings.help.HelpModal
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.SupportState.Effect
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.NetworkMonitor
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.SupportEvent
import de.rendavia.mticket.response.SupportState
import de.rendavia.mticket.response.SupportState.UiState
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.bindRecyclerElevation as bindRecyclerElevationWith
import de.rendavia.mticket.response.observeResult
import de.rendavia.mticket.response.send
import de.rendavia.mticket.response.slideInFromRight

class SupportFragment : BaseScreenFragment(layoutId = R.layout.settings_fragment_support) {

    /**
     * Lazy, so the machine is created on first use, starting from a default SupportState. The
     * machine itself is not tied to the view, but its observers are.
     */
    val stateMachine by lazy { StateMachine<SupportState, SupportEvent>(SupportState()) }

    private lateinit var adapter: SupportContactsAdapter

    /**
     * Not assigned in this class; it must be set before the first NoEffect effect, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var service: AccountService

    /**
     * Read only when rendering NoContacts, to choose between the generic message and the
     * no-internet message.
     */
    lateinit var networkStateReceiver: NetworkMonitor

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.trackScreen()

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated has registered the observer, so the state produced by
        // Start is rendered. Start is sent again on every resume.
        stateMachine.send(SupportEvent.Start.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener { navigator.navigateBack() }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addDividers(requireContext())
        recyclerView.bindRecyclerElevationWith(view.findViewById<View>(R.id.navigation))
        // Category taps open the category screen through the CategoryTapped event; contact taps open
        // the help modal through the GroupTapped event.
        adapter = SupportContactsAdapter(
            context,
            {
                Analytics.track(AnalyticsEventFactory.categoryTapEvent())
                stateMachine.send(SupportEvent.CategoryTapped(it))
            },
            {
                Analytics.track(AnalyticsEventFactory.groupTapEvent())
                stateMachine.send(SupportEvent.GroupTapped(it))
            }
        )
        recyclerView.adapter = adapter

        // old is null on the first emission, so the first UI state is always rendered.
        stateMachine.observeState { old, new ->
            applyState(old?.ui, new.ui)

            new.effect?.let { applyEffect(it) }
        }.disposeOnOwner(viewLifecycleOwner)
    }

    private fun applyState(old: UiState?, new: UiState) {
        // Skips re-rendering when only the effect changed, relying on UiState equality.
        if (old == new) return

        when (new) {
            is UiState.Loading -> adapter.showContent(EmptyStateLoading())
            is UiState.NoContacts -> adapter.showContent(if (networkStateReceiver.isConnected) ErrorMessages.GENERIC else ErrorMessages.NO_INTERNET)
            is UiState.Contacts -> adapter.showContacts(new.contacts)
        }
    }

    private fun applyEffect(effect: Effect) {
        when (effect) {
            is Effect.NoEffect -> service.getSupportContacts()
                .observeResult { stateMachine.send(SupportEvent.ResultFetched(it)) }
                .disposeOnOwner(viewLifecycleOwner)
            is Effect.ShowError -> navigator
                .navigateTo(SupportCategoryFragment.create(effect.value))
                .slideInFromRight()
                .execute()
            is Effect.ShowMessage -> HelpModal.create(this, effect.value.contacts)
        }
        // Sent after every branch. The fetch is asynchronous, so its result arrives later as
        // ResultFetched.
        stateMachine.send(SupportEvent.Dismiss.INSTANCE)
    }
}
