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
import de.rendavia.mticket.response.a70
import de.rendavia.mticket.response.ac3
import de.rendavia.mticket.response.ac4
import de.rendavia.mticket.response.ae
import de.rendavia.mticket.response.ci2
import de.rendavia.mticket.response.cn2
import de.rendavia.mticket.response.dc4
import de.rendavia.mticket.response.dm
import de.rendavia.mticket.response.eu0
import de.rendavia.mticket.response.fc4
import de.rendavia.mticket.response.fh0
import de.rendavia.mticket.response.fl3
import de.rendavia.mticket.response.ho2
import de.rendavia.mticket.response.hs0
import de.rendavia.mticket.response.im0
import de.rendavia.mticket.response.j62
import de.rendavia.mticket.response.j84
import de.rendavia.mticket.response.kd4
import de.rendavia.mticket.response.lb4
import de.rendavia.mticket.response.lf4
import de.rendavia.mticket.response.lo3
import de.rendavia.mticket.response.lo4
import de.rendavia.mticket.response.lx3
import de.rendavia.mticket.response.m84
import de.rendavia.mticket.response.md4
import de.rendavia.mticket.response.n60
import de.rendavia.mticket.response.nh4
import de.rendavia.mticket.response.oa3
import de.rendavia.mticket.response.oc1
import de.rendavia.mticket.response.oo
import de.rendavia.mticket.response.po4
import de.rendavia.mticket.response.pw4
import de.rendavia.mticket.response.r84
import de.rendavia.mticket.response.rm4
import de.rendavia.mticket.response.ro
import de.rendavia.mticket.response.sa
import de.rendavia.mticket.response.t94
import de.rendavia.mticket.response.v64
import de.rendavia.mticket.response.w72
import de.rendavia.mticket.response.ww3
import de.rendavia.mticket.response.y01
import de.rendavia.mticket.response.ya3
import de.rendavia.mticket.response.ya4
import de.rendavia.mticket.response.yc4
import de.rendavia.mticket.response.z01
import de.rendavia.mticket.response.zy1
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class TicketsByRouteSearchFragment :
        BaseScreenFragment(layoutId = R.layout.tickets_fragment_tickets_by_route_search),
        ci2,
        ro,
        oo,
        zy1,
        ya3, nh4, m84 {

    companion object {
        fun newFragment(
                filterValues: Map<String, String>?,
                route: Route,
                routeContext: RouteContext) =
                TicketsByRouteSearchFragment()
                        .apply {
                            // The starting state is built from the arguments and kept in the
                            // delegated state property, so it can be read again when the fragment
                            // is recreated.
                            this.state = lb4.a(filterValues, route, routeContext)
                        }
    }

    private var state: lb4 by z01.w()

    private val store by lazy {
        // Created lazily from the state at first use, so a restored state seeds the store.
        ww3<lb4, hs0>(state)
    }

    private var progressModal: ModalFragment? = null
    private var buySuccessModal: BuySuccessModal? = null

    lateinit var bookingUpdater: dm

    lateinit var manager: fc4

    lateinit var router: fl3

    lateinit var paymentsStore: ho2

    lateinit var ticketStore: kd4

    lateinit var userStore: lo4

    lateinit var requirementController: oa3

    lateinit var ticketSearchRepository: oc1

    lateinit var ticketProductUiModelMapper: r84

    lateinit var multiStackNavigator: w72

    lateinit var ticketsRoutesStore: yc4

    private lateinit var ticketsByRouteSearchAdapter: ya4

    private fun clearModals() {
        progressModal?.let { j62.a(it) }
        progressModal = null
        buySuccessModal?.let { j62.a(it) }
        buySuccessModal = null
    }

    private fun handleEffect(effect: im0?) {
        when (effect) {

            is im0.b -> lifecycleScope.launch {
                // The search runs in lifecycleScope, so it is cancelled when the fragment is
                // destroyed, and its result comes back to the store as a new action.
                store.e(hs0.o(ticketSearchRepository.a(effect.a())))
            }

            is im0.i -> {
                val selectedValue = SingleChoiceModal.create(
                        SingleChoiceModalData(
                                title = getString(R.string.BUY_TICKET_PRODUCT_PROPERTY_SELECT, effect.e()),
                                items = effect.a().map { property ->
                                    SingleChoiceModalItem(property.value, property.description, isSelected = false)
                                },
                                selectedItemId = effect.b()
                        ),
                        "Property"
                )

                j62.f(selectedValue, childFragmentManager, effect.c())
            }

            is im0.d -> {
                buySuccessModal?.let { j62.a(it) }
                // When another stack is active, the app switches to the tickets stack. When the
                // tickets stack is already active, it navigates to the tickets home screen in the
                // current stack instead.
                if (multiStackNavigator.t() != R.id.stack_tickets) {
                    multiStackNavigator.g(
                            R.id.stack_tickets,
                            true
                    )
                } else {
                    navigator.n(TicketsHomeFragment::class)
                }
            }
            im0.g -> {
                router.f(
                        fh0.f(
                                this,
                                DismissAction.CLOSE
                        )
                )?.f()?.execute()
            }

            is im0.l -> {
                lo3.d(
                        navigator.b(
                                TicketInfoFragment.newInstance(
                                        effect.e(),
                                        effect.b(),
                                        effect.c(),
                                        effect.a())
                        )
                ).execute()
            }

            is im0.a -> lifecycleScope.launch {
                manager.u(
                        effect.b(),
                        lf4(1, "", ""),
                        { tickets ->
                            bookingUpdater.g()
                            // The booking is refreshed before the success result is dispatched, so
                            // later screens see the new tickets.
                            store.e(hs0.m(ac3.b(tickets)))
                        },
                        { status ->
                            store.e(hs0.m(ac3.a(status)))
                        },
                        null,
                        effect.a(),
                        effect.c()
                )
            }

            is im0.k -> {
                // The purchase failure is reported as a Throwable built from the two parts of the
                // error. When there is no error, both parts read as null in the message.
                ae.d(
                        Throwable("Purchase error ${effect.c()?.let { lx3.a(it) }} with code ${effect.c()?.let { lx3.c(it) }}"))

                BuyErrorModal.create(this, effect.b(), effect.a())
            }

            is im0.e -> {
                // The route is passed to ticketsRoutesStore before the success modal is created.
                // The modal reference is kept so it can be dismissed on pause or when the flow
                // moves on.
                ticketsRoutesStore.a(effect.c())
                buySuccessModal = BuySuccessModal.create(this, effect.b(), effect.a())
            }

            is im0.c -> requirementController.f(
                    context,
                    this,
                    effect.a(),
                    R.string.REQUIREMENT_SUMMARY_TICKETS_HEADER
            )

            is im0.m ->
                router.a(
                        eu0.h(
                                this,
                                effect.b(),
                                effect.a()
                        )
                )

            is im0.j -> {
                // All three values are required. If any one is missing, the onboarding is skipped
                // without any message.
                val segment = effect.a() ?: return
                val group = effect.c() ?: return
                val productProperties = effect.b() ?: return
                j84.a(
                        appInfo,
                        context,
                        "fare",
                        segment
                )?.let { onBoardingProperty ->
                    navigator.h(
                            TicketProductPropertyHeadlessFragment.createOnboarding(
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

            is im0.f -> ErrorModal.showForStatus(
                    childFragmentManager, context, effect.a()
            )

            is im0.h ->
                lo3.d(
                        navigator.b(
                                TicketGroupDebugModeFragment.create(
                                        effect.a()
                                )
                        )
                ).execute()
        }

        // Reports the effect as handled
        if (effect != null) {
            // A non-null effect is acknowledged once it is handled, so the same effect is not
            // handled again on the next state emission. When the effect is null nothing is sent,
            // which avoids a dispatch loop.
            store.e(hs0.d)
        }
    }

    private fun createProductPriceClickAction(): (String, String, String, Int) -> Unit =
            { id, originalName, price, position ->

                Analytics.track(
                        sa.Jd(
                                originalName,
                                id
                        )
                )

                store.e(
                        hs0.i(
                                id,
                                price,
                                position
                        )
                )
            }

    private fun createProductSelectClickAction(): (String, String, Int) -> Unit =
            { id, price, position ->
                store.e(
                        hs0.h(
                                id,
                                price,
                                position
                        )
                )
            }

    private fun onProductInfoClicked(
            originalTitle: String,
            ticketProductId: String,
            ticketOriginalTitle: String,
            ticketTitle: String
    ) {
        Analytics.track(sa.H5(ticketOriginalTitle, ticketProductId))
        store.e(
                hs0.p(
                        originalTitle,
                        ticketProductId,
                        ticketOriginalTitle,
                        ticketTitle
                )
        )
    }

    private fun createPropertySelectAction(): (String, String, TicketProductProperty) -> Unit =
            { groupName, productId, property ->
                Analytics.track(
                        sa.Nd(
                                property.id,
                                groupName,
                                productId
                        )
                )
                store.e(
                        hs0.k(
                                productId,
                                property.id,
                                property.value,
                                property.name
                        )
                )
            }

    private fun createPropertyValueSelectAction(): (String, String, String) -> Unit =
            { productId, propertyId, valueId ->
                store.e(
                        hs0.q(
                                productId,
                                propertyId,
                                valueId
                        )
                )
            }

    private fun updatePayButton(
            price: String,
            button: Button,
            selectedProduct: TicketProduct?,
            selectedGroup: TicketProductGroup?
    ) {
        // Paying directly needs a logged-in user and a selected group and product. Without all
        // three, the login-and-pay label and its own tracking event are used.
        if (userStore.j() && selectedGroup != null && selectedProduct != null) {
            val text = getString(R.string.BUY_TICKET_PAY_BUTTON_V2, price)
            button.setTextAndTrackingEvent(text) {
                sa.rd(selectedGroup.originalName, selectedProduct.id)
            }
        } else {
            val text = getString(R.string.BUY_TICKET_LOGIN_AND_PAY_BUTTON_V2, price)
            button.setTextAndTrackingEvent(text) {
                sa.z6()
            }
        }
    }

    override fun A0(tripPurpose: TripPurpose) {
        store.e(hs0.r(tripPurpose))
    }

    private fun bindPaymentMethod(
            binding: ac4,
            selectedPaymentMethod: PaymentMethod?,
            selectedTripPurpose: TripPurpose?,
            shouldShowPaymentMethodAndTripBottomBar: Boolean
    ) {
        pw4.v(binding.tripPurposeAndPaymentSection.paymentTripContainer, shouldShowPaymentMethodAndTripBottomBar)
        if (selectedPaymentMethod != null && selectedTripPurpose != null) {
            // Here a non-empty purpose list counts as having several purposes, so the chevron is
            // shown even when only one purpose is listed.
            val hasMultiplePurposes = selectedPaymentMethod.tripPurposes.isNotEmpty()
            // A missing user or payment list counts as a single method, so no chevron is shown.
            val hasMultiplePaymentMethods = userStore.i()?.paymentMethods?.size
                    ?.let { it > 1 } ?: false

            val isBudgetTrialEnded = cn2.c(selectedPaymentMethod)
            val mobilityBudgetTitle = cn2.b(selectedPaymentMethod)

            // An ended trial takes priority over the budget title, and the generic payment method
            // name is used only when there is no budget title.
            val buttonLabel = when {
                isBudgetTrialEnded -> {
                    getString(R.string.MOBILITY_BUDGET_TRIAL_ENDED_LABEL)
                }
                mobilityBudgetTitle != null -> mobilityBudgetTitle
                else -> cn2.h(selectedPaymentMethod, context)
            }

            val selectedPostion = selectedTripPurpose.name

            val labelRes = if (mobilityBudgetTitle != null) {
                R.string.MOBILITY_BUDGET_PAYMENT_TITLE
            } else {
                R.string.PAYMENT_METHOD_LABEL
            }
            // Throws if the fragment is not attached. This is only reached from view rendering,
            // while a context exists.
            val labelText = context!!.getText(labelRes)

            binding.tripPurposeAndPaymentSection.apply {
                tripPurposeLabelText.text = labelText
                selectingTitle.text = selectedPostion


                v64.a(
                        selectingTitle,
                        if (hasMultiplePurposes) {
                            a70.c(context, R.drawable.navigation_chevron_down_s)
                        } else null
                )
                paymentTitle.text = buttonLabel
                v64.a(
                        paymentTitle,
                        if (hasMultiplePaymentMethods) {
                            a70.c(context, R.drawable.navigation_chevron_down_s)
                        } else null
                )

                // The tint is removed when the trial has ended, so the warning icon keeps its own
                // colors.
                paymentTitle.setCompoundDrawableTintList(
                        if (!isBudgetTrialEnded) {
                            ColorStateList.valueOf(a70.a(context, R.color.dark1))
                        } else null
                )
                v64.c(
                        paymentTitle,
                        if (isBudgetTrialEnded) {
                            a70.c(context, R.drawable.warning_warning_s)
                        } else null
                )
            }
        }
    }

    override fun A1(requirements: List<Requirement>) {
        // Requirement updates are ignored unless y01.a allows it for this fragment, so the store
        // is not triggered otherwise.
        if(!y01.a(this)) return
        store.e(hs0.s)
    }

    override fun G() {
        store.e(hs0.n)
    }

    private fun renderResults(
            selectedProductIds: t94.b,
            binding: ac4,
            view: n60
    ) {
        when (view) {
            is n60.d -> {
                binding.swipeRefreshLayout.isRefreshing = true
                binding.recyclerView.smoothScrollToPosition(0)
                pw4.n(binding.imageEmpty)
                pw4.n(binding.titleText)
                pw4.n(binding.descriptionText)
            }

            is n60.b -> {
                pw4.t(binding.imageEmpty)
                pw4.t(binding.descriptionText)
                binding.swipeRefreshLayout.isRefreshing = false
                binding.descriptionText.text = getString(view.a())
                pw4.n(binding.toggleControlsContainer)
            }

            is n60.c -> {
                binding.swipeRefreshLayout.isRefreshing = false
                pw4.n(binding.imageEmpty)
                pw4.n(binding.titleText)
                pw4.n(binding.descriptionText)
                ticketProductUiModelMapper.c(
                        selectedGroupId = view.c()?.id,
                        selectedProductId = view.f()?.id,
                        defaultTicketProperties = view.a(),
                        productsForRoutesSegments = view.b(),
                        onPropertyClick = createPropertySelectAction(),
                        onProductTitleClick = ::onProductInfoClicked
                ).also(ticketsByRouteSearchAdapter::g)

                val productSelectorUiModel =
                        ticketProductUiModelMapper.f(
                                selectedGroupId = view.c()?.id,
                                selectedProductId = view.f()?.id,
                                productsForRoutesSegments = view.b(),
                                onPropertyValueClick = createPropertyValueSelectAction()
                        )

                // Pushes the selector model to the selector only when one exists. Its container is
                // shown in the same cases.
                productSelectorUiModel?.also(selectedProductIds::a)

                pw4.v(binding.toggleControlsContainer, productSelectorUiModel != null)

                binding.payButton.isEnabled = true
                ticketProductUiModelMapper
                        .c(
                                hideDebugModePresentation = true,
                                selectedGroupId = view.c()?.id,
                                selectedProductId = view.f()?.id,
                                defaultTicketProperties = view.a(),
                                productsForRoutesSegments = view.b(),
                                onPropertyClick = createPropertySelectAction(),
                                onProductTitleClick = ::onProductInfoClicked
                        ).also {
                            // Builds the list a second time with the debug presentation hidden, so
                            // the price shown on the pay button comes from the plain entry at
                            // index view.e(). That index has to lie inside this list, or the
                            // lookup throws.
                            updatePayButton(
                                    it[view.e()].a(),
                                    binding.payButton,
                                    view.f(),
                                    view.c()
                            )
                        }

                // Reuses one progress modal across renders, so repeated in-progress states show
                // the existing modal instead of stacking new ones.
                if (view.i()) {
                    if (progressModal == null) {
                        progressModal = ProgressModal.create(
                                this.getString(R.string.TICKET_PURCHASE_PROGRESS_LABEL)
                        )
                    }

                    progressModal?.let { j62.g(it, childFragmentManager) }
                } else {
                    progressModal?.let { j62.a(it) }
                }
                bindPaymentMethod(
                        binding = binding,
                        selectedPaymentMethod = view.d(),
                        selectedTripPurpose = view.g(),
                        shouldShowPaymentMethodAndTripBottomBar = view.h()
                )
            }

            is n60.a -> {
                pw4.n(binding.toggleControlsContainer)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun J1(defaults: Map<String, String>) {
        store.e(hs0.c(defaults))
    }

    override fun L(
            position: Int,
            selectedItemId: String?
    ) {
        // A dismissal without a selection changes nothing.
        if (selectedItemId == null) return

        store.e(hs0.j(position, selectedItemId))
    }

    override fun R() {
        navigator.n(TicketsByRouteSearchFragment::class)
    }

    override fun b() {
        navigator.n(TicketsByRouteSearchFragment::class)
    }

    override fun d(): Analytics.Event = sa.zd()

    override fun onPause() {
        // Modals are dismissed and their references dropped before pausing, so no dialog reference
        // outlives the visible screen. Progress is shown again on the next render while the state
        // still reports it.
        clearModals()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On every resume the current login state and default payment method are sent to the
        // store, because either may have changed on another screen.
        store.e(
                hs0.e(
                        userStore.j(),
                        userStore.i()?.defaultPaymentMethod
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ac4.a(view)
        val productSelectorBinding = dc4.c(
                LayoutInflater.from(context),
                binding.toggleControlsContainer,
                true
        )

        val lifecycleOwner = viewLifecycleOwner

        val productSelector = t94.b(productSelectorBinding, lifecycleOwner)

        ticketsByRouteSearchAdapter = ya4(
                createProductPriceClickAction(),
                createProductSelectClickAction()
        )

        binding.recyclerView.adapter = ticketsByRouteSearchAdapter

        val layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.layoutManager = layoutManager

        binding.backButton.setOnClickListener {
            navigator.l()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            store.e(hs0.l)
        }

        binding.swipeRefreshLayout.apply {
            // Lowers the refresh spinner's end position to its diameter plus a value computed from
            // 16. For example, a diameter of 40 plus 16 gives an offset of 56.
            val offset = progressCircleDiameter + rm4.f(this@TicketsByRouteSearchFragment, 16)
            setProgressViewEndTarget(false, offset)
        }

        binding.payButton.apply {
            text = getString(R.string.ROUTE_RESULTS_ACTION_PUBLIC_TRANSPORT_TICKETS_SELECT)
            // The button stays disabled until the first results render turns it on.
            isEnabled = false
            setOnClickListener {
                store.e(hs0.a)
            }
        }

        binding.tripPurposeAndPaymentSection.apply {
            tripPurposeContainer.setOnClickListener {
                store.e(hs0.b)
            }
        }

        // Sends the starting data to the store. The first value is true only on a fresh creation,
        // so a recreated view can tell it is being restored.
        store.e(
                hs0.g(
                        savedInstanceState == null,
                        userStore.j(),
                        paymentsStore.d(),
                        userStore.i()?.paymentMethods?.defaultPaymentMethod
                )
        )

        // The subscription is disposed with the view lifecycle, so login changes stop reaching the
        // store once the view is destroyed.
        po4.c(userStore) { user ->
            store.e(hs0.f(user != null))
        }.disposeWith(lifecycleOwner)

        // Keeps the latest state in the saved property so the screen can be rebuilt from it,
        // redraws only when the results section changed, and passes every emitted state's effect
        // to handleEffect.
        store.observeWithOwner(lifecycleOwner) { oldState, newState ->
            state = newState

            // Uses an equality check on the results part of the state, so changes elsewhere in the
            // state do not rebuild the list, the pay button or the payment row.
            if (oldState?.s() != newState.s()) {
                renderResults(productSelector, binding, newState.s().a())
            }

            // Only a new, non-null value is forwarded to ticketStore, so repeated emissions with
            // the same value cause no extra calls.
            if (oldState?.n() != newState.n() && newState.n() != null) {
                md4.d(ticketStore, newState.n())
            }

            handleEffect(newState.q())
        }
    }

    override fun Q() {}
}
