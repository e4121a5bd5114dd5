/*
 * Shows the signed-in user's payment methods in a list and starts the flows for adding a card, a
 * voucher or a mobility budget. onViewCreated builds the adapter with click callbacks, passing
 * null for entries whose feature is off, then binds the views, fills the list and registers with
 * the user and payments stores until onDestroyView. Adding a card or voucher first records the
 * chosen type in the fragment arguments, then sends the user through activation or requirement
 * screens. When those report fulfilment, onRequirementsFulfilled reads the stored type back to
 * pick the next screen. Callbacks that arrive while detached pop back to this screen, and an
 * unshown success modal waits for onResume.
 */
package com.vallato.payments.generic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.PaymentMethodType
import com.vallato.core.model.Requirement
import com.vallato.core.model.User
import com.vallato.home.activation.ActivationFragment
import com.vallato.modal.ModalFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.payments.generic.modal.AddPaymentSuccessModal
import com.vallato.remoteconfig.flag.No_MobilityBudgets
import com.vallato.router.input.CompletionAction
import com.vallato.router.input.PaymentInputType
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.ActivationListener
import de.rendavia.mticket.response.AddPaymentMethodListener
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.PaymentMethodListAdapter
import de.rendavia.mticket.response.PaymentsFragmentPaymentMethodListBinding
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.PaymentsStoreListener
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.TicketService
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.UserStoreListener
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.isAttached
import de.rendavia.mticket.response.configure as setupContentWidth
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.slideInFromRight
import de.rendavia.mticket.response.toImageViewLoader
import de.rendavia.mticket.response.viewBinding
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Acts as the listener for every sub-flow it opens, since it passes itself to the activation,
 * requirement, login and add-payment screens.
 */
class PaymentMethodListFragment : BaseScreenFragment(
    layoutId = R.layout.payments_fragment_payment_method_list
),
    UserStoreListener, ActivationListener,
    LoadingView, PaymentsStoreListener,
    AddPaymentMethodListener, RequirementSummaryListener {

    @Inject
    lateinit var noMobilityBudget: No_MobilityBudgets

    @Inject
    lateinit var router: ActionRegistry

    @Inject
    lateinit var paymentsStore: PaymentsStore

    @Inject
    lateinit var userStore: UserSession

    @Inject
    lateinit var requirementController: RequirementSummaryScreen

    @Inject
    lateinit var appImageLoader: AppImageLoader

    /**
     * Only checked for emptiness, to decide whether the add-card entry gets a callback at all.
     */
    @Inject
    lateinit var personalPaymentMethods: Set<TicketService>

    private val binding by viewBinding(PaymentsFragmentPaymentMethodListBinding::bind)

    private lateinit var adapter: PaymentMethodListAdapter

    // Payment method type to continue with once its requirements are fulfilled
    private var pendingPaymentMethodType: PaymentMethodType? by BundleEnumDelegate()

    /**
     * Holds the success modal when it could not be shown while detached; onResume retries it.
     */
    private var pendingModal: ModalFragment? = null

    private fun openAddPaymentMethod() {
        navigator.show(AddPaymentMethodListFragment.Factory.newInstance(this, false))
    }

    private fun setupViews() {
        val recyclerView = binding.recyclerView
        val navigation = binding.navigation

        recyclerView.bindRecyclerElevation(navigation)
        recyclerView.setupContentWidth(context)

        recyclerView.adapter = adapter

        navigation.setNavigationOnClickListener {
            navigator.navigateBack()
        }
    }

    /**
     * A change to requirements is treated as fulfilment only when every requirement in the list is fulfilled.
     */
    override fun onRequirementsChanged(requirements: List<Requirement>) {
        // An empty list also passes, because all returns true when there are no elements.
        if (requirements.all { it.fulfilled }) {
            onRequirementsFulfilled()
        }
    }

    override fun onDismissed() {
        navigator.navigateBack()
    }

    private fun refreshPaymentMethods() {
        val user = userStore.user
        // A missing user gives an empty list, and the subtitle is null when the store has no
        // payments provider.
        val methods = user?.paymentMethods.orEmpty()
        adapter.bindPaymentMethods(methods, paymentsStore.paymentsProvider?.paymentMethodsSubtitle)
    }

    /**
     * Returns true for a null user or an empty list; otherwise true only when no method carries a
     * mobility budget. For example, two methods with one budget give false.
     */
    private fun hasNoMobilityBudget(user: User?): Boolean {
        return user?.paymentMethods
            ?.takeIf { it.isNotEmpty() }
            ?.all { it.mobilityBudget == null } ?: true
    }

    private fun handleAddPaymentMethod(type: PaymentMethodType, user: User) {
        // The type is stored before navigating so that onRequirementsFulfilled can still read it
        // after the requirement screens return, because it lives in the arguments bundle.
        pendingPaymentMethodType = type
        val personalPaymentMethodNotFulfilled = user.requirements.paymentMethod.fulfilled.not()
        val showBackgroundCheck = context.resources.getBoolean(R.bool.home_show_activation)
        // Activation is shown only when the payment-method requirement is unfulfilled and the
        // resource flag is on; in every other case the requirement summary handles the user.
        if (personalPaymentMethodNotFulfilled && showBackgroundCheck) {
            val activationFragment = ActivationFragment.newInstance(this)
            navigator.beginTransaction(activationFragment).slideInFromBottom().execute()
        } else {
            requirementController.showPaymentRequirements(context, this, user)
        }
    }

    private fun runWithUser(block: (User) -> Unit) {
        // Without a user the block is dropped rather than queued, and login opens with CLOSE as
        // its completion action.
        userStore.user?.let(block) ?: run {
            router.handleDestination(
                NavigationScreenKeys.UserLogin(this, CompletionAction.CLOSE)
            )?.next()?.execute()
        }
    }

    /**
     * The safe calls make this a no-op when no handler accepts the ConsumablePayment key.
     */
    private fun routeAddPaymentMethod(type: PaymentInputType) {
        router.handleDestination(
            NavigationScreenKeys.ConsumablePayment(this, type)
        )?.next()?.slideInFromBottom()?.execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val addPaymentVoucherEnabled = resources.getBoolean(R.bool.payments_show_add_voucher)
        // With the remote flag off, one budgeted method and multiple budgets disallowed, this is
        // false and the entry gets no callback. With no methods at all it is true.
        val showMobilityBudgets = !noMobilityBudget.enabled() &&
            (hasNoMobilityBudget(userStore.user) ||
                resources.getBoolean(R.bool.payments_can_have_multiple_mobility_budgets))
        val isPersonalPaymentsComingSoon = resources.getBoolean(R.bool.personal_payments_is_coming_soon)
        adapter = PaymentMethodListAdapter(
            context,
            appImageLoader.toImageViewLoader(),
            noMobilityBudget,
            { paymentMethod ->
                Analytics.track(AnalyticsEvents.paymentMethodClick())
                navigator.beginTransaction(PaymentMethodDetailsFragment.newInstance(paymentMethod))
                    .slideInFromRight()
                    .execute()
            },
            if (personalPaymentMethods.isNotEmpty()) {
                {
                    runWithUser { handleAddPaymentMethod(PaymentMethodType.CREDIT_CARD, it) }
                }
            } else {
                null
            },
            if (addPaymentVoucherEnabled && router.hasDestinationHandler(
                    NavigationScreenKeys.ConsumablePayment::class
                )
            ) {
                {
                    Analytics.track(AnalyticsEvents.addVoucherClick())
                    runWithUser { handleAddPaymentMethod(PaymentMethodType.PREPAY, it) }
                }
            } else {
                null
            },
            if (showMobilityBudgets && router.hasDestinationHandler(
                    NavigationScreenKeys.ConsumablePayment::class
                )
            ) {
                {
                    Analytics.track(AnalyticsEvents.addMobilityBudgetClick())
                    // The mobility budget skips the requirement check and routes straight away, so
                    // it never sets pendingPaymentMethodType.
                    runWithUser { routeAddPaymentMethod(PaymentInputType.MOBILITY_BUDGET) }
                }
            } else {
                null
            },
            paymentsStore.selectedTripPurposeId,
            isPersonalPaymentsComingSoon
        )
        // The adapter must be assigned first, because setupViews and refreshPaymentMethods read
        // the lateinit field.
        setupViews()
        refreshPaymentMethods()
        // Listeners are added after the first refresh and removed in onDestroyView, so updates
        // only reach a live view binding.
        userStore.addListener(this)
        paymentsStore.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        pendingModal?.let {
            // A null result means the modal was not shown, so it stays pending for the next
            // resume.
            if (it.showIfSafe(childFragmentManager) != null) {
                pendingModal = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        userStore.removeListener(this)
        paymentsStore.removeListener(this)
    }

    override fun onPaymentsUpdated() {
        refreshPaymentMethods()
    }

    override fun onRequirementsFulfilled() {
        // When detached, the stored type is left as is and the navigator pops back here instead of
        // opening the next screen.
        if (this.isAttached()) {
            // A null or unlisted type falls through to the card flow; PREPAY maps to the VOUCHER
            // input type.
            when (pendingPaymentMethodType) {
                PaymentMethodType.CREDIT_CARD -> openAddPaymentMethod()
                PaymentMethodType.PREPAY -> routeAddPaymentMethod(PaymentInputType.VOUCHER)
                PaymentMethodType.MOBILITY_BUDGET -> routeAddPaymentMethod(PaymentInputType.MOBILITY_BUDGET)
                else -> openAddPaymentMethod()
            }
        } else navigator.popTo(PaymentMethodListFragment::class)
    }

    override fun onCloseRequested() {
        navigator.navigateBack()
    }

    override fun onPaymentMethodResult(prepay: Boolean) {
        // Only a detached voucher result triggers navigation; other results leave the back stack
        // unchanged.
        if (!this.isAttached() && prepay) {
            navigator.popTo(PaymentMethodListFragment::class)
        }
    }

    override fun onPaymentMethodAdded() {
        // Shown at once when attached; otherwise kept and the stack is popped back here so
        // onResume can show it.
        AddPaymentSuccessModal.Factory.create(context).let {
            if (isAttached()) {
                it.showIfSafe(childFragmentManager)
            } else {
                pendingModal = it
                navigator.popTo(PaymentMethodListFragment::class)
            }
        }
    }

    override fun onActivationCompleted() {
        navigator.popTo(PaymentMethodListFragment::class)
    }

    override fun onUserPaymentMethodsUpdated() {
        refreshPaymentMethods()
    }

    override fun onBackRequested() {
        navigator.navigateBack()
    }

    override fun onPaymentFlowCompleted() {
        navigator.popTo(PaymentMethodListFragment::class)
    }

    override fun trackingData(): Analytics.Event = AnalyticsEvents.paymentMethodListScreen()

    // Stores the enum ordinal in the fragment arguments, keyed by the property name unless a key is given
    private class BundleEnumDelegate(
        private val key: String? = null
    ) : ReadWriteProperty<Fragment, PaymentMethodType?> {

        // Missing arguments are read from a throwaway bundle and give null, and an out-of-range
        // ordinal also gives null through getOrNull. Stored value 1 restores values()[1], so
        // reordering the enum changes what is restored.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): PaymentMethodType? =
            (thisRef.arguments ?: Bundle())
                .getIntOrNull(key ?: property.name)
                ?.let { PaymentMethodType.values().getOrNull(it.toInt()) }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: PaymentMethodType?) {
            // Creates and attaches an arguments bundle when none exists; null removes the key so a
            // later read returns null.
            val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            val k = key ?: property.name
            if (value == null) {
                args.remove(k)
            } else {
                args.putInt(k, value.ordinal)
            }
        }

    }
}
