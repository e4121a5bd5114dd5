/*
 * Shows the ticket products offered for one route and runs their purchase flow through a
 * StateMachine of TicketsByRouteState and TicketsByRouteEvent. Clicks, listener callbacks and
 * lifecycle hooks only dispatch events to the store. The store observer set up in onViewCreated
 * copies each new state into the fragment argument and re-renders the view when the view state
 * changes. It also stores changed default ticket properties in ticketStore and passes the pending
 * effect to handleEffect. handleEffect turns each TicketFlowAction into navigation, a modal, a
 * search or a purchase, and dispatches EffectConsumed afterwards. The search and purchase calls
 * run in lifecycleScope and report their outcome back to the store as further events.
 */
package com.vallato.tickets.ticketroutesearch

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.PaymentMethod
import com.vallato.core.model.Requirement
import com.vallato.core.model.Route
import com.vallato.core.model.TicketProduct
import com.vallato.core.model.TicketProductGroup
import com.vallato.core.model.TicketProductProperty
import com.vallato.core.model.TripPurpose
import com.vallato.core.model.defaultPaymentMethod
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeWith
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.modal.SingleChoiceModal
import com.vallato.modal.SingleChoiceModalData
import com.vallato.modal.SingleChoiceModalItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.RouteContext
import com.vallato.router.input.DismissAction
import com.vallato.tickets.R
import com.vallato.tickets.TicketInfoFragment
import com.vallato.tickets.TicketsHomeFragment
import com.vallato.tickets.modal.BuyErrorModal
import com.vallato.tickets.modal.BuySuccessModal
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment
import com.vallato.tickets.ticketroutesearch.debug.TicketGroupDebugModeFragment
import com.vallato.ui.atom.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import de.rendavia.mticket.response.NavigationScreenKeys
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BookingsPoller
import de.rendavia.mticket.response.BuyErrorListener
import de.rendavia.mticket.response.BuySuccessListener
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.HalbtaxOnboardingFactory
import de.rendavia.mticket.response.PaymentMethodExtensions
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.RideHailingClient
import de.rendavia.mticket.response.RouteTicketsBinding
import de.rendavia.mticket.response.ScreenActions
import de.rendavia.mticket.response.SingleChoiceCallback
import de.rendavia.mticket.response.StatusExtensionsKt
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.TicketFlowAction
import de.rendavia.mticket.response.TicketProductGroupAdapter
import de.rendavia.mticket.response.TicketProductItemsMapper
import de.rendavia.mticket.response.TicketProductPropertyListener
import de.rendavia.mticket.response.TicketSearch
import de.rendavia.mticket.response.TicketsByRouteEvent
import de.rendavia.mticket.response.TicketsByRouteState
import de.rendavia.mticket.response.TicketsManager
import de.rendavia.mticket.response.TicketsStore
import de.rendavia.mticket.response.TrackTicketData
import de.rendavia.mticket.response.TripPurposeListener
import de.rendavia.mticket.response.TripPurposeSelectListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.ViewState
import de.rendavia.mticket.response.WayAndClassAdapter
import de.rendavia.mticket.response.TicketsItemDirectionAndClassSelectionBinding
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.fragmentArgument
import de.rendavia.mticket.response.isAttached
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromBottom
import kotlinx.coroutines.launch

/**
 * Screen fragment that implements several listener interfaces, so that modals, pickers and
 * headless fragments opened with this as their target can report back. Each callback becomes a
 * store event.
 */
@StabilityInferred(parameters = 0)
class TicketsByRouteSearchFragment :
        BaseScreenFragment(layoutId = R.layout.tickets_fragment_tickets_by_route_search),
        BuySuccessListener,
        BuyErrorListener,
        TripPurposeListener,
        TripPurposeSelectListener,
        RequirementSummaryListener,
        SingleChoiceCallback, TicketProductPropertyListener {

    companion object {
        /**
         * The state is built by the state factory and assigned through the fragmentArgument
         * delegate before the fragment is shown. The lazy store takes that value as its initial
         * state the first time it is used.
         */
        fun newFragment(
                filterValues: Map<String, String>?,
                route: Route,
                routeContext: RouteContext) =
                TicketsByRouteSearchFragment()
                        .apply {
                            this.state = TicketsByRouteState.factory.create(filterValues, route, routeContext)
                        }
    }

    /**
     * The store observer in onViewCreated overwrites this with every new state, so the delegate
     * ends up holding the latest store state rather than the one built in newFragment.
     */
    private var state: TicketsByRouteState by fragmentArgument()

    /**
     * Created on first access from whatever state holds at that moment. Later assignments to state
     * do not reach an existing store, because the store keeps its own copy.
     */
    private val store by lazy {
        StateMachine<TicketsByRouteState, TicketsByRouteEvent>(state)
    }

    /**
     * Kept so that later renders can reuse the same progress modal and clearModals can dismiss it.
     * renderResults creates it again if it is null.
     */
    private var progressModal: ModalFragment? = null
    /**
     * Set only by the purchase-success effect. The NoOp effect dismisses it without clearing the
     * field, and clearModals both dismisses it and drops the reference.
     */
    private var buySuccessModal: BuySuccessModal? = null

    /**
     * These lateinit dependencies are assigned from outside the class. Reading any of them before
     * assignment throws UninitializedPropertyAccessException, and onViewCreated and onResume read
     * several of them directly.
     */
    lateinit var bookingUpdater: BookingsPoller

    lateinit var manager: TicketsManager

    lateinit var router: ActionRegistry

    lateinit var paymentsStore: PaymentsStore

    lateinit var ticketStore: TicketsStore

    lateinit var userStore: UserSession

    lateinit var requirementController: RequirementSummaryScreen

    lateinit var ticketSearchRepository: TicketSearch

    lateinit var ticketProductUiModelMapper: TicketProductItemsMapper

    lateinit var multiStackNavigator: ScreenActions

    lateinit var ticketsRoutesStore: RideHailingClient

    /**
     * Created in onViewCreated. renderResults submits items to it, so a Products render can only
     * happen after the view exists.
     */
    private lateinit var ticketsByRouteSearchAdapter: TicketProductGroupAdapter

    /**
     * Dismisses both modals if they are added and forgets them. A purchase still in progress gets
     * a new progress modal on its next Products render, but the success modal is not shown again.
     */
    private fun clearModals() {
        progressModal?.let { it.dismissIfAdded() }
        progressModal = null
        buySuccessModal?.let { it.dismissIfAdded() }
        buySuccessModal = null
    }

    /**
     * Receives the effect of every emitted state. A null effect does nothing and dispatches no
     * EffectConsumed. The branches that launch coroutines return at once, and their results arrive
     * later as separate events.
     */
    private fun handleEffect(effect: TicketFlowAction?) {
        when (effect) {

            is TicketFlowAction.FetchNewResult -> lifecycleScope.launch {
                // The search runs inside lifecycleScope, so it is cancelled if the fragment is
                // destroyed first. Its result, whatever it is, goes back to the store wrapped in
                // ProductsLoaded.
                store.dispatch(TicketsByRouteEvent.ProductsLoaded(ticketSearchRepository.findOffersByRoute(effect.route)))
            }

            is TicketFlowAction.ShowProperty -> {
                // Builds a single-choice list from the effect's choices, using each choice's value
                // and description, with effect.position preselected. The title includes the
                // property name.
                val selectedValue = SingleChoiceModal.create(
                        SingleChoiceModalData(
                                title = getString(R.string.BUY_TICKET_PRODUCT_PROPERTY_SELECT, effect.propertyName),
                                choices = effect.choices.map { property ->
                                    SingleChoiceModalItem(property.value, property.description)
                                },
                                selectedIndex = effect.position
                        ),
                        "Property"
                )

                // The property id is used as the fragment tag. The user's pick comes back through
                // onSingleChoiceSelected.
                selectedValue.showIfSafe(childFragmentManager, effect.propertyId)
            }

            is TicketFlowAction.NoOp -> {
                // Dismisses the success modal and then leaves this screen. If another tab stack is
                // active, the tickets stack is checked. Otherwise navigation pops back to
                // TicketsHomeFragment.
                buySuccessModal?.let { it.dismissIfAdded() }
                if (multiStackNavigator.viewId != R.id.stack_tickets) {
                    multiStackNavigator.setViewChecked(
                            R.id.stack_tickets,
                            true
                    )
                } else {
                    navigator.popTo(TicketsHomeFragment::class)
                }
            }
            is TicketFlowAction.Dismiss -> {
                // Opens the login destination with a CLOSE dismiss action. If handleDestination
                // returns null, nothing is shown.
                router.handleDestination(
                        NavigationScreenKeys.UserLogin(
                                this,
                                DismissAction.CLOSE
                        )
                )?.slideInFromBottom()?.execute()
            }

            is TicketFlowAction.ShowTicketProductInfo -> {
                // Pushes the info screen built from the effect's titles, product id and info, with
                // a slide-in-from-bottom transition.
                slideInFromBottom(
                        navigator.navigateTo(
                                TicketInfoFragment.newInstance(
                                        effect.ticketTitle,
                                        effect.productId,
                                        effect.ticketOriginalTitle,
                                        effect.info)
                        )
                ).execute()
            }

            is TicketFlowAction.BuyTickets -> lifecycleScope.launch {
                // Passes the effect's request, payment method id and trip purpose id to the
                // purchase call. The tracking data carries empty ids and a count of 1. On success
                // the bookings poller runs before PurchaseFinished(Success) is dispatched. On
                // failure the status is wrapped in Failure.
                manager.buyTicket(
                        effect.ticketBuyRequestItem,
                        TrackTicketData(ticketId = "", providerId = "", ticketCount = 1),
                        { tickets ->
                            bookingUpdater.pollNow()
                            store.dispatch(TicketsByRouteEvent.PurchaseFinished(Result.Success(tickets)))
                        },
                        { status ->
                            store.dispatch(TicketsByRouteEvent.PurchaseFinished(Result.Failure(status)))
                        },
                        null,
                        effect.paymentMethodId,
                        effect.tripPurposeId
                )
            }

            is TicketFlowAction.ShowPurchaseError -> {
                // Reports the error message and HTTP code read from the status. If the status is
                // null, both template slots render as the text "null".
                ErrorReporter.report(
                        Throwable("Purchase error ${effect.status?.let { StatusExtensionsKt.getErrorMessage(it) }} with code ${effect.status?.let { StatusExtensionsKt.getHttpStatusCode(it) }}"))

                // The created error modal is not stored. Its onDismissed and onGotIt callbacks
                // bring navigation back to this screen.
                BuyErrorModal.create(this, effect.productId, effect.originalProductName)
            }

            is TicketFlowAction.SaveTicketRouteAndShowPurchaseSuccess -> {
                // Saves the route before showing the success modal. The modal is kept in
                // buySuccessModal so that NoOp and clearModals can dismiss it.
                ticketsRoutesStore.addRoute(effect.ticketRoute)
                buySuccessModal = BuySuccessModal.create(this, effect.productId, effect.originalProductName)
            }

            is TicketFlowAction.FulfillRequirements -> requirementController.showProviderRequirements(
                    context,
                    this,
                    effect.providerWithRequirements,
                    R.string.REQUIREMENT_SUMMARY_TICKETS_HEADER
            )

            is TicketFlowAction.ShowTripPurposesSelection ->
                router.handleDestination(
                        Destination.TripPurposePicker(
                                this,
                                effect.tripPurpose,
                                effect.methodTripPurposes
                        )
                )?.slideInFromBottom()?.execute()

            is TicketFlowAction.ShowPropertyOnboardingIfNeeded -> {
                // Each return here leaves handleEffect itself, not just this branch. So when any
                // of these three values is null, EffectConsumed is not dispatched for this effect.
                val segment = effect.defaultTicketProperties ?: return
                val group = effect.productGroup ?: return
                val productProperties = effect.product ?: return
                // Builds an onboarding property for the "fare" key from the default properties. A
                // null result means no onboarding is needed, and nothing is added.
                HalbtaxOnboardingFactory.createOnboardingProperty(
                        appInfo,
                        context,
                        "fare",
                        segment
                )?.let { onBoardingProperty ->
                    navigator.addHeadless(
                            TicketProductPropertyHeadlessFragment.create(
                                    this,
                                    onBoardingProperty,
                                    group,
                                    productProperties,
                                    false,
                                    segment
                            ),
                            true
                    )
                }
            }

            is TicketFlowAction.ShowGenericError -> ErrorModal.showForStatus(
                    childFragmentManager, context, effect.status
            )

            is TicketFlowAction.ShowProductDebugMode ->
                slideInFromBottom(
                        navigator.navigateTo(
                                TicketGroupDebugModeFragment.newInstance(
                                        effect.productGroup
                                )
                        )
                ).execute()
        }

        // Reports the effect as handled
        if (effect != null) {
            // handleEffect runs on every emission, so dispatching this after each non-null effect
            // is what marks it as done. Without it, an emission still carrying the same effect
            // would run it again.
            store.dispatch(TicketsByRouteEvent.EffectConsumed)
        }
    }

    /**
     * Click handler for a group's price. The original name is used only for analytics. The reducer
     * receives id, price and list position in GroupSelected.
     */
    private fun createProductPriceClickAction(): (String, String, String, Int) -> Unit =
            { id, originalName, price, position ->

                Analytics.track(
                        AnalyticsEventFactory.ticketGroupTap(
                                originalName,
                                id
                        )
                )

                store.dispatch(
                        TicketsByRouteEvent.GroupSelected(
                                id,
                                price,
                                position
                        )
                )
            }

    /**
     * Second adapter callback. It sends the same id, price and position as GroupDebugRequested
     * instead of GroupSelected.
     */
    private fun createProductSelectClickAction(): (String, String, Int) -> Unit =
            { id, price, position ->
                store.dispatch(
                        TicketsByRouteEvent.GroupDebugRequested(
                                id,
                                price,
                                position
                        )
                )
            }

    /**
     * Passed to the item mapper as a function reference. Analytics records the ticket's original
     * title and product id before the info request is dispatched.
     */
    private fun onProductInfoClicked(
            originalTitle: String,
            ticketProductId: String,
            ticketOriginalTitle: String,
            ticketTitle: String
    ) {
        Analytics.track(AnalyticsEventFactory.ticketInfoScreenOpen(ticketOriginalTitle, ticketProductId))
        store.dispatch(
                TicketsByRouteEvent.ProductInfoClicked(
                        originalTitle,
                        ticketProductId,
                        ticketOriginalTitle,
                        ticketTitle
                )
        )
    }

    /**
     * The group name is used only for the analytics event. The reducer receives the product id
     * together with the tapped property's id, value and name.
     */
    private fun createPropertySelectAction(): (String, String, TicketProductProperty) -> Unit =
            { groupName, productId, property ->
                Analytics.track(
                        AnalyticsEventFactory.ticketPropertyTap(
                                property.id,
                                groupName,
                                productId
                        )
                )
                store.dispatch(
                        TicketsByRouteEvent.PropertyClicked(
                                productId,
                                property.id,
                                property.value,
                                property.name
                        )
                )
            }

    /**
     * Used by the product toggle. It forwards product, property and value ids unchanged as
     * PropertyValueChanged.
     */
    private fun createPropertyValueSelectAction(): (String, String, String) -> Unit =
            { productId, propertyId, valueId ->
                store.dispatch(
                        TicketsByRouteEvent.PropertyValueChanged(
                                productId,
                                propertyId,
                                valueId
                        )
                )
            }

    /**
     * Chooses between two labels that both carry the price. For example, a logged-in user with a
     * group but no product selected still gets the login-and-pay label, because all three
     * conditions must hold for the pay label.
     */
    private fun updatePayButton(
            price: String,
            button: Button,
            selectedProduct: TicketProduct?,
            selectedGroup: TicketProductGroup?
    ) {
        if (userStore.isLoggedIn && selectedGroup != null && selectedProduct != null) {
            val text = getString(R.string.BUY_TICKET_PAY_BUTTON_V2, price)
            button.setTextWithAnalytics(text) {
                AnalyticsEventFactory.ticketPayTap(selectedGroup.originalName, selectedProduct.id)
            }
        } else {
            val text = getString(R.string.BUY_TICKET_LOGIN_AND_PAY_BUTTON_V2, price)
            button.setTextWithAnalytics(text) {
                AnalyticsEventFactory.ticketLoginAndPayTap()
            }
        }
    }

    /**
     * Called both directly and through onTripPurposeSelected, so both entry points dispatch the
     * same TripPurposeSelected event.
     */
    override fun onTripPurposeChanged(tripPurpose: TripPurpose) {
        store.dispatch(TicketsByRouteEvent.TripPurposeSelected(tripPurpose))
    }

    /** The choice of the trip purpose picker that the TripPurposesSelection effect opens over this screen. */
    override fun onTripPurposeSelected(tripPurpose: TripPurpose) {
        onTripPurposeChanged(tripPurpose)
    }

    /**
     * Bottom bar visibility is applied on every call. The labels and icons are refreshed only when
     * both a payment method and a trip purpose are present; otherwise the previous texts remain.
     */
    private fun bindPaymentMethod(
            binding: RouteTicketsBinding,
            selectedPaymentMethod: PaymentMethod?,
            selectedTripPurpose: TripPurpose?,
            shouldShowPaymentMethodAndTripBottomBar: Boolean
    ) {
        // Shows or hides the bottom bar on every call, before the null checks below, so the bar's
        // visibility follows the flag even when its texts are not refreshed.
        binding.tripPurposeSection.container.isVisible = shouldShowPaymentMethodAndTripBottomBar
        if (selectedPaymentMethod != null && selectedTripPurpose != null) {
            // True whenever the method has any trip purpose at all. It only controls the chevron
            // on the trip purpose title.
            val hasMultiplePurposes = selectedPaymentMethod.tripPurposes.isNotEmpty()
            // A null user or a null payment method list counts as false, so the chevron appears
            // only with two or more payment methods.
            val hasMultiplePaymentMethods = userStore.user?.paymentMethods?.size
                    ?.let { it > 1 } ?: false

            val isBudgetTrialEnded = PaymentMethodExtensions.isTrialEnded(selectedPaymentMethod)
            val mobilityBudgetTitle = PaymentMethodExtensions.getRemainingBudget(selectedPaymentMethod)

            // Checked in this order: an ended trial wins over a remaining budget, and the display
            // title is the fallback.
            val buttonLabel = when {
                isBudgetTrialEnded -> {
                    getString(R.string.MOBILITY_BUDGET_TRIAL_ENDED_LABEL)
                }
                mobilityBudgetTitle != null -> mobilityBudgetTitle
                else -> PaymentMethodExtensions.getDisplayTitle(selectedPaymentMethod, context)
            }

            val selectedPostion = selectedTripPurpose.name

            // Depends only on the budget title. So an ended trial that still reports a budget
            // shows the budget header with the trial-ended label.
            val labelRes = if (mobilityBudgetTitle != null) {
                R.string.MOBILITY_BUDGET_PAYMENT_TITLE
            } else {
                R.string.PAYMENT_METHOD_LABEL
            }
            // The non-null assertion throws if the fragment is detached while this binds.
            val labelText = context!!.getText(labelRes)

            binding.tripPurposeSection.apply {
                paymentHeader.text = labelText
                selectingTitle.text = selectedPostion


                // The chevron sits at the end edge of the trip purpose title and appears only when
                // the selected method has trip purposes.
                selectingTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        if (hasMultiplePurposes) {
                            ContextCompat.getDrawable(context, R.drawable.navigation_chevron_down_s)
                        } else null,
                        null
                )
                paymentTitle.text = buttonLabel
                // The call after the tint fully replaces these drawables, so that later call
                // decides what is shown.
                paymentTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        if (hasMultiplePaymentMethods) {
                            ContextCompat.getDrawable(context, R.drawable.navigation_chevron_down_s)
                        } else null,
                        null
                )

                // The tint applies to all compound drawables of the title. It is dark1 normally,
                // and removed when the trial has ended so the warning icon keeps its own colours.
                paymentTitle.setCompoundDrawableTintList(
                        if (!isBudgetTrialEnded) {
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark1))
                        } else null
                )
                // Final drawables: a warning icon at the start when the trial has ended, and a
                // chevron at the end when there are several payment methods.
                paymentTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (isBudgetTrialEnded) {
                            ContextCompat.getDrawable(context, R.drawable.warning_warning_s)
                        } else null,
                        null,
                        if (hasMultiplePaymentMethods) {
                            ContextCompat.getDrawable(context, R.drawable.navigation_chevron_down_s)
                        } else null,
                        null
                )
            }
        }
    }

    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        // Requirement updates are ignored unless the fragment is attached, so the store is not
        // triggered otherwise.
        if(!isAttached) return
        // Retries the purchase after the requirement summary opened by the FulfillRequirements
        // effect reports success.
        store.dispatch(TicketsByRouteEvent.RetryPurchase)
    }

    override fun dismiss() {
        // Dismissal reported through one of the listener interfaces reaches the reducer as
        // PurchaseCancelled.
        store.dispatch(TicketsByRouteEvent.PurchaseCancelled)
    }

    /**
     * The first parameter is the product toggle's view holder, not a set of ids. Each view state
     * sets only the views listed in its branch, and the rest keep whatever an earlier render left.
     */
    private fun renderResults(
            selectedProductIds: WayAndClassAdapter.WayAndClassViewHolder,
            binding: RouteTicketsBinding,
            view: ViewState
    ) {
        when (view) {
            is ViewState.Idle -> {
                // Loading state. It starts the refresh spinner, scrolls to the top and hides the
                // empty-state image and texts.
                binding.swipeRefreshLayout.isRefreshing = true
                binding.recyclerView.smoothScrollToPosition(0)
                binding.emptyImage.isGone = true
                binding.titleText.isGone = true
                binding.descriptionText.isGone = true
            }

            is ViewState.Message -> {
                // Shows the image and the message text from the state's resource, and hides the
                // toggle. The title text is left as it was.
                binding.emptyImage.isVisible = true
                binding.descriptionText.isVisible = true
                binding.swipeRefreshLayout.isRefreshing = false
                binding.descriptionText.text = getString(view.messageRes)
                binding.toggleControlsContainer.isGone = true
            }

            is ViewState.Products -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.emptyImage.isGone = true
                binding.titleText.isGone = true
                binding.descriptionText.isGone = true
                // Builds the list items shown in the recycler and submits them to the adapter.
                // Both selection ids may be null.
                ticketProductUiModelMapper.createGroupItems(
                        false,
                        view.selectedGroup?.id,
                        view.selectedProduct?.id,
                        view.defaultTicketProperties,
                        view.productsForRoutesSegments,
                        createPropertySelectAction(),
                        ::onProductInfoClicked
                ).also(ticketsByRouteSearchAdapter::submitItems)

                // A null toggle model means there is nothing to toggle. The container below is
                // then hidden, and the view holder is not rebound.
                val productSelectorUiModel =
                        ticketProductUiModelMapper.createProductToggle(
                                view.selectedGroup?.id,
                                view.selectedProduct?.id,
                                view.productsForRoutesSegments,
                                createPropertyValueSelectAction()
                        )

                productSelectorUiModel?.also(selectedProductIds::bind)

                binding.toggleControlsContainer.isVisible = productSelectorUiModel != null

                // Only a Products render enables the pay button, which starts disabled in
                // onViewCreated. Other view states leave it unchanged.
                binding.payButton.isEnabled = true
                ticketProductUiModelMapper
                        .createGroupItems(
                                true,
                                view.selectedGroup?.id,
                                view.selectedProduct?.id,
                                view.defaultTicketProperties,
                                view.productsForRoutesSegments,
                                createPropertySelectAction(),
                                ::onProductInfoClicked
                        ).also {
                            // Builds the list a second time with the debug presentation hidden, so
                            // the price shown on the pay button comes from the plain entry at
                            // index view.selectedPosition. That index has to lie inside this list, or
                            // the lookup throws.
                            updatePayButton(
                                    it[view.selectedPosition].formattedPrice,
                                    binding.payButton,
                                    view.selectedProduct,
                                    view.selectedGroup
                            )
                        }

                // Renders only run when the view state changes, so the progress modal is shown or
                // dismissed just once per change in the purchasing flag.
                if (view.isPurchasing) {
                    if (progressModal == null) {
                        progressModal = ProgressModal.create(
                                this.getString(R.string.TICKET_PURCHASE_PROGRESS_LABEL)
                        )
                    }

                    progressModal?.let { it.showIfSafe(childFragmentManager) }
                } else {
                    progressModal?.let { it.dismissIfAdded() }
                }
                // Refreshes the bottom bar with this render's payment method and trip purpose.
                // Visibility is decided by the view state.
                bindPaymentMethod(
                        binding = binding,
                        selectedPaymentMethod = view.selectedPaymentMethod,
                        selectedTripPurpose = view.selectedTripPurpose,
                        shouldShowPaymentMethodAndTripBottomBar = view.shouldShowPaymentMethodAndTripBottomBar()
                )
            }

            is ViewState.Hidden -> {
                // Hides the toggle and stops the spinner. The list and the empty-state views keep
                // their previous contents.
                binding.toggleControlsContainer.isGone = true
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Forwards default properties reported through the property listener interface to the store.
     * The observer later writes changed values to ticketStore.
     */
    override fun onDefaultTicketPropertiesChanged(defaults: Map<String, String>) {
        store.dispatch(TicketsByRouteEvent.DefaultPropertiesChanged(defaults))
    }

    override fun onSingleChoiceSelected(
            position: Int,
            selectedItemId: String?
    ) {
        // A missing item id is ignored, so no event is dispatched for that choice.
        if (selectedItemId == null) return

        store.dispatch(TicketsByRouteEvent.PropertyOptionSelected(position, selectedItemId))
    }

    override fun onDismissed() {
        // Pops the navigation stack back to this screen, removing anything pushed above it.
        navigator.popTo(TicketsByRouteSearchFragment::class)
    }

    override fun onGotIt() {
        // Takes the same path as onDismissed.
        navigator.popTo(TicketsByRouteSearchFragment::class)
    }

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.ticketsByRouteSearchScreen()

    /**
     * Modals are dismissed before the fragment pauses, so no dialog outlives the visible screen.
     */
    override fun onPause() {
        clearModals()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so login or payment method changes made on other screens reach the
        // reducer.
        store.dispatch(
                TicketsByRouteEvent.UserStateLoaded(
                        userStore.isLoggedIn,
                        userStore.user?.defaultPaymentMethod
                )
        )
    }

    /**
     * Builds the view, wires all click and refresh handlers to store events, and sends the initial
     * payment state. The last step starts observing the store, which drives every later render and
     * effect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = RouteTicketsBinding.bind(view)
        // Inflated straight into the toggle container because attachToParent is true. The view
        // holder built below binds to it.
        val productSelectorBinding = TicketsItemDirectionAndClassSelectionBinding.inflate(
                LayoutInflater.from(context),
                binding.toggleControlsContainer,
                true
        )

        // View-scoped owner, so the user and store observations stop when the view is destroyed,
        // while the store itself lives as long as the fragment.
        val lifecycleOwner = viewLifecycleOwner

        val productSelector = WayAndClassAdapter.WayAndClassViewHolder(productSelectorBinding, lifecycleOwner)

        ticketsByRouteSearchAdapter = TicketProductGroupAdapter(
                createProductPriceClickAction(),
                createProductSelectClickAction()
        )

        binding.recyclerView.adapter = ticketsByRouteSearchAdapter

        val layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.layoutManager = layoutManager

        binding.backButton.setOnClickListener {
            navigator.navigateBack()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            store.dispatch(TicketsByRouteEvent.RefreshRequested)
        }

        binding.swipeRefreshLayout.apply {
            // Puts the end of the spinner's pull at its own diameter plus 16 dp, converted to
            // pixels, without scaling.
            val offset = progressCircleDiameter + dpToPx(16)
            setProgressViewEndTarget(false, offset)
        }

        binding.payButton.apply {
            // Initial label with no price. The button stays disabled until a Products render
            // enables it.
            setTextWithInfo(getString(R.string.ROUTE_RESULTS_ACTION_PUBLIC_TRANSPORT_TICKETS_SELECT), null)
            isEnabled = false
            setOnClickListener {
                store.dispatch(TicketsByRouteEvent.BuyClicked)
            }
        }

        binding.tripPurposeSection.apply {
            selectionGroup.setOnClickListener {
                store.dispatch(TicketsByRouteEvent.TripPurposeClicked)
            }
        }

        // The first flag is true only on a fresh creation, not on recreation from saved state. The
        // reducer gets it together with the login state, the trip purpose id held by paymentsStore
        // and the default payment method.
        store.dispatch(
                TicketsByRouteEvent.PaymentMethodChanged(
                        savedInstanceState == null,
                        userStore.isLoggedIn,
                        paymentsStore.selectedTripPurposeId,
                        userStore.user?.paymentMethods?.defaultPaymentMethod
                )
        )

        // Each user change is reduced to a logged-in flag: a null user means logged out.
        userStore.observeUser { user ->
            store.dispatch(TicketsByRouteEvent.LoginStateChanged(user != null))
        }.disposeWith(lifecycleOwner)

        // oldState is null on the first emission, so the comparisons below treat that emission as
        // a change and the view is rendered at once.
        store.observeWithOwner(lifecycleOwner) { oldState, newState ->
            state = newState

            if (oldState?.viewState != newState.viewState) {
                // The nested viewState is passed on. Renders are skipped when the outer view state
                // is unchanged, even if other fields changed.
                renderResults(productSelector, binding, newState.viewState.viewState)
            }

            // Only a changed, non-null value is written, so clearing the defaults in state leaves
            // the stored ones in place.
            if (oldState?.defaultTicketProperties != newState.defaultTicketProperties && newState.defaultTicketProperties != null) {
                ticketStore.defaultTicketProperties = newState.defaultTicketProperties
            }

            // Runs on every emission, whether or not the view was re-rendered.
            handleEffect(newState.effect)
        }
    }
}
