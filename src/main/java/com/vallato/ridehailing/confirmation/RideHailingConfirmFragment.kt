/*
 * Shows the confirm step of a ride-hailing booking: the route, pickup time, price, payment section
 * and an offer countdown bar over a map. User taps, location and user changes, and callbacks from
 * other screens all become actions dispatched to one StateMachine built from the fragment
 * arguments. A single observeState listener redraws the views when the derived view state changes.
 * It also carries out the state's pending effect, such as booking, navigating or showing a modal,
 * and then usually dispatches Dismissed. Booking results, surge answers and directions arrive
 * later as further actions, so the state machine decides every next step.
 */
package com.vallato.ridehailing.confirmation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.vallato.analytics.Analytics
import com.vallato.core.model.Eta
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderPaymentMethod
import com.vallato.core.model.ProviderPaymentMethods
import com.vallato.core.model.RideHailingBookingOffer
import com.vallato.core.model.TripPurpose
import com.vallato.core.model.isEspresso
import com.vallato.core.model.toLatLng
import com.vallato.core.state.observeState
import com.vallato.core.util.RoundingDirection
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.map.MapView
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.payments.modal.ProviderPaymentMethodModal
import com.vallato.ridehailing.R
import com.vallato.ridehailing.booking.RideHailingBookingFragment
import com.vallato.ridehailing.options.OfferCountdown
import com.vallato.ridehailing.options.RideHailingOptionsFragment
import com.vallato.ridehailing.pickup.RideHailingPickupFragment
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.model.waypoint
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.DeviceDataCollector
import de.rendavia.mticket.response.DirectionsService
import de.rendavia.mticket.response.ModalDismissListener as ErrorModalListener
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.FirebaseTokenStore
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.NavigationListener
import de.rendavia.mticket.response.ProviderPaymentMethodState as PaymentMethodChoices
import de.rendavia.mticket.response.ProviderPaymentMethodListener as PaymentMethodListener
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.RideHailingBookingController
import de.rendavia.mticket.response.RideHailingConfirmEvent as RideHailingConfirmAction
import de.rendavia.mticket.response.RideHailingConfirmEffect
import de.rendavia.mticket.response.RideHailingConfirmState
import de.rendavia.mticket.response.RouteOverlay
import de.rendavia.mticket.response.WaypointFormatter as RouteWaypointFormatter
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.OfferExpiredListener
import de.rendavia.mticket.response.SurgeListener
import de.rendavia.mticket.response.NavigationScreenKeys as Target
import de.rendavia.mticket.response.TimeConverter
import de.rendavia.mticket.response.TripPurposeListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.NavigationTransitions.animate as alignWaypointTexts
import de.rendavia.mticket.response.PaymentMethodBinder.bind as bindPaymentSection
import de.rendavia.mticket.response.currentTimeSeconds
import de.rendavia.mticket.response.disposeWithNavigator
import de.rendavia.mticket.response.doOnHeightChange
import de.rendavia.mticket.response.getErrorMessageRes
import de.rendavia.mticket.response.intNullableArgument
import de.rendavia.mticket.response.isStateSafe
import de.rendavia.mticket.response.joinWithDefaultSeparator
import de.rendavia.mticket.response.observeLocationUpdates
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.parcelableNullableArgument
import de.rendavia.mticket.response.parcelableStateArgument
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.priceText
import de.rendavia.mticket.response.requestDirections
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setStartDrawable
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromRight
import de.rendavia.mticket.response.subscribeResult
import javax.inject.Inject
import kotlin.math.max
import kotlinx.android.synthetic.main.ride_hailing_fragment_confirmation.*
import kotlinx.coroutines.launch
import de.rendavia.mticket.response.addMap

/**
 * Every listener interface here is implemented by turning its callback into a store action, so
 * screens and modals opened from this fragment report back only through the state machine.
 */
public class RideHailingConfirmFragment : BaseScreenFragment(layoutRes = R.layout.ride_hailing_fragment_confirmation), SurgeListener, TripPurposeListener, PaymentMethodListener, NavigationListener, StringResultListener, ErrorModalListener, OfferExpiredListener {
  /**
   * Supplies the map through addMap in onViewCreated; the binding is disposed with the view
   * lifecycle and with the navigator.
   */
  @Inject
  public lateinit var mapBinding: MapController<Any>

  @Inject
  public lateinit var bearingAnnotationBinding: BearingTracker

  @Inject
  public lateinit var bookingManager: RideHailingBookingController

  @Inject
  public lateinit var directionsService: DirectionsService

  @Inject
  public lateinit var locationProvider: LocationSource

  @Inject
  public lateinit var router: ActionRegistry

  @Inject
  public lateinit var annotationManager: AnnotationManager<Any>

  @Inject
  public lateinit var userStore: UserSession

  @Inject
  public lateinit var deviceDataCollector: DeviceDataCollector

  @Inject
  public lateinit var notificationStore: FirebaseTokenStore

  @Inject
  public lateinit var paymentsStore: PaymentsStore

  /**
   * Holds the last payment-method modal shown by the ShowPaymentMethods effect, so
   * onPaymentMethodSelected can close it. It is not cleared after dismissal.
   */
  private var paymentMethodModal: ProviderPaymentMethodModal? = null

  private var fromWaypoint: RouteWaypoint by parcelableNullableArgument()

  private var toWaypoint: RouteWaypoint by parcelableNullableArgument()

  private var passengerCount: Int? by intNullableArgument()

  private var provider: Provider by parcelableNullableArgument()

  private var offer: RideHailingBookingOffer by parcelableNullableArgument()

  /**
   * State arguments, unlike the plain arguments above, are meant to be written while the screen
   * lives; only newInstance writes them in the code shown.
   */
  private var countdown: OfferCountdown? by parcelableStateArgument()

  private var providerPaymentMethods: ProviderPaymentMethods? by parcelableStateArgument()

  /**
   * The store is lazy because its initial state reads the fragment arguments, the injected
   * locationProvider and paymentsStore. Its first access, in onViewCreated or onResume, therefore
   * has to come after injection and after newInstance has filled the arguments. It starts with the
   * user's location at that moment and the trip purpose already selected in paymentsStore.
   */
  private val store: StateMachine<RideHailingConfirmState, RideHailingConfirmAction> by lazy {
    StateMachine(
        RideHailingConfirmState(providerPaymentMethods, fromWaypoint, toWaypoint, passengerCount,
            provider, offer, countdown, locationProvider.getLatLng(), null, false, false, paymentsStore.selectedTripPurposeId, null, null, 14080, null))
  }

  /**
   * The formatter is lazy because requireContext only works once the fragment is attached.
   */
  private val textFormatter: RouteWaypointFormatter by lazy {
    RouteWaypointFormatter(requireContext())
  }

  /**
   * Main-looper handler used to post the delayed annotation update from the state observer onto
   * the UI thread.
   */
  private val handler: Handler = Handler(Looper.getMainLooper())

  public override fun onResume() {
    super.onResume()
    // Reset is sent on every resume, including when returning from the surge, booking or external
    // screens, so the state can clear what was left over from before the pause.
    store.dispatch(RideHailingConfirmAction.Reset.INSTANCE)
  }

  override fun onResult(buttonTag: String) {
    // Only the error modal's primary button cancels; any other button tag is ignored.
    when {
      buttonTag == "error_modal_primary_button" -> {
        store.dispatch(RideHailingConfirmAction.Cancelled.INSTANCE)
      }
    }
  }

  // OfferExpiredModal: the offer has expired (offerHasExpired is set), so Cancelled goes back to
  // the pickup or options screen, where a new offer is requested, and drops the expired one.
  override fun onRequestAgain() {
    store.dispatch(RideHailingConfirmAction.Cancelled.INSTANCE)
  }

  /**
   * Both offer-expired choices dispatch the same Cancelled action, so the state machine treats
   * them alike.
   */
  override fun onCancelOffer() {
    store.dispatch(RideHailingConfirmAction.Cancelled.INSTANCE)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    var mapView: MapView? = null
    var bookingOverlay: RouteOverlay? = null
    // The map and its route overlay are kept in local variables that the height listeners below
    // read. They stay null until the map arrives and return to null on dispose, so a late height
    // change does nothing instead of touching a released map.
    mapBinding.addMap { map ->
      mapView = map
      bookingOverlay = add(RouteOverlay(map))
      onDispose {
        // Dispose resets the top padding that navigation_content's height listener sets on the
        // shared map.
        map.setVerticalPadding(pxTop = 0)
        mapView = null
        bookingOverlay = null
      }
      add(bearingAnnotationBinding.bind(map))
      // Seeds the overlay with the current points at once, because the state observer only pushes
      // points when the view state changes.
      bookingOverlay?.latLngs = store.state.toViewState().poiLatLngs
    }.disposeOnOwnerEvent(viewLifecycleOwner).disposeWithNavigator(navigator)
    navigation.setNavigationOnClickListener { navigator.pop() }
    navigation_content.doOnHeightChange {
      // The top padding matches the header's height, so the fitted camera keeps the route out from
      // under the header; the texts are realigned to the new layout.
      mapView?.setVerticalPadding(pxTop = it.height)
      bookingOverlay?.fitCamera()
      alignWaypointTexts(navigation_content as ViewGroup, text_container as ViewGroup, from_text, to_text)
    }.disposeOnOwnerEvent(viewLifecycleOwner)
    bottom_container.doOnHeightChange {
      mapView?.let { map ->
        map.setVerticalPadding(pxBottom = map.getViewOffsetFromBottom(bottom_container))
      }
      bookingOverlay?.fitCamera()
    }.disposeOnOwnerEvent(viewLifecycleOwner)
    // The offer's own pickup point takes precedence over the searched start, so the label shows
    // where the driver will actually come.
    val startWaypoint: RouteWaypoint = offer.pickup?.waypoint() ?: fromWaypoint
    from_text.setText(textFormatter.formatFrom(startWaypoint))
    from_text.setStartDrawable(R.drawable.route_search_from_s)
    to_text.setText(textFormatter.formatTo(toWaypoint))
    to_text.setStartDrawable(R.drawable.route_search_to_s)
    request_button.setInProgressText(R.string.RIDE_HAILING_SELECTED_REQUEST_PROGRESS)
    // With a passenger count the label books that many seats, for example "2"; without one it
    // names the provider.
    val action: String = passengerCount?.let {
      getString(R.string.RIDE_HAILING_ACTION_BOOK_SEATS, it.toString())
    } ?: getString(R.string.RIDE_HAILING_ACTION_BOOK_PROVIDER, provider.name)
    // Only the seats variant shows the price on the button. In the provider variant the price
    // appears in approx_text instead, so it is never shown twice.
    val buttonText = if (passengerCount == null) joinWithDefaultSeparator(action) else
        joinWithDefaultSeparator(action,
        priceText(offer))
    // The analytics lambda links a tap on this text to the provider and product of the offer.
    request_button.setTextWithAnalytics(buttonText) {
      AnalyticsEventFactory.requestRideTap(provider.id,
          offer.product.id,
          offer.product.displayName)
    }
    // A tap only dispatches Confirmed; the booking itself starts when the state emits a BookRide
    // effect.
    request_button.setOnClickListener { store.dispatch(RideHailingConfirmAction.Confirmed.INSTANCE) }
    val pickupEta: Eta? = offer.pickupEta
    // The pickup line appears only when the offer has an ETA and no passenger count is set. The
    // seconds are turned into minutes using CEIL rounding.
    val pickupText: String? = if (pickupEta != null) {
      val minutes: Int = TimeConverter.toMinutes(pickupEta.seconds,
          RoundingDirection.CEIL)
      getString(R.string.RIDE_HAILING_PICKUP_IN_MINUTES,
          minutes.toString()).takeIf { passengerCount == null }
    } else null
    pickup_text.text = pickupText
    pickup_text.setGoneIf(pickupText == null)
    val priceText: String? = priceText(offer)
    // The estimated price line follows the same passenger-count rule and also needs priceText to
    // be non-null.
    val approxText: String? = if (priceText != null && passengerCount == null)
        getString(R.string.RIDE_HAILING_ESTIMATED_PRICE, priceText) else null
    approx_text.setText(approxText)
    approx_text.setGoneIf(approxText == null)
    // Each location fix is fed to the state, which can change the map points and, through the
    // state machine, the walk-path request.
    locationProvider.observeLocationUpdates { location ->
      store.dispatch(RideHailingConfirmAction.UserLocationUpdated(location.toLatLng()))
    }.disposeOnOwnerEvent(viewLifecycleOwner)
    // The current user is dispatched once before subscribing, so the state holds a user at once
    // rather than only after the first update.
    store.dispatch(RideHailingConfirmAction.UserUpdated(userStore.user))
    userStore.observeUser { user ->
      store.dispatch(RideHailingConfirmAction.UserUpdated(user))
    }.disposeOnOwnerEvent(viewLifecycleOwner)
    store.observeState { oldState, state ->
      if (oldState?.toViewState() != state.toViewState()) {
        val newItems = state.buildMapItems(requireContext())
        // Annotations are only replaced when the map items differ. The update runs 300 ms later
        // and is tied to the view lifecycle, so it is dropped if the view goes away first.
        if (oldState?.buildMapItems(requireContext()) != newItems) {
          handler.postDelayedTask(300L) { annotationManager.setAnnotations(newItems) }.disposeOnOwnerEvent(viewLifecycleOwner)
        }
        val newCountdown: OfferCountdown? = state.toViewState().countdown
        val oldCountdown: OfferCountdown? = oldState?.toViewState()?.countdown
        // The bar is only touched when the countdown itself changes, so other state changes do not
        // restart the animation.
        if (oldCountdown != newCountdown) {
          if (newCountdown != null && !appInfo.isEspresso()) {
            // Shrink the progress bar over the time still left on the offer
            val remainingTime: Long = currentTimeSeconds() - newCountdown.startTimestamp
            // Clamped at zero, so an offer older than its duration gets a zero-length animation
            // that ends at once and reports Closed.
            val completed: Float = max(0f,
                (newCountdown.durationSeconds - remainingTime).toFloat() / newCountdown.durationSeconds)
            // Worked example: durationSeconds 60 and remainingTime 15 give completed 0.75. The bar
            // starts at three quarters of its width and shrinks to zero over 45000 ms.
            val duration: Long = (newCountdown.durationSeconds * 1000L * completed).toLong()
            progress.scaleX = completed
            progress.animate().scaleX(0f).setDuration(duration)
                .setInterpolator(DecelerateInterpolator(0.5f)).setListener(object :
                AnimatorListenerAdapter() {
              // Android calls onAnimationEnd after onAnimationCancel too. This flag keeps a
              // cancelled run, such as the one stopped in the else branch, from sending Closed.
              private var cancelled: Boolean = false

              override fun onAnimationCancel(animator: Animator) {
                cancelled = true
              }

              override fun onAnimationEnd(animator: Animator) {
                if (!cancelled) {
                  // Only a run that reaches its end dispatches Closed, which tells the state
                  // machine the offer time is up.
                  store.dispatch(RideHailingConfirmAction.Closed.INSTANCE)
                }
              }
            })
            progress.setVisible()
          } else {
            // Without a countdown, or under Espresso, any running animation is stopped and the bar
            // is hidden, so no Closed is sent.
            progress.animate().cancel()
            progress.scaleX = 0f
            progress.setGone()
          }
        }
        bookingOverlay?.latLngs = state.toViewState().poiLatLngs
        request_button.inProgress = state.toViewState().isButtonInProgress
        request_button.isEnabled = state.toViewState().isButtonEnabled
        val paymentState = state.toViewState().selectedPaymentState
        val tripPurpose: TripPurpose? = state.toViewState().tripPurpose
        val shouldShowPaymentFaceliftCell: Boolean = state.toViewState().isShowPaymentFaceliftCell
        // The payment section is rebuilt from the view state on every change. Its three callbacks
        // cover adding a payment method, a mobility budget trial that ended, and changing the trip
        // purpose.
        bindPaymentSection(paymentState, layoutInflater, shouldShowPaymentFaceliftCell,
            tripPurpose, payment_placeholder,
            {
              Analytics.track(AnalyticsEventFactory.addPaymentMethodTap())
              // After the add-payment tap is tracked, Refreshed is dispatched so the state machine
              // can react, for example by reloading payment methods.
              store.dispatch(RideHailingConfirmAction.Refreshed.INSTANCE)
            },
            {
              store.dispatch(RideHailingConfirmAction.MobilityBudgetTrialEndedTapped(it))
            },
            { tp, tpList ->
              store.dispatch(RideHailingConfirmAction.ChangeTripPurposeTapped(tp, tpList))
            })
      }
      // Each effect is followed by Dismissed, so the next state emission does not run it again.
      when (val effect = state.effect) {
        is RideHailingConfirmEffect.BookRide -> {
          // The booking runs in the view's coroutine scope. Dismissed is dispatched right away,
          // before the booking completes, and the result comes back later as BookingCreated.
          viewLifecycleOwner.lifecycleScope.launch {
            bookRide(effect.providerId,
                effect.offerId,
                effect.comment,
                effect.surgeConfirmationId,
                effect.selectedTripPurposeId,
                effect.selectedPaymentMethodId,
                deviceDataCollector.collectDeviceData(this@RideHailingConfirmFragment))
          }
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.SurgeConfirm -> {
          // The surge screen gets this fragment as its SurgeListener; onSurgeConfirmed and
          // onSurgeDismissed then report the answer and pop back here.
          navigator.navigateTo(SurgeConfirmationFragment.create(this@RideHailingConfirmFragment,
              effect.surgeUrl)).build().execute()
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.NavigateBack -> {
          // Going back prefers the pickup screen when it is on the stack; otherwise it returns to
          // the options screen.
          if (navigator.isStacked(RideHailingPickupFragment::class)) {
            navigator.popTo(RideHailingPickupFragment::class)
          } else {
            navigator.navigateBackTo(RideHailingOptionsFragment::class)
          }
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.Dismiss -> {
          navigator.pop()
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.ShowBooking -> {
          // The booking screen replaces every screen above the pickup or options screen, so back
          // from the booking skips this confirm step.
          val screen = navigator.navigateTo(RideHailingBookingFragment.newInstance(effect.providerBooking))
          if (navigator.isStacked(RideHailingPickupFragment::class)) {
            screen.popUpTo(RideHailingPickupFragment::class)
          } else {
            screen.popUpTo(RideHailingOptionsFragment::class)
          }
          screen.build().execute()
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.OpenExternal -> {
          // Hands the default-payment change to the router as an external call started from this
          // fragment.
          router.handleExternalCall(ExternalCall.ChangeDefaultPayment(this@RideHailingConfirmFragment))
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.ShowPaymentMethods -> {
          val paymentMethods: PaymentMethodChoices = effect.paymentMethods
          // The modal preselects the current method by its index in the list. indexOf gives -1
          // when that method is not in the list.
          val newInstance: ProviderPaymentMethodModal = ProviderPaymentMethodModal.newInstance(paymentMethods.availableMethods,
              paymentMethods.availableMethods.indexOf(paymentMethods.paymentMethod))
          newInstance.showIfSafe(childFragmentManager)
          paymentMethodModal = newInstance
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.ShowError -> {
          // Dismissed is dispatched only when the modal could be shown. Otherwise the effect stays
          // pending and is retried on a later emission.
          if (isStateSafe()) {
            ErrorModal.showForStatus(childFragmentManager, requireContext(), effect.status,
                messageRes = effect.status.getErrorMessageRes(), tag = ERROR_MODAL_TAG)
            store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
          }
        }
        RideHailingConfirmEffect.OfferExpired -> {
          if (isStateSafe()) {
            val expired: OfferExpiredModal = OfferExpiredModal.create()
            expired.showIfSafe(childFragmentManager)
            store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
          }
        }
        is RideHailingConfirmEffect.DirectionsRequest -> {
          // The walk path arrives asynchronously as WalkPathFetched. Dismissed is sent at once so
          // the request is not repeated on the next emission.
          val directions = requestDirections(directionsService, effect.from, effect.to)
          directions.subscribeResult { result ->
            store.dispatch(RideHailingConfirmAction.WalkPathFetched(result))
          }.disposeOnOwnerEvent(viewLifecycleOwner)
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.OpenNavigation -> {
          // Opens an external navigation app for the effect's origin and destination through the
          // router.
          router.handleExternalCall(ExternalCall.Launch(this@RideHailingConfirmFragment,
              effect.origin, effect.destination))
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        is RideHailingConfirmEffect.ShowNavigation -> {
          // The router may not resolve the URL to a screen; then nothing opens, but Dismissed is
          // still dispatched.
          val screen = router.handleDestination(Target.Url(effect.url))
          screen?.slideInFromRight()?.execute()
          store.dispatch(RideHailingConfirmAction.Dismissed.INSTANCE)
        }
        else -> {
        }
      }
    }.disposeOnOwnerEvent(viewLifecycleOwner)
  }

  /**
   * The screen-view event names the provider and the offered product.
   */
  override fun trackingData(): Analytics.Event = AnalyticsEventFactory.confirmScreen(provider.id,
      offer.product.id, offer.product.displayName)

  /**
   * Tapping the from field dispatches Opened.
   */
  override fun onFromClick() {
    store.dispatch(RideHailingConfirmAction.Opened.INSTANCE)
  }

  /**
   * Tapping the to field dispatches Paused.
   */
  override fun onToClick() {
    store.dispatch(RideHailingConfirmAction.Paused.INSTANCE)
  }

  private fun bookRide(providerId: String, offerId: String, comment: String?,
      surgeConfirmationId: String?, tripPurpose: String?, paymentToken: String?, deviceData: String) {
    // The messaging token is read when booking starts and sent with the booking. It may be null.
    val fcmToken: String? = notificationStore.getFirebaseMessagingToken()
    // A missing comment is sent as an empty string. Success, failure and a surge demand each come
    // back as their own action; a surge leads through the state machine to the SurgeConfirm
    // effect.
    bookingManager.createBooking(offerId, providerId,
        comment ?: "", surgeConfirmationId,
        { store.dispatch(RideHailingConfirmAction.BookingCreated(Result.Success(it))) },
        { store.dispatch(RideHailingConfirmAction.BookingCreated(Result.Failure(it))) },
        { surgePrice, surgeUrl ->
          store.dispatch(RideHailingConfirmAction.SurgeConfirmationRequired(surgePrice, surgeUrl))
        }, fcmToken, deviceData, tripPurpose, paymentToken)
  }

  override fun onSurgeConfirmed(surgeConfirmationId: String) {
    // The answer is dispatched first, then everything above this screen, including the surge
    // screen, is popped.
    store.dispatch(RideHailingConfirmAction.SurgeConfirmationResult(Result.Success(surgeConfirmationId)))
    navigator.popTo(RideHailingConfirmFragment::class)
  }

  override fun onSurgeDismissed() {
    // Dismissing the surge screen counts as a failure with a Canceled status, so the state machine
    // can abandon this booking attempt.
    store.dispatch(RideHailingConfirmAction.SurgeConfirmationResult(Result.Failure(Status.Canceled())))
    navigator.popTo(RideHailingConfirmFragment::class)
  }

  override fun onTripPurposeChanged(tripPurpose: TripPurpose) {
    store.dispatch(RideHailingConfirmAction.TripPurposeChanged(tripPurpose))
  }

  override fun onModalDismissed(tag: String) {
    when {
      // The tag matches the one given to ErrorModal.showForStatus, so only the error modal's
      // dismissal cancels.
      tag == ERROR_MODAL_TAG -> {
        store.dispatch(RideHailingConfirmAction.Cancelled.INSTANCE)
      }
    }
  }

  override fun onPaymentMethodSelected(method: ProviderPaymentMethod) {
    store.dispatch(RideHailingConfirmAction.ProviderPaymentMethodSelected(method.id))
    // The selection is dispatched before the modal closes; the new state redraws the payment
    // section.
    paymentMethodModal?.dismiss()
  }

  public companion object {
    /**
     * Tag shared by showing the error modal and recognising its dismissal in onModalDismissed.
     */
    private const val ERROR_MODAL_TAG: String = "error"

    internal fun newInstance(
      fromWaypoint: RouteWaypoint,
      toWaypoint: RouteWaypoint,
      passengerCount: Int?,
      provider: Provider,
      offer: RideHailingBookingOffer,
      countdown: OfferCountdown?,
      providerPaymentMethods: ProviderPaymentMethods?,
    ): RideHailingConfirmFragment {
      // All values go through the argument delegates, so they survive recreation of the fragment.
      // Creating the fragment any other way leaves the arguments the lazy store reads unset.
      val fragment = RideHailingConfirmFragment()
      fragment.fromWaypoint = fromWaypoint
      fragment.toWaypoint = toWaypoint
      fragment.passengerCount = passengerCount
      fragment.provider = provider
      fragment.providerPaymentMethods = providerPaymentMethods
      fragment.offer = offer
      fragment.countdown = countdown
      return fragment
    }
  }
}
