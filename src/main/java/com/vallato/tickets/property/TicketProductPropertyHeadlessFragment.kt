/*
 * Runs a screenless ticket-property flow. A StateMachine seeded from the argument-backed state is
 * observed once content is initialised, and each emitted state is written back to that argument,
 * has changed default properties pushed to the store, and has its effect carried out. Effects open
 * the intro or outcome screen, show an info modal, open a URL or complete the flow, and each one
 * is followed by a Back event. The intro and outcome screens report user actions through the
 * listener interfaces this fragment implements, and each callback turns the action into a
 * state-machine event. Completion finishes the flow and hands the chosen properties to the host
 * fragment.
 */
package com.vallato.tickets.property

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.vallato.core.model.TicketProduct
import com.vallato.core.model.TicketProductGroup
import com.vallato.core.state.observeWithLifecycle
import com.vallato.modal.ActionModal
import com.vallato.modal.ActionModalData
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.HeadlessFragment
import com.vallato.tickets.R
import de.rendavia.mticket.response.HalbtaxInfo as InfoModalData
import de.rendavia.mticket.response.HalbtaxQuestion as Intro
import de.rendavia.mticket.response.TicketProductPropertyEvent
import de.rendavia.mticket.response.OnboardingConfiguration
import de.rendavia.mticket.response.OnboardingIntroListener
import de.rendavia.mticket.response.OnboardingOption as Outcome
import de.rendavia.mticket.response.OutcomeListener
import de.rendavia.mticket.response.TicketProductPropertyEffect
import de.rendavia.mticket.response.TicketProductPropertyListener
import de.rendavia.mticket.response.TicketProductPropertyState
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.mutableArgument
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromBottom
import com.vallato.core.state.StateMachine
import kotlin.collections.listOf

class TicketProductPropertyHeadlessFragment : HeadlessFragment(), OnboardingIntroListener,
    OutcomeListener {

    /**
     * Receives changed default properties from the observer; as a lateinit it must be assigned
     * before a state with changed defaults is emitted, or the push throws.
     */
    lateinit var store: TicketsStore

    /**
     * Argument-backed copy of the current state; Factory.create sets it and updateState overwrites
     * it on each emission.
     */
    private var state by mutableArgument<TicketProductPropertyState>()
    /**
     * Built on first access from whatever state holds at that moment, so state must already be
     * assigned; later writes to state do not reseed it.
     */
    private val stateMachine by lazy { StateMachine<TicketProductPropertyState, TicketProductPropertyEvent>(initialState = state) }

    private fun observeState() = stateMachine.observeWithLifecycle(lifecycle) { prevState, state ->

        updateState(state)

        // Push changed default properties to the store
        if (prevState?.defaultProductProperties != state.defaultProductProperties) {
            store.setDefaultTicketProperties(state.defaultProductProperties)
        }

        state.effect?.let {
            handleEffect(effect = it)
        }
    }

    private fun updateState(state: TicketProductPropertyState) {
        this.state = state
    }

    private fun handleEffect(effect: TicketProductPropertyEffect) {
        when (effect) {
            is TicketProductPropertyEffect.ShowIntro -> showIntro(introData = effect.introData, propertyId = effect.propertyId)
            is TicketProductPropertyEffect.Complete -> complete(properties = effect.properties)
            is TicketProductPropertyEffect.ShowInfoModal -> showInfoModal(data = effect.data)
            is TicketProductPropertyEffect.ShowOutcome -> showOutcome(
                outcome = effect.outcome,
                propertyId = effect.propertyId,
                valueId = effect.valueId
            )
            is TicketProductPropertyEffect.OpenUrl -> openURL(url = effect.url)
        }
        // Runs after whichever branch matched, so every effect is followed by a Back event.
        stateMachine.dispatch(TicketProductPropertyEvent.Back.INSTANCE)
    }

    private fun complete(properties: Map<String, String>) {
        // Finishes the flow before the host gets the properties, so the host screen applies them.
        finish(unstack = true)
        // Throws if the host does not implement the listener, and by then finish has already run.
        requireListener().onDefaultTicketPropertiesChanged(properties)
    }

    private fun showIntro(introData: Intro, propertyId: String) {
        // Targets this fragment, so the intro's controls call back into onBack, onSkip, onDone and
        // onInfoModalDismissed here.
        val introFragment = TicketsProductPropertyOnboardingIntroFragment.create(
            target = this,
            introData = introData,
            propertyId = propertyId
        )
        navigator.navigateTo(introFragment)
            .slideInFromBottom()
            .build()
            .execute()
    }

    private fun showOutcome(outcome: Outcome, propertyId: String, valueId: String) {
        // Targets this fragment, so the outcome's button and links call onCancel and onError here.
        val outcomeFragment = TicketsProductPropertyOnboardingOutcomeFragment
            .create(
                target = this,
                outcome = outcome,
                propertyId = propertyId,
                valueId = valueId
            )
        navigator.navigateTo(outcomeFragment)
            .slideInFromBottom()
            .build()
            .execute()
    }

    private fun showInfoModal(data: InfoModalData) {
        // Builds a modal with a single button tagged got_it; the label lookup goes through
        // context!!, which throws if the fragment is not attached.
        val modal = ActionModal.createFromId(
            data = ActionModalData(
                title = data.title,
                body = data.body,
                buttons = listOf(
                    PrimaryModalButtonItem(
                        tag = "got_it",
                        text = context!!.getString(R.string.ACTION_GOT_IT)
                    )
                )
            ),
            analyticsId = "InfoModal"
        )
        // Shown on childFragmentManager, so the modal belongs to this fragment rather than to the
        // host.
        modal.showIfSafe(childFragmentManager)
    }

    override fun onInfoModalDismissed(infoModalData: InfoModalData) {
        // Reached from the intro list's item callback; only a Refresh event is dispatched, and the
        // passed data is not used.
        stateMachine.dispatch(TicketProductPropertyEvent.Refresh.INSTANCE)
    }

    override fun onError(url: String) {
        // The outcome screen reports tapped links here; the URL becomes a PromoLinkTapped event
        // rather than being opened directly.
        stateMachine.dispatch(TicketProductPropertyEvent.PromoLinkTapped(url))
    }

    private fun openURL(url: String) {
        navigator.navToUrl(url)
    }

    override fun onSkip() {
        // Each of these four callbacks first pops back to this fragment, then dispatches its
        // event: skip maps to Close, back to Load, done to Submit and cancel to Dismiss.
        navigator.popUntil(TicketProductPropertyHeadlessFragment::class)
        stateMachine.dispatch(TicketProductPropertyEvent.Close.INSTANCE)
    }

    override fun onBack() {
        navigator.popUntil(TicketProductPropertyHeadlessFragment::class)
        stateMachine.dispatch(TicketProductPropertyEvent.Load.INSTANCE)
    }

    override fun onDone() {
        navigator.popUntil(TicketProductPropertyHeadlessFragment::class)
        stateMachine.dispatch(TicketProductPropertyEvent.Submit.INSTANCE)
    }

    override fun onCancel() {
        navigator.popUntil(TicketProductPropertyHeadlessFragment::class)
        stateMachine.dispatch(TicketProductPropertyEvent.Dismiss.INSTANCE)
    }

    override fun initContent() {
        // Posting defers observation to a later main-looper message, so it starts only after
        // initContent and the work running with it have returned.
        Handler(Looper.getMainLooper()).post {
            observeState()
        }
    }

    /**
     * Resolved at each call; throws IllegalStateException if the host fragment is missing or
     * doesn't implement the listener.
     */
    private fun requireListener() =
        (hostFragment as? TicketProductPropertyListener) ?: error("Must implement " +
                TicketProductPropertyListener::class + ".")

    companion object Factory {
        fun create(
            target: Fragment,
            onboardingConfiguration: OnboardingConfiguration,
            productGroup: TicketProductGroup,
            product: TicketProduct,
            requiresReturn: Boolean,
            defaultProductProperties: Map<String, String>
        ): TicketProductPropertyHeadlessFragment {
            return TicketProductPropertyHeadlessFragment()
                .apply {
                    // Attaches the target with request code 0 and seeds state from the five inputs
                    // before anything reads stateMachine.
                    attachTarget(target, 0)
                    state = TicketProductPropertyState.create(
                        onboardingConfiguration,
                        productGroup,
                        product,
                        requiresReturn,
                        defaultProductProperties
                    )
                }
        }
    }
}
