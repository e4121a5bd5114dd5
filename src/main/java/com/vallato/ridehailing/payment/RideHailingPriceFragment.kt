/*
 * Shows the price of a ride-hailing booking and takes its payment. User changes, booking-store
 * changes and clicks become events sent to a StateMachine. Its observer re-binds the views only
 * when the derived view state changes, then acts on the current one-shot effect and sends
 * Dismissed. The booking and paymentSubmitted arguments are written back from that flow so a
 * recreated fragment starts from them. The lateinit dependencies must be set before the lazy store
 * is first touched, because building it reads paymentsStore.
 */
package com.vallato.ridehailing.payment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vallato.core.model.ProviderPaymentMethod
import com.vallato.core.model.RideHailingBooking
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.payments.modal.ProviderPaymentMethodModal
import com.vallato.ridehailing.R
import com.vallato.ridehailing.booking.RideHailingBookingFragment
import com.vallato.ridehailing.summary.RideHailingBookingSummaryFragment
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BookingIdHolder as BookingIdProvider
import de.rendavia.mticket.response.BookingStore
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.NavigationTransitions
import de.rendavia.mticket.response.PaymentEffect
import de.rendavia.mticket.response.ProviderPaymentMethodListener as PaymentMethodListener
import de.rendavia.mticket.response.PaymentMethodBinder as PaymentSectionBinder
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.RideHailingBookingController
import de.rendavia.mticket.response.RideHailingPriceEvent
import de.rendavia.mticket.response.RideHailingPriceState
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TextViewDrawables
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.WaypointFormatter
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.doOnPreDraw
import de.rendavia.mticket.response.getErrorMessageRes
import de.rendavia.mticket.response.isActive
import de.rendavia.mticket.response.observeStore
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.requiredParcelableArgument
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.showNowIfSafe

/**
 * Acts as the listener for the provider payment method modal and exposes the current booking id
 * through BookingIdProvider.
 */
internal class RideHailingPriceFragment : BaseScreenFragment(layoutId = R.layout.ride_hailing_fragment_price), PaymentMethodListener, BookingIdProvider {
    companion object {
        /**
         * Only the booking is put into the arguments, so paymentSubmitted starts at its default
         * from booleanArgument.
         */
        fun newInstance(booking: RideHailingBooking) =
            RideHailingPriceFragment().also {
                it.booking = booking
            }
    }

    /**
     * Kept in the fragment arguments and replaced whenever the booking store holds a newer copy
     * with the same id.
     */
    private var booking by requiredParcelableArgument<RideHailingBooking>()
    /**
     * Copied from the state on every observation so the initial state of a recreated fragment
     * keeps the submitted flag.
     */
    private var paymentSubmitted by booleanArgument()
    /**
     * Kept so that a selection can close the modal that offered it; it stays null until the first
     * ShowProviderPaymentMethods effect.
     */
    private var paymentMethodModal: ProviderPaymentMethodModal? = null

    /**
     * These must be injected before onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingManager: RideHailingBookingController
    lateinit var router: ActionRegistry
    lateinit var paymentsStore: PaymentsStore
    lateinit var bookingStore: BookingStore
    lateinit var userStore: UserSession

    /**
     * Posts on the main looper, so the delayed back navigation runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Held as a field so the same lambda instance is handed to the handler each time.
     */
    private val navigateBack: () -> Unit = { navigator.pop() }

    private val waypointFormatter by lazy {
        WaypointFormatter(context)
    }

    /**
     * Built on first access, which is in onViewCreated; the trip purpose id is read only then, so
     * later changes in paymentsStore do not reach the initial state.
     */
    private val store by lazy {
        StateMachine(
            initialState = RideHailingPriceState(
                booking,
                paymentSubmitted,
                paymentsStore.selectedTripPurposeId
            )
        )
    }

    override fun trackingData() = AnalyticsEventFactory.rideHailingPriceScreen(
        providerId = booking.provider.id,
        requestId = booking.id,
        productName = booking.productDisplayName
    )

    /**
     * Read through the delegate each time, so it follows the booking after store updates.
     */
    override val bookingId get() = booking.id

    /**
     * The selection is sent first, then the modal is closed if one was shown.
     */
    override fun onPaymentMethodSelected(method: ProviderPaymentMethod) {
        store.dispatch(RideHailingPriceEvent.ProviderPaymentMethodSelected(method.id))
        paymentMethodModal?.dismiss()
    }

    /**
     * The click only reports Confirmed; the state decides whether this leads to a PayRequest
     * effect.
     */
    private fun onPayClick(view: View) {
        store.dispatch(RideHailingPriceEvent.Confirmed.INSTANCE)
    }

    /**
     * Sent on every resume, including the first one, which comes after onViewCreated has built the
     * store and the subscriptions.
     */
    override fun onResume() {
        super.onResume()

        store.dispatch(RideHailingPriceEvent.Retry.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Navigation>(R.id.navigation)
            .setNavigationOnClickListener { navigator.pop() }

        // The transition runs once the content is laid out; the pre-draw hook is disposed with the
        // view lifecycle.
        requireView().findViewById<FrameLayout>(R.id.navigation_content).doOnPreDraw {
            NavigationTransitions.animate(
                background = requireView().findViewById(R.id.navigation_content),
                textContainer = requireView().findViewById(R.id.text_container),
                fromTextView = requireView().findViewById(R.id.from_text),
                toTextView = requireView().findViewById(R.id.to_text)
            )
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        TextViewDrawables.setDrawableRes(
            requireView().findViewById<TextView>(R.id.from_text),
            R.drawable.route_search_from_s
        )
        TextViewDrawables.setDrawableRes(
            requireView().findViewById<TextView>(R.id.to_text),
            R.drawable.route_search_to_s
        )
        requireView().findViewById<Button>(R.id.pay_button).setOnClickListener(::onPayClick)

        // The current user is sent before subscribing, so the state has a user even if the
        // subscription does not emit at once.
        store.dispatch(RideHailingPriceEvent.UserUpdated(userStore.user))

        userStore.observeUser { user ->
            store.dispatch(RideHailingPriceEvent.UserUpdated(user))
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // On each store change the booking is looked up by id. A found copy replaces the argument,
        // and BookingUpdated is sent even with null, so the state also learns when the booking is
        // gone.
        bookingStore.observeStore {
            val updated = bookingStore.bookings.find { it.id == booking.id }
            if (updated != null) {
                booking = updated
            }
            store.dispatch(RideHailingPriceEvent.BookingUpdated(updated))
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // previous is null on the first emission, so the comparison below fails and the views are
        // bound at least once.
        store.observeState { previous, state ->
            paymentSubmitted = state.isPaymentSubmitted

            // Views are only re-bound when the UI part of the state changed
            if (previous?.buildViewState() != state.buildViewState()) {
                val viewState = state.buildViewState()

                // A missing origin or destination clears the text instead of leaving an old value.
                requireView().findViewById<TextView>(R.id.from_text).text = viewState.origin?.let { waypointFormatter.formatFrom(it) }
                requireView().findViewById<TextView>(R.id.to_text).text = viewState.destination?.let { waypointFormatter.formatTo(it) }
                requireView().findViewById<TextView>(R.id.price).text = viewState.priceText
                requireView().findViewById<TextView>(R.id.payment_label).text = getString(
                    if (viewState.paymentSucceeded) R.string.RIDE_HAILING_PAY_FOR_THE_RIDE_SUCCESS else R.string.RIDE_HAILING_PAY_FOR_THE_RIDE
                )

                requireView().findViewById<View>(R.id.bottom_container).setGoneIf(viewState.paymentSucceeded)
                requireView().findViewById<View>(R.id.status_label).setGoneIf(viewState.paymentSucceeded)
                requireView().findViewById<View>(R.id.confirmation_note).setVisibleOr(viewState.paymentSucceeded)
                requireView().findViewById<View>(R.id.status_image).setVisibleOr(viewState.paymentSucceeded)

                requireView().findViewById<Button>(R.id.pay_button).apply {
                    // The analytics lambda reads booking when it runs, so it reports the latest
                    // copy.
                    setTextWithAnalytics(getString(R.string.RIDE_HAILING_PAY_NOW, viewState.priceText)) {
                        AnalyticsEventFactory.rideHailingPayButton(
                            providerId = booking.provider.id,
                            requestId = booking.id,
                            productName = booking.productDisplayName
                        )
                    }
                    // Both come from the view state, so a tap during a running payment is governed
                    // by the state and not by the button alone.
                    inProgress = viewState.payInProgress
                    isEnabled = viewState.payEnabled
                }

                // The payment section is bound again into the placeholder each time the view state
                // changes, with the three trailing arguments left null.
                requireView().findViewById<FrameLayout>(R.id.payment_placeholder).let { container ->
                    PaymentSectionBinder.bind(
                        viewState.selectionState,
                        layoutInflater,
                        viewState.editable,
                        viewState.tripPurpose,
                        container,
                        null,
                        null,
                        null
                    )
                }
            }

            // Each non-null branch acts on the effect and then sends Dismissed.
            when (val effect = state.effect) {
                is PaymentEffect.OpenSummary -> {
                    // The summary replaces this screen and clears the back stack, so back does not
                    // return to the price screen.
                    navigator.push(RideHailingBookingSummaryFragment.create(effect.booking))
                        .replaceCurrent()
                        .clearStack()
                        .execute()
                    store.dispatch(RideHailingPriceEvent.Dismissed.INSTANCE)
                }
                is PaymentEffect.OpenRideHailingBooking -> {
                    // Same as the summary case, but the stack is cleared before the current screen
                    // is replaced.
                    navigator.push(RideHailingBookingFragment.newInstance(effect.booking))
                        .clearStack()
                        .replaceCurrent()
                        .execute()
                    store.dispatch(RideHailingPriceEvent.Dismissed.INSTANCE)
                }
                is PaymentEffect.ShowError -> {
                    // The error modal gets the message resource mapped from the status.
                    ErrorModal.showForStatus(
                        fragmentManager = childFragmentManager,
                        context = context,
                        status = effect.status,
                        messageResId = effect.status.getErrorMessageRes()
                    )
                    store.dispatch(RideHailingPriceEvent.Dismissed.INSTANCE)
                }
                is PaymentEffect.Dismiss -> {
                    // Closing is handed to the router as an external call with this fragment.
                    router.handleExternalCall(ExternalCall.Dismiss(this))
                    store.dispatch(RideHailingPriceEvent.Dismissed.INSTANCE)
                }
                is PaymentEffect.ShowProviderPaymentMethods -> {
                    val paymentMethodState = effect.paymentMethodState
                    // The modal opens at the index of the current method; indexOf gives -1 when
                    // that method is not among the choices.
                    paymentMethodModal = ProviderPaymentMethodModal.newInstance(
                        choices = paymentMethodState.availableMethods,
                        position = paymentMethodState.availableMethods.indexOf(paymentMethodState.paymentMethod)
                    ).apply { showNowIfSafe(this@RideHailingPriceFragment.childFragmentManager) }
                    store.dispatch(RideHailingPriceEvent.Dismissed.INSTANCE)
                }
                is PaymentEffect.NavigateBack -> {
                    // Waits 1000 ms when isDelayed is set, otherwise 0. The posted task is
                    // disposed with the view lifecycle, so a pending back navigation is dropped if
                    // the view is destroyed first.
                    handler.postDelayedTask(
                        delay = if (effect.isDelayed) 1_000L else 0L,
                        task = navigateBack
                    ).disposeOnOwnerEvent(viewLifecycleOwner)
                    store.dispatch(RideHailingPriceEvent.Dismissed.INSTANCE)
                }
                is PaymentEffect.PayRequest -> {
                    // The payment result arrives through callbacks after this branch has already
                    // cleared the effect; success feeds the updated booking back as
                    // PaymentSucceeded, and failure always dispatches Cancelled even when no
                    // modal could be shown.
                    bookingManager.confirmPayment(
                        effect.bookingId,
                        effect.providerId,
                        effect.paymentId,
                        effect.amount,
                        effect.currency,
                        { updatedRequest ->
                            store.dispatch(RideHailingPriceEvent.PaymentSucceeded(updatedRequest))
                        },
                        { status ->
                            if (isActive) {
                                // Shown only while the fragment is active, and without the mapped
                                // message resource used for ShowError.
                                ErrorModal.showForStatus(
                                    fragmentManager = childFragmentManager,
                                    context = context,
                                    status = status
                                )
                            }
                            store.dispatch(RideHailingPriceEvent.Cancelled.INSTANCE)
                        }
                    )
                    store.dispatch(RideHailingPriceEvent.Dismissed.INSTANCE)
                }
                // With no effect nothing is sent, so this observation causes no further event.
                null -> {}
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }
}
