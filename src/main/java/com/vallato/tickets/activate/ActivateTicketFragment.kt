/*
 * Runs the screen where a user activates a ticket and routes every UI action through a state
 * machine of ActivateState and ScreenEvent. Clicks from the list adapter, the pay button, the
 * modal listener callbacks and the lifecycle hooks each dispatch an event. One observer then
 * renders changed data, shows or hides a progress modal and performs the single pending
 * ActivationResult effect. After performing the effect, the observer acknowledges it with
 * DismissEvent. The fragment must be built through create so that state holds an initial value
 * before onViewCreated starts the machine.
 */
package com.vallato.tickets.activate

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.Stop
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketActivationProduct
import com.vallato.core.state.observeWithOwner
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.tickets.R
import com.vallato.tickets.TicketInfoFragment
import com.vallato.tickets.TicketsHomeFragment
import com.vallato.tickets.modal.ActivateErrorModal
import com.vallato.tickets.modal.ActivateSuccessModal
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.ActivateState
import de.rendavia.mticket.response.TicketSearchBinding as ActivateTicketBinding
import de.rendavia.mticket.response.ActivationResult
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BookingsPoller
import de.rendavia.mticket.response.ActivateSuccessListener as CancelHandler
import de.rendavia.mticket.response.DepartureStopHandler
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.ResponseMarker
import de.rendavia.mticket.response.ActivateErrorListener as RetryHandler
import de.rendavia.mticket.response.ScreenEvent
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TicketProductListBuilder
import de.rendavia.mticket.response.TicketsApi
import de.rendavia.mticket.response.TicketsManager
import de.rendavia.mticket.response.ActivateTicketUiData as UiData
import de.rendavia.mticket.response.apiCallback
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.crashIfSwr
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.errorMessage
import de.rendavia.mticket.response.getActivatingLabel
import de.rendavia.mticket.response.httpStatusCode
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showSnackbar
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.stateArgument
import javax.inject.Inject

class ActivateTicketFragment :
    BaseScreenFragment(layoutId = R.layout.tickets_fragment_activate_ticket), RetryHandler,
    CancelHandler, ResponseMarker, DepartureStopHandler {
    companion object Factory {
        /**
         * Stores the ticket, product and possibly null groupId as the initial state; building the
         * fragment any other way leaves state without its starting value.
         */
        fun create(ticket: Ticket, product: TicketActivationProduct, groupId: String?) =
            ActivateTicketFragment().apply {
                state = ActivateState(UiData(groupId, ticket, product))
            }
    }

    @Inject lateinit var service: TicketsApi
    @Inject lateinit var locationProvider: LocationSource
    @Inject lateinit var manager: TicketsManager
    @Inject lateinit var bookingUpdater: BookingsPoller
    /**
     * Not injected; it is assigned in onViewCreated, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var machine: StateMachine<ActivateState, ScreenEvent>
    @Inject lateinit var router: ActionRegistry

    private lateinit var adapter: TicketProductListBuilder
    /**
     * Holds the progress modal currently shown, or null when none is, and the observer treats null
     * as a reason to re-check the progress message.
     */
    private var modal: ModalFragment? = null

    /**
     * The observer writes every new machine state back here, so a recreated view restarts the
     * machine from the latest state rather than the one passed to create.
     */
    private var state: ActivateState by stateArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the adapter and listeners are set up, because their callbacks dispatch
        // into it.
        machine = StateMachine(state)

        val binding = ActivateTicketBinding.bind(view)

        binding.navigation.setNavigationOnClickListener {
            navigator.navigateBack()
        }
        // Takes three callbacks in order: a background click sends ResumeEvent, a count change
        // sends DidChangeValidTicketCount, and a departure stop click sends PauseEvent.
        adapter = TicketProductListBuilder(
            context,
            {
                Analytics.track(AnalyticsEventFactory.ticketBackgroundClick(
                    state.data.ticket.originalTitle,
                    state.data.ticket.productId,
                ))
                machine.dispatch(ScreenEvent.ResumeEvent.instance)
            },
            {
                // The flag is true for an increase and false for a decrease, and the same flag is
                // passed on to the machine.
                if (it) {
                    Analytics.track(AnalyticsEventFactory.ticketCountIncrease(
                        state.data.ticket.originalTitle,
                        state.data.ticket.productId,
                    ))
                } else {
                    Analytics.track(AnalyticsEventFactory.ticketCountDecrease(
                        state.data.ticket.originalTitle,
                        state.data.ticket.productId,
                    ))
                }
                machine.dispatch(ScreenEvent.DidChangeValidTicketCount(it))
            },
            {
                Analytics.track(AnalyticsEventFactory.departureStopClick())
                machine.dispatch(ScreenEvent.PauseEvent.instance)
            },
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Disables item animations, so each renderState rebind updates rows without animating
            // them.
            itemAnimator = null
            setHasFixedSize(true)
            this.adapter = this@ActivateTicketFragment.adapter
        }
        binding.recyclerView.bindRecyclerElevationTo(
            binding.navigation,
            binding.bottomSheet,
        )
        binding.payButton.setOnClickListener { onActivateClick(it) }

        // Sends true only on a fresh start and false when restored from a saved instance state,
        // letting the machine tell the two apart.
        machine.dispatch(ScreenEvent.WillEnterForeground(savedInstanceState == null))

        // The callback gets the previous state, which is null on the first call, and the new one.
        machine.observeWithOwner(viewLifecycleOwner) { old, new ->
            state = new

            // Rebinds the list and button only when the data part changed, not for progress or
            // effect changes alone.
            if (old?.data != new.data) {
                renderState(binding, new.data)
            }

            // Also runs when modal is null: after onPause clears it, the next state that still
            // carries a progress message shows a fresh modal even though the message itself did
            // not change.
            if (old?.progressMessage != new.progressMessage || modal == null) {
                modal?.dismissIfAdded()
                if (new.progressMessage != null) {
                    modal = ProgressModal.create(
                        new.progressMessage.getActivatingLabel(context)
                    )
                    // Defers showing to a later pass on the view's message queue instead of doing
                    // it inside the observer call.
                    view.post {
                        modal?.showIfSafe(childFragmentManager)
                    }
                }
            }

            // Without a pending effect there is nothing to handle or acknowledge
            val effect = new.effect as? ActivationResult ?: return@observeWithOwner

            when (effect) {
                is ActivationResult.ActivateTickets -> manager.activateTicket(effect.request, effect.trackTicketData, { data ->
                    bookingUpdater.pollNow()
                    machine.dispatch(ScreenEvent.ActivationResultReturned(Result.Success(data)))
                }, { error ->
                    machine.dispatch(ScreenEvent.ActivationResultReturned(Result.Failure(error)))
                })

                is ActivationResult.ShowInfo -> {
                    val screen = TicketInfoFragment.newInstance(
                        effect.ticketTitle,
                        effect.productId,
                        effect.ticketOriginalTitle,
                        effect.info,
                    )
                    navigator.navigateTo(screen).slideInFromBottom().execute()
                }

                is ActivationResult.Close -> {
                    adapter.refreshSelection()
                    binding.snackBarTarget.showSnackbar(R.string.ACTIVATE_TICKET_MISSING_DEPARTURE_STOP_ERROR)
                }

                is ActivationResult.Cancel -> {
                    // Does nothing without a known location, and only the first nearby stop is
                    // used; an empty result sends no event.
                    locationProvider.latLng?.let { latLng ->
                        service.getNearbyStops(latLng.lat, latLng.lng).enqueue(apiCallback(onSuccess = { stops ->
                            stops.firstOrNull()?.stop?.let { stop ->
                                machine.dispatch(ScreenEvent.ClosestStopFetched(stop))
                            }
                        }))
                    }
                }

                is ActivationResult.ShowGenericError -> ErrorModal.showForStatus(
                    childFragmentManager,
                    context,
                    effect.status
                )

                is ActivationResult.ShowActivationError -> {
                    // The status may be null, and then both parts of the message read as null.
                    crashIfSwr(Throwable("Activate error ${effect.status?.errorMessage} with code ${effect.status?.httpStatusCode}"))

                    ActivateErrorModal.create(
                        this,
                        state.data.ticket.productId,
                        state.data.ticket.originalTitle,
                    )
                }

                is ActivationResult.ShowActivationSuccess -> {
                    ActivateSuccessModal.create(
                        this,
                        state.data.ticket.productId,
                        state.data.ticket.originalTitle,
                    )
                }

                is ActivationResult.Dismiss -> {
                    // handleDestination can return null, and then the safe calls below skip the
                    // navigation.
                    val screen = router.handleDestination(
                        Destination.DepartureStopPicker(
                            dismissButton = true,
                            title = getString(R.string.CHOOSE_DEPARTURE_STOP_TITLE),
                            promptText = R.string.TICKET_SEARCH_DEPARTURE_PROMPT,
                            fragment = this,
                        ),
                    )

                    screen?.slideInFromBottom()?.execute()
                }

                is ActivationResult.Retry -> view.post { navigator.popBackTo(TicketsHomeFragment::class) }
            }

            // Runs after every non-null effect branch, acknowledging the effect to the machine.
            machine.dispatch(ScreenEvent.DismissEvent.instance)
        }
    }

    /**
     * Binds the product, ticket information, count and departure stop name into the adapter, with
     * the last argument fixed to false, and then sets the button title.
     */
    private fun renderState(binding: ActivateTicketBinding, data: UiData) {
        val product = data.product
        val ticket = data.ticket.information
        val ticketCount = data.validTicketCount
        val departureStop = data.departureStop

        adapter.bindProduct(
            product,
            ticket,
            ticketCount,
            departureStop?.name,
            false,
        )

        // A count of 3 gives the multiple-activation string filled with "3"; a count of 1 or less
        // falls back to the plain activate label.
        val btnTitle = when {
            ticketCount > 1 -> getString(
                R.string.ACTIVATE_TICKET_MULTIPLE_ACTIVATION_BUTTON,
                ticketCount.toString(),
            )
            else -> getString(R.string.ACTIVATE_TICKET_ACTIVATE_BUTTON)
        }

        // The analytics lambda reads state when it runs, so it uses the ticket at that moment.
        binding.payButton.setTextWithAnalytics(btnTitle) {
            AnalyticsEventFactory.activateButtonClick(
                ticketName = state.data.ticket.originalTitle,
                productId = state.data.ticket.productId,
            )
        }
    }

    private fun onActivateClick(view: View) {
        // Only starts the machine's activation flow; the clicked view is not used.
        machine.dispatch(ScreenEvent.StartEvent.instance)
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.activateTicketScreen(
        ticketName = state.data.ticket.originalTitle,
        productId = state.data.ticket.productId,
    )

    /**
     * Called when the user confirms the error modal, and it turns that confirmation into
     * RetryEvent.
     */
    override fun onGotIt() {
        machine.dispatch(ScreenEvent.RetryEvent.instance)
    }

    override fun onPause() {
        // Clearing modal here makes the observer rebuild the progress modal on its next call if
        // progress is still pending.
        modal?.dismissIfAdded()
        modal = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // ReloadEvent on each resume drives a new observer call, which restores the progress modal
        // that onPause removed.
        machine.dispatch(ScreenEvent.ReloadEvent.instance)
    }

    override fun onDismissed() {
        // Dismissal is forwarded to the machine as CancelEvent.
        machine.dispatch(ScreenEvent.CancelEvent.instance)
    }

    override fun onDepartureStopSelected(stop: Stop) {
        // Pops back to this screen first, removing the stop picker, and only then hands the chosen
        // stop to the machine.
        navigator.popBackTo(ActivateTicketFragment::class)
        machine.dispatch(ScreenEvent.DidSetDepartureStop(stop))
    }
}
