/*
 * Runs the ticket purchase screen as a state machine. The screen's callbacks turn user actions,
 * picker results and purchase results into PurchaseFormEvents. The machine's observer stores each
 * new state, without its effect, in the arguments. It redraws the list and button when the data
 * change, swaps the progress modal when its message changes, and runs each new effect once.
 * Effects call back into the machine: a purchase result, a date, or fulfilled requirements each
 * come back as another event. machine and presenter exist only from onViewCreated on, so every
 * handler that dispatches must run after it.
 */
package com.vallato.tickets.buy

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.Requirement
import com.vallato.core.model.Stop
import com.vallato.core.model.Ticket
import com.vallato.core.model.TicketProduct
import com.vallato.core.model.TicketProductGroup
import com.vallato.core.state.StateMachine
import com.vallato.core.state.observeWithOwner
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.No_TicketMemory
import com.vallato.tickets.R
import com.vallato.tickets.TicketInfoFragment
import com.vallato.tickets.TicketsHomeFragment
import com.vallato.tickets.api.RecentPurchase
import com.vallato.tickets.modal.BuyErrorModal
import com.vallato.tickets.modal.BuySuccessModal
import com.vallato.tickets.modal.ValidFromDatePickerModal
import com.vallato.tickets.modal.ValidFromTimePickerModal
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.BookingRepository
import de.rendavia.mticket.response.BuyEffect
import de.rendavia.mticket.response.BuyErrorListener
import de.rendavia.mticket.response.BuyState
import de.rendavia.mticket.response.BuyStateMapper
import de.rendavia.mticket.response.BuySuccessListener
import de.rendavia.mticket.response.DatePickerCallback
import de.rendavia.mticket.response.DepartureStopHandler
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MobilityDependency35
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.ProductSelectionPresenter
import de.rendavia.mticket.response.PurchaseFormEvent
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.RetryHandler
import de.rendavia.mticket.response.TicketsApi
import de.rendavia.mticket.response.TicketsManager
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.TimePickerCallback
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.argumentOrDefault
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromBottom
import javax.inject.Inject

/**
 * Buying one ticket product: validity start, passengers (valid and bought ticket counts), the
 * product's properties, departure stop, payment method and price; the buy button starts the
 * purchase, which ends in the success or error modal. The screen's state is a [BuyState], kept in
 * the arguments so a recreated screen goes on where it was.
 */
class BuyTicketFragment :
    BaseScreenFragment(layoutId = R.layout.tickets_fragment_buy_ticket),
    BuySuccessListener,
    BuyErrorListener,
    DatePickerCallback,
    TimePickerCallback,
    DepartureStopHandler,
    RequirementSummaryListener,
    RetryHandler {

    // Field names are the ones BuyTicketFragmentInjector writes.
    @Inject lateinit var bookingUpdater: BookingRepository
    /**
     * Injected dependencies; they are lateinit, so any use before injection throws.
     */
    @Inject lateinit var deviceDataCollector: MobilityDependency35
    @Inject lateinit var locationProvider: LocationSource
    @Inject lateinit var manager: TicketsManager
    @Inject lateinit var noTicketMemory: No_TicketMemory
    @Inject lateinit var paymentsStore: PaymentsStore
    @Inject lateinit var requirementController: RequirementSummaryScreen
    @Inject lateinit var router: ActionRegistry
    @Inject internal lateinit var service: TicketsApi
    @Inject lateinit var ticketStore: TicketsStore
    @Inject lateinit var userStore: UserSession

    /**
     * These properties live in the fragment's arguments. They are set by newInstance, and state is
     * rewritten on every state change.
     */
    private var group: TicketProductGroup by argumentOrDefault()
    private var product: TicketProduct by argumentOrDefault()
    private var defaultProperties: HashMap<String, String> by argumentOrDefault(HashMap())
    private var from: Stop? by argumentOrDefault()
    private var to: Stop? by argumentOrDefault()
    private var isFromSearch: Boolean by argumentOrDefault(false)
    private var isEmbedded: Boolean by argumentOrDefault(false)
    private var buyButtonEnabled: Boolean by argumentOrDefault(true)
    /**
     * Null until the machine has produced its first state; a non-null value means the screen is
     * being recreated.
     */
    private var state: BuyState? by argumentOrDefault()

    /**
     * Created in onViewCreated from the kept state or from the arguments.
     */
    private lateinit var machine: StateMachine<BuyState, PurchaseFormEvent>
    private lateinit var presenter: ProductSelectionPresenter
    /**
     * The progress modal now on screen, kept so it can be dismissed when the message changes or
     * the screen pauses.
     */
    private var progressModal: ModalFragment? = null

    /**
     * With ticket memory on, the product last bought from this group is offered again, as long as
     * the group still has it. Runs after injection, before the screen's state is first made.
     */
    fun restoreSelection() {
        // Runs only for a fresh screen; a kept state already holds the user's choice.
        if (state != null || !noTicketMemory.enabled()) return
        val remembered = ticketStore.ticketGroupToProduct[group.id] ?: return
        // The product is taken from the group's current list by ID, so a remembered product that
        // is no longer offered leaves the argument product in place.
        group.products.find { it.id == remembered.id }?.let { product = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A kept state wins over the arguments, so a recreated screen keeps passenger counts,
        // properties and stops.
        val initial = state ?: BuyState.factory.create(group, product, isFromSearch, defaultProperties, from, to)
        machine = StateMachine(initial)

        ViewCompat.requireViewById<Toolbar>(view, R.id.tickets_buy_toolbar).apply {
            title = group.name
            setNavigationOnClickListener { navigator.navigateBack() }
        }

        // Counts, submit and property taps go to the machine as events; the departure stop and
        // date taps open their pickers directly.
        presenter = ProductSelectionPresenter(
            viewLifecycleOwner,
            true,
            { increase -> machine.dispatch(PurchaseFormEvent.DidChangeValidTicketCount(increase)) },
            { increase -> machine.dispatch(PurchaseFormEvent.DidChangeBuyTicketCount(increase)) },
            requireContext(),
            { machine.dispatch(PurchaseFormEvent.Submit.INSTANCE) },
            { showDepartureStopPicker() },
            { showDatePicker() },
            { property -> machine.dispatch(PurchaseFormEvent.TappedProperty(property)) },
            { propertyId, value -> onPropertyPicked(propertyId, value) },
        )
        // itemAnimator is null, so no item animations play when render pushes new data into the
        // list.
        ViewCompat.requireViewById<RecyclerView>(view, R.id.tickets_buy_list).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = presenter
        }

        val buyButton = ViewCompat.requireViewById<Button>(view, R.id.tickets_buy_button)
        // The initial enabled state comes from the argument alone; render later also enables the
        // button when a payment method exists.
        buyButton.isEnabled = buyButtonEnabled
        // The reducer checks that the product data are there before it starts the purchase.
        buyButton.setOnClickListener { machine.dispatch(PurchaseFormEvent.ScreenOpened.INSTANCE) }

        machine.observeWithOwner(viewLifecycleOwner) { old, new ->
            // The kept state has no effect: a one-time effect must not run again when the view is rebuilt.
            state = BuyState.copyWithDefaults(new, false, null, false, null, null, null, 31, null)
            // Only a change of the form data redraws, so a state that changes only progress or
            // effect leaves the list alone.
            if (old?.data != new.data) {
                render(new, buyButton)
            }
            if (old?.progressMessage != new.progressMessage) {
                // The old modal goes first; a null message leaves no modal and clears the
                // reference.
                progressModal?.dismissIfAdded()
                progressModal = new.progressMessage?.let { message ->
                    ProgressModal.create(BuyStateMapper.getProgressLabel(message, requireContext()))
                        .also { it.showIfSafe(childFragmentManager) }
                }
            }
            // An effect is handled once, when it appears.
            if (old?.effect !== new.effect) {
                // Because of the identity check, a new effect object triggers even when it equals
                // the previous one.
                new.effect?.let { handleEffect(it) }
            }
        }
        // Draws the first state directly, since the observer redraws only when the data differ
        // from the previous state.
        render(machine.state, buyButton)
        // The signed-in user, if any, enters the state only after the first render; with no user
        // the state stays as created.
        userStore.user?.let { machine.dispatch(PurchaseFormEvent.DidChangeUser(it)) }
    }

    private fun render(state: BuyState, buyButton: Button) {
        val data = state.data
        // The final false is passed to updateProduct unchanged.
        presenter.updateProduct(
            data.group,
            data.product,
            data.validTicketCount,
            data.buyTicketCount,
            data.departureStop?.name,
            data.destinationStop?.name,
            data.validFromMillis,
            false,
        )
        val hasPaymentMethod = state.buildPaymentState().paymentMethod != null
        // The total is the unit price times the bought count, formatted in the default locale:
        // price 2.5 and 3 tickets give "7.50" followed by the currency. In some locales that is
        // "7,50".
        val price = String.format("%.2f %s", data.product.price * data.buyTicketCount, data.product.currency)
        // Only a logged-in user with a payment method gets the plain pay label; every other case
        // gets the login-and-pay label.
        buyButton.text = if (data.isLoggedIn && hasPaymentMethod) {
            getString(R.string.BUY_TICKET_PAY_BUTTON_V2, price)
        } else {
            getString(R.string.BUY_TICKET_LOGIN_AND_PAY_BUTTON_V2, price)
        }
        // The button is disabled only when the argument turned it off and no payment method is
        // known.
        buyButton.isEnabled = buyButtonEnabled || hasPaymentMethod
    }

    private fun handleEffect(effect: Any) {
        // Each effect is handled only here; the else branch quietly ignores effect types not
        // listed.
        when (effect) {
            is BuyEffect.BuyTickets -> manager.buyTicket(
                effect.requestItem,
                effect.trackTicketData,
                { tickets -> machine.dispatch(PurchaseFormEvent.PurchaseResultReturned(Result.Success(tickets))) },
                { status -> machine.dispatch(PurchaseFormEvent.PurchaseResultReturned(Result.Failure<List<Ticket>>(status))) },
                null,
                effect.paymentMethodId,
                effect.tripPurposeId,
            )

            is BuyEffect.ShowPurchaseSuccess -> {
                // After a success the bookings are polled and the purchase is remembered, and only
                // then is the success modal created.
                bookingUpdater.pollNow()
                rememberPurchase()
                BuySuccessModal.create(this, effect.productId, effect.originalProductName)
            }

            is BuyEffect.ShowPurchaseError -> BuyErrorModal.create(this, effect.productId, effect.originalProductName)

            is BuyEffect.ShowGenericError -> ErrorModal.showForStatus(childFragmentManager, requireContext(), effect.status)

            is BuyEffect.FulfillRequirements -> RequirementSummaryScreen.`showProviderRequirements$default`(
                requirementController, requireContext(), this, effect.providerWithRequirements, 0, 8, null,
            )

            is BuyEffect.ShowInfo -> navigator
                .navigateTo(TicketInfoFragment.newInstance(effect.ticketTitle, effect.productId, effect.ticketOriginalTitle, effect.info))
                .slideInFromBottom()
                .execute()

            is BuyEffect.ShowDatePicker -> ValidFromDatePickerModal.create(effect.validFromMillis, effect.daysLimit)
                .showIfSafe(childFragmentManager)

            is BuyEffect.ShowTimePicker -> ValidFromTimePickerModal.create(effect.validFromMillis)
                .showIfSafe(childFragmentManager)

            is BuyEffect.ShowNoInternet -> ErrorModal.createWithTitle(getString(R.string.GENERIC_ERROR))
                .showIfSafe(childFragmentManager)

            is BuyEffect.DismissTicketFlow -> closeFlow()

            else -> Unit
        }
    }

    /**
     * With ticket memory on, the bought product is kept for its group and as the recent purchase
     * shown on the tickets tab.
     */
    private fun rememberPurchase() {
        if (!noTicketMemory.enabled()) return
        val data = machine.state.data
        // The map plus a pair yields a new map with this group's entry replaced: {g1→p1} + (g1 to
        // p2) gives {g1→p2}. The new map is assigned back to the store.
        ticketStore.ticketGroupToProduct = ticketStore.ticketGroupToProduct + (data.group.id to data.product)
        // The stops recorded come from the arguments, not from a departure stop picked on this
        // screen.
        ticketStore.recentPurchase = RecentPurchase(data.group, data.product, machine.state.fromSearch, from, to)
    }

    private fun onPropertyPicked(propertyId: String, value: String) {
        val data = machine.state.data
        // The picked value is matched against the product's options for that property, and its
        // index is sent as the event.
        val position = BuyStateMapper.getPropertyOptions(data.product, data.group, propertyId).indexOfFirst { it.value == value }
        // A value not among the options (index -1) is dropped without an event.
        if (position >= 0) {
            machine.dispatch(PurchaseFormEvent.DidSetProperty(position, propertyId))
        }
    }

    private fun showDatePicker() {
        val data = machine.state.data
        // A product without a date argument gives a limit of 0.
        val daysLimit = data.product.arguments?.dateArgument?.maxDaysInAdvance ?: 0
        ValidFromDatePickerModal.create(data.validFromMillis, daysLimit).showIfSafe(childFragmentManager)
    }

    private fun showDepartureStopPicker() {
        // handleDestination may return null, and then nothing is shown. Passing this fragment lets
        // the picker report back through onDepartureStopSelected.
        router.handleDestination(
            Destination.DepartureStopPicker(
                dismissButton = true,
                title = getString(R.string.CHOOSE_DEPARTURE_STOP_TITLE),
                promptText = R.string.TICKET_SEARCH_DEPARTURE_PROMPT,
                fragment = this,
            ),
        )?.slideInFromBottom()?.execute()
    }

    /**
     * Opened from a search, the screen goes back to it; otherwise the tickets home is shown again.
     */
    private fun closeFlow() {
        // The navigation is posted, so it runs after the current observer callback returns.
        // Without a view, nothing happens.
        view?.post {
            // isEmbedded alone decides: an embedded screen steps back once, and any other screen
            // pops to the tickets home.
            if (isEmbedded) navigator.navigateBack() else navigator.popBackTo(TicketsHomeFragment::class)
        }
    }

    override fun onDismissed() {
        // Closing the success modal confirms the purchase to the machine.
        machine.dispatch(PurchaseFormEvent.Confirm.INSTANCE)
    }

    override fun onGotIt() {
        // The error modal closes itself; the screen stays so the purchase can be tried again.
    }

    override fun onDateSelected(timeInMillis: Long) {
        machine.dispatch(PurchaseFormEvent.DidPickActivationDate(timeInMillis))
    }

    override fun onTimeSelected(timeInMillis: Long) {
        machine.dispatch(PurchaseFormEvent.DidPickActivationTime(timeInMillis))
    }

    override fun onDepartureStopSelected(stop: Stop) {
        // Popping back to this screen closes the picker before the stop enters the state.
        navigator.popBackTo(BuyTicketFragment::class)
        machine.dispatch(PurchaseFormEvent.DidSetDepartureStop(stop))
    }

    /** The requirements the backend refused the purchase for are met: the purchase goes on with the user as now stored. */
    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        // The user goes in first, so the repeated start works on the updated user data.
        userStore.user?.let { machine.dispatch(PurchaseFormEvent.DidChangeUser(it)) }
        // This is the same event the buy button sends, so the purchase check starts again.
        machine.dispatch(PurchaseFormEvent.ScreenOpened.INSTANCE)
    }

    override fun onRetry() {
        machine.dispatch(PurchaseFormEvent.Retry.INSTANCE)
    }

    override fun onPause() {
        // The modal is dropped on pause and the reference cleared; a later change of progress
        // message shows a new one.
        progressModal?.dismissIfAdded()
        progressModal = null
        super.onPause()
    }

    companion object Factory {
        /**
         * [from] and [to] are the stops of a route search; a purchase with them counts as made
         * from the search.
         */
        fun newInstance(
            group: TicketProductGroup,
            product: TicketProduct,
            defaultProperties: Map<String, String> = emptyMap(),
            from: Stop? = null,
            to: Stop? = null,
            isFromSearch: Boolean = from != null || to != null,
            isEmbedded: Boolean = false,
            buyButtonEnabled: Boolean = true,
        ): BuyTicketFragment = BuyTicketFragment().apply {
            // The setters write into the arguments, so the values survive a recreated fragment.
            this.group = group
            this.product = product
            // The copy keeps later changes to the caller's map out of the fragment.
            this.defaultProperties = HashMap(defaultProperties)
            this.from = from
            this.to = to
            this.isFromSearch = isFromSearch
            this.isEmbedded = isEmbedded
            this.buyButtonEnabled = buyButtonEnabled
        }
    }
}
