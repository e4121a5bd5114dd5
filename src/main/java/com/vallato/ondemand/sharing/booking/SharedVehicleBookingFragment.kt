/*
 * Shows one shared-vehicle booking as a map with the vehicle and user location, under a draggable
 * bottom sheet that holds the booking header, price, time and a provider-details list. User taps,
 * modal callbacks, store updates and poll results all become events dispatched to one
 * StateMachine. onStart observes its states, redraws only the parts whose derived values changed,
 * and then runs any pending effect, such as a modal, a navigation or a booking API call. Views,
 * map and listeners are wired in onViewCreated and live as long as the view. State observation and
 * vehicle polling stop at ON_STOP, and booking-store observation stops at ON_PAUSE.
 */
package com.vallato.ondemand.sharing.booking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.vallato.analytics.Analytics
import com.vallato.core.model.BookingVehicleRequest
import com.vallato.core.model.Faq
import com.vallato.core.model.LatLng
import com.vallato.core.model.ManualSection
import com.vallato.core.model.OnDemandVehicleResponse
import com.vallato.core.model.SharingBooking
import com.vallato.core.model.SharingBookingStatus
import com.vallato.core.model.SupportInfo
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.core.model.User
import com.vallato.core.model.ZoneType
import com.vallato.core.model.isTest
import com.vallato.core.state.observeChange
import com.vallato.core.state.observeState
import com.vallato.core.util.disposable
import com.vallato.core.util.disposeOnLifecycle
import com.vallato.core.util.disposeWithOwner as disposeOnOwner
import com.vallato.core.util.disposeWith
import com.vallato.map.MapView
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProgressModal
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.ondemand.AboutProviderFragment
import com.vallato.ondemand.modal.BookingInfoModal
import com.vallato.ondemand.modal.EnableLocationModal
import com.vallato.ondemand.modal.UnlockConfirmationModal
import com.vallato.ondemand.camera.OnDemandCameraFragment
import com.vallato.ondemand.sharing.R
import com.vallato.sustainability.SustainabilitySourceModal
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AnnotationClickListener
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.Result as ApiResult
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker as BearingAnnotationBinding
import de.rendavia.mticket.response.ProviderActionType as BookingActionType
import de.rendavia.mticket.response.ProviderDetailsMapper as BookingAdapter
import de.rendavia.mticket.response.SustainabilityCardBinding as BookingControlsBinding
import de.rendavia.mticket.response.ScreenAction as BookingEffect
import de.rendavia.mticket.response.SharedVehicleBookingEvent as BookingEvent
import de.rendavia.mticket.response.SharingBookingController as BookingManager
import de.rendavia.mticket.response.BookingModalListener
import de.rendavia.mticket.response.SharedVehicleBookingState as BookingState
import de.rendavia.mticket.response.StatusRepository as BookingStore
import de.rendavia.mticket.response.BookingUiModel as BookingUiState
import de.rendavia.mticket.response.ProviderHelpCallback as HelpModalListener
import de.rendavia.mticket.response.ModalClosedListener
import de.rendavia.mticket.response.LinkListener
import de.rendavia.mticket.response.LocationModalListener
import de.rendavia.mticket.response.LocationSource as LocationProvider
import de.rendavia.mticket.response.ProviderManualsStore as ManualStore
import de.rendavia.mticket.response.MapController as MapBinding
import de.rendavia.mticket.response.MapCamera as MapController
import de.rendavia.mticket.response.NetworkMonitor as NetworkStateReceiver
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.VehicleProviderManuals.Companion as ProviderManuals
import de.rendavia.mticket.response.NavigationScreenKeys as Route
import de.rendavia.mticket.response.ActionRegistry as Router
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.FontScale as ScreenSize
import com.vallato.mapannotation.model.ProviderVehicleAnnotation as SharedVehicleAnnotation
import de.rendavia.mticket.response.ScreenConfig as SharedVehicleBookingScreen
import de.rendavia.mticket.response.SharingApi as SharingService
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.BottomSheetColorizer as StatusBarController
import de.rendavia.mticket.response.SustainabilityConfigStore as SustainabilityStore
import de.rendavia.mticket.response.MapCameraPreserver as UserLocationMarker
import de.rendavia.mticket.response.UserSession as UserStore
import de.rendavia.mticket.response.StationMapController as VehicleMapController
import de.rendavia.mticket.response.VehicleSharingBottomSheetBinding as VehicleSharingFragmentBookingBinding
import de.rendavia.mticket.response.ZoneAnnotation
import de.rendavia.mticket.response.ZoneTypeNotificationManager
import de.rendavia.mticket.response.addSpacingDecoration
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.apiCallback
import de.rendavia.mticket.response.applyStatus
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.presentModally as asModal
import de.rendavia.mticket.response.bindBookingHeader
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.cancelBooking
import de.rendavia.mticket.response.color
import de.rendavia.mticket.response.colored
import de.rendavia.mticket.response.dismissSafely
import de.rendavia.mticket.response.disposeWithNavigator
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.drawable
import de.rendavia.mticket.response.finishBooking
import de.rendavia.mticket.response.formatPrice
import de.rendavia.mticket.response.hide
import de.rendavia.mticket.response.isAttached
import de.rendavia.mticket.response.joinNonBlank
import de.rendavia.mticket.response.leaseVehicle
import de.rendavia.mticket.response.liftOnScroll
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.observeBookings
import de.rendavia.mticket.response.observeManuals
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.pauseBooking
import de.rendavia.mticket.response.pollWhileOnline
import de.rendavia.mticket.response.resumeBooking
import de.rendavia.mticket.response.screenSize
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.MapBottomSheetBinder.bindMapToSheet as setupBottomSheet
import de.rendavia.mticket.response.showModal as showIn
import de.rendavia.mticket.response.viewBinding
import kotlin.math.asin
import kotlin.math.max
import kotlin.math.min
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.runWhenResumed
import de.rendavia.mticket.response.fitBounds
import de.rendavia.mticket.response.refreshCamera

/**
 * Implements the modal and map listener interfaces so the modals shown in childFragmentManager,
 * and map markers, can call back here. Each callback only dispatches an event to the state
 * machine, sometimes followed by a navigation pop.
 */
class SharedVehicleBookingFragment : BaseScreenFragment(
    SharedVehicleBookingScreen,
    layoutId = R.layout.vehicle_sharing_fragment_booking
),
    BookingModalListener,
    LocationModalListener,
    HelpModalListener,
    LinkListener,
    ModalClosedListener,
    AnnotationClickListener<Any>,
    ManualNavigationListener {
  /**
   * Set only while the booking is loaded in onStart for a booking with no vehicle. It is dismissed
   * on both success and failure, but only if the fragment is still attached.
   */
  private var progressModal: ProgressModal? = null

  lateinit var bearingAnnotationBinding: BearingAnnotationBinding

  lateinit var newIntegrationsController: NewIntegrationsController

  lateinit var router: Router

  /**
   * Built in onViewCreated. updateBookingUi runs from the onStart state observer, which comes
   * after onViewCreated in the fragment lifecycle, so the adapter exists by then.
   */
  private lateinit var adapter: BookingAdapter

  lateinit var sustainabilityStore: SustainabilityStore

  lateinit var paymentsStore: PaymentsStore

  lateinit var manualStore: ManualStore

  lateinit var mapBinding: MapBinding<Any>

  lateinit var userStore: UserStore

  lateinit var locationProvider: LocationProvider

  /**
   * Non-null only while the map added in onViewCreated is alive; the map's onDispose block sets it
   * back to null, so every use goes through a safe call.
   */
  private var mapController: MapController? = null

  lateinit var bookingManager: BookingManager

  private lateinit var zoneTypeNotificationManager: ZoneTypeNotificationManager

  /**
   * Same lifetime as mapController, so updateState skips the selection update while no map is
   * attached.
   */
  private var vehicleMapController: VehicleMapController? = null

  lateinit var annotationManager: AnnotationManager<Any>

  lateinit var appImageLoader: AppImageLoader

  private var bottomSheetController: StatusBarController? = null

  lateinit var networkStateReceiver: NetworkStateReceiver

  lateinit var bookingStore: BookingStore

  lateinit var service: SharingService

  /**
   * Required argument; newInstance writes it, and the onStart observer writes back the booking of
   * every new state.
   */
  private var booking: SharingBooking by argument()

  private var vehicleResponse: OnDemandVehicleResponse? by nullableArgument()

  private var canShowInfoModal: Boolean by booleanArgument()

  /**
   * Built on first access from the argument values and the stores. The arguments and manualStore
   * and paymentsStore must therefore be set before any dispatch or observe. Manuals start from the
   * booking's vehicle; the remaining slots start as null.
   */
  private val stateMachine: StateMachine<BookingState, BookingEvent> by lazy {
    StateMachine(
        BookingState(
            canShowInfoModal,
            booking,
            ProviderManuals.fromSharedVehicle(manualStore, booking.vehicle),
            vehicleResponse,
            null,
            null,
            null,
            paymentsStore.selectedTripPurposeId,
            null,
            null,
            null
        )
    )
  }

  /**
   * Main-thread handler that pollWhileOnline uses to schedule the repeated vehicle requests.
   */
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Shared by every booking action call in handleEvent, so all cancel, lease, finish, pause and
   * resume results reach the state machine as the same event.
   */
  private val bookingActionCallback: (ApiResult<SharingBooking>) -> Unit = { result ->
    stateMachine.dispatch(BookingEvent.BookingActionResponseReturned(result))
  }

  private val binding: VehicleSharingFragmentBookingBinding by viewBinding(VehicleSharingFragmentBookingBinding::bind)

  /**
   * Read fresh on every access and may be null; every event and request that takes a location
   * passes this value through unchanged.
   */
  private val currentLatLng: LatLng?
    get() = locationProvider.latLng

  /**
   * Redraws the sheet from the derived UI model. It does nothing when the booking has no vehicle
   * or the status is FINISHED or CANCELED. The header, pin and buttons are rebuilt only when
   * headerData changed, and the list only when adapterData changed; price and time are rewritten
   * on every call.
   */
  private fun updateBookingUi(bookingUi: BookingUiState, previousBookingUi: BookingUiState?, controls: BookingControlsBinding) {
    val vehicle = booking.vehicle ?: return
    if (bookingUi.bookingStatus != SharingBookingStatus.FINISHED && bookingUi.bookingStatus != SharingBookingStatus.CANCELED) {
      if (previousBookingUi?.headerData != bookingUi.headerData) {
        bindBookingHeader(
            controls,
            appImageLoader,
            newIntegrationsController,
            booking.provider,
            vehicle,
            bookingUi.headerData,
            null,
            null,
            sustainabilityStore,
            { details: SustainabilitySourceDetails ->
              Analytics.track(AnalyticsEvents.sustainabilityInfoTapped())
              stateMachine.dispatch(BookingEvent.SustainabilityInfoTapped(details))
            },
            null,
            null,
            null
        )
        // With a pin name "PIN" and value "1234", the text reads "PIN: 1234", with the value in
        // primary2. The line is hidden when the text is blank or the booking is not active.
        val pin = bookingUi.pin
        controls.pinInfo.text = arrayOf<CharSequence?>(
            pin?.name,
            pin?.value?.colored(color(context, R.color.primary2))
        ).joinNonBlank(": ")
        controls.pinInfo.setGone(controls.pinInfo.text.isNullOrBlank() || !bookingUi.isActive)
        controls.primaryButton.hide()
        controls.secondaryButton.hide()
      }
      bottomSheetController?.applyStatus(bookingUi.bookingStatus)
      val du = binding
      // Only a positive price is shown; a price of 0 or null leaves the text null, which hides the
      // view.
      val price = bookingUi.price?.toDouble()
      du.totalPrice.text = if (price != null && price > 0.0) {
        formatPrice(price.toString(), bookingUi.currency)
      } else {
        null
      }
      du.totalPrice.setGone(du.totalPrice.text.isNullOrBlank())
      // While RESERVED, the time goes into a placeholder string, and the in-station variant is
      // used when the vehicle has a non-blank stationId. Other statuses show the time as it is.
      du.totalTime.text = if (bookingUi.bookingStatus == SharingBookingStatus.RESERVED) {
        val stationId = bookingUi.adapterData?.vehicle?.stationId
        getString(
            if (stationId.isNullOrBlank()) {
              R.string.VEHICLE_SHARING_RESERVATION_TIME_PLACEHOLDER
            } else {
              R.string.VEHICLE_SHARING_RESERVATION_IN_STATION_TIME_PLACEHOLDER
            },
            bookingUi.time
        )
      } else {
        bookingUi.time
      }
      // A null adapterData leaves the list as it was. New content scrolls back to the top after
      // the next layout, and the pending callback is dropped when the view lifecycle ends.
      if (previousBookingUi?.adapterData != bookingUi.adapterData) {
        bookingUi.adapterData?.let { content ->
          adapter.mapProviderDetails(content)
          du.recyclerView.afterLayout { du.recyclerView.scrollToPosition(0) }
              .disposeWith(viewLifecycleOwner)
        }
      }
    }
  }

  /**
   * Passes the selection and annotations to the map, then fits the camera to the vehicle and the
   * user. Either location may be null. The fit waits for the bottom sheet's next layout, and is
   * skipped if the map is gone by then.
   */
  private fun updateState(state: BookingState) {
    vehicleMapController?.setSelection(state.isActiveRide, state.booking.vehicle, state.buildMapAnnotations(currentLatLng))
    binding.bottomSheet.afterLayout {
      mapController?.fitBounds(listOf(state.vehicleLocation, currentLatLng))
      mapController?.refreshCamera()
    }.disposeWith(viewLifecycleOwner)
  }

  /**
   * Runs the effect carried by the newest state. The when covers each effect type, and every
   * branch ends by dispatching Refreshed.
   */
  private fun handleEvent(effect: BookingEffect) {
    when (effect) {
      is BookingEffect.StatusResult -> {
        ErrorModal.showError(childFragmentManager, context, effect.status)
      }
      is BookingEffect.SustainabilitySourceDetailsModal -> {
        SustainabilitySourceModal.newInstance(effect.sourceDetails).showIn(childFragmentManager)
      }
      is BookingEffect.HelpModal2 -> {
        ProviderHelpModal.create(
            effect.faq,
            effect.supportInfo,
            booking.provider.id,
            booking.vehicle?.id,
            booking.vehicle?.name
        ).showIn(childFragmentManager)
      }
      is BookingEffect.OpenFaq -> {
        navigator.openUrl(effect.faqUrl)
      }
      is BookingEffect.OpenSupportInfo -> {
        // Support calls are opened as a tel: deep link built from the raw phone number.
        navigator.openDeepLink("tel:${effect.phoneNumber}")
      }
      is BookingEffect.OpenProviderManuals -> {
        // Only the first section is opened; an empty list opens nothing.
        effect.sections.firstOrNull()?.let { section ->
          router.navigate(Route.Manual(this, section, effect.providerId))?.execute()
        }
      }
      is BookingEffect.OpenManualModal -> {
        BookingInfoModal.newInstance(
            effect.providerId,
            effect.vehicle?.id,
            effect.vehicle?.name,
            effect.content,
            false
        ).showIn(childFragmentManager)
      }
      is BookingEffect.OpenProviderManualUrl -> {
        navigator.navToUrl(effect.url, "VSBookingHowToEnd", null)
      }
      is BookingEffect.ShowPinModal -> {
        BookingPinModal.create(effect.bookingId, effect.pin, effect.isHowToStartEnabled, effect.vehicle)
            .showIn(childFragmentManager)
      }
      is BookingEffect.ShowBookingPromptModal -> {
        BookingInfoModal.newInstance(
            effect.providerId,
            effect.vehicle?.id,
            effect.vehicle?.name,
            effect.prompt.content,
            true
        ).showIn(childFragmentManager)
      }
      is BookingEffect.ShowUnlockConfirmationModal -> {
        UnlockConfirmationModal.create(
            booking.provider.id,
            effect.isRequiresHelmet,
            effect.isRequiresDrivingLicence,
            effect.vehicleType,
            booking.id,
            booking.vehicle?.id,
            booking.vehicle?.name
        ).showIn(childFragmentManager)
      }
      is BookingEffect.DoBookingAction -> {
        // HOW_TO_* and any other actions fall through to the empty branch: they reach the state
        // machine as button taps, but no API call is made from here.
        when (effect.bookingAction) {
          BookingActionType.CANCEL -> bookingManager.cancelBooking(
              effect.providerId, effect.bookingId, effect.vehicle, currentLatLng, bookingActionCallback)
          BookingActionType.LEASE_AGAIN, BookingActionType.LEASE -> bookingManager.leaseVehicle(
              effect.providerId, effect.bookingId, effect.vehicle, currentLatLng, bookingActionCallback)
          // Finish is the only action that also sends the vehicle photo URL, which comes from
          // VehiclePhotoUploaded after the camera screen.
          BookingActionType.FINISH -> bookingManager.finishBooking(
              effect.providerId, effect.bookingId, effect.vehicle, currentLatLng, effect.vehiclePhotoUrl,
              bookingActionCallback)
          BookingActionType.PAUSE -> bookingManager.pauseBooking(
              effect.providerId, effect.bookingId, effect.vehicle, currentLatLng, bookingActionCallback)
          BookingActionType.RESUME -> bookingManager.resumeBooking(
              effect.providerId, effect.bookingId, effect.vehicle, currentLatLng, bookingActionCallback)
          else -> {}
        }
      }
      is BookingEffect.LeaseAgainAndShowHowToStartModal -> {
        // The lease request is started and the how-to modal is shown right away, without waiting
        // for bookingActionCallback.
        bookingManager.leaseVehicle(
            effect.providerId, effect.bookingId, effect.vehicle, currentLatLng, bookingActionCallback)
        BookingInfoModal.newInstance(
            effect.providerId,
            effect.vehicle?.id,
            effect.vehicle?.name,
            effect.content,
            false
        ).showIn(childFragmentManager)
      }
      is BookingEffect.NavigateToSummary -> {
        // Posted so the summary replaces this screen after the current frame
        view?.post {
          navigator.push(SharedVehicleBookingSummaryFragment.create(effect.booking))
              .addToBackStack()
              .replaceCurrent()
              .execute()
        }
      }
      is BookingEffect.NavigateToAboutProvider -> {
        navigator.push(AboutProviderFragment.create(effect.providerId, effect.aboutData))
            .asModal()
            .addToBackStack()
            .execute()
      }
      is BookingEffect.ShowUserLocationModal -> {
        EnableLocationModal.newInstance(
            effect.provider.name,
            effect.provider.id,
            booking.vehicle?.id,
            booking.vehicle?.name,
            booking.id
        ).showIn(childFragmentManager)
      }
      is BookingEffect.CloseModal -> {
        // The back navigation runs only when the fragment is resumed, so a close requested while
        // paused is carried out later, after Refreshed has already been dispatched.
        runWhenResumed { navigator.back() }
      }
      is BookingEffect.ResetScreen -> {
        // Nothing is left open: the effect is cleared below.
      }
      is BookingEffect.OpenPhotoCaptureScreen -> {
        // The camera replies through the fragment result registered in onViewCreated under the
        // same key, which leads to onUrlClick.
        router.navigate(Route.OnDemandCamera(booking.provider.id, booking.id, PHOTO_REQUEST_KEY, null))?.execute()
      }
    }
    // Every effect is followed by Refreshed. This lets the state machine clear the effect, so
    // a later state emission does not run the same effect again. It also runs after the
    // asynchronous branches, such as the posted summary push and the resumed-only close, have only
    // been scheduled.
    stateMachine.dispatch(BookingEvent.Refreshed.INSTANCE)
  }

  /**
   * Sent once the location modal reports a location update; the location may still be null.
   */
  override fun onLocationUpdated() {
    stateMachine.dispatch(BookingEvent.UnlockConfirmed(currentLatLng))
  }

  override fun onHowToUseClick() {
    stateMachine.dispatch(BookingEvent.Opened.INSTANCE)
  }

  override fun onModalDismissed() {
    stateMachine.dispatch(BookingEvent.Dismissed.INSTANCE)
  }

  /**
   * Only zone annotations produce an event; taps on other marker models are ignored.
   */
  override fun onAnnotationClick(model: Any) {
    if (model is ZoneAnnotation) {
      stateMachine.dispatch(BookingEvent.ZoneAnnotationTapped(model.zone))
    }
  }

  override fun onSupportInfoClick(supportInfo: SupportInfo) {
    stateMachine.dispatch(BookingEvent.CallSupportTapped(supportInfo))
  }

  override fun onFaqClick(faq: Faq) {
    stateMachine.dispatch(BookingEvent.ProviderFaqTapped(faq))
  }

  /**
   * A missing vehicle is tracked with empty id and name strings.
   */
  override fun trackingData(): Analytics.Event {
    return AnalyticsEvents.bookingScreen(
        booking.provider.id,
        booking.vehicle?.id ?: "",
        booking.vehicle?.name ?: "",
        booking.id
    )
  }

  /**
   * The event is dispatched first, then every screen above this fragment is popped.
   */
  override fun onModalClosed() {
    stateMachine.dispatch(BookingEvent.Closed.INSTANCE)
    navigator.popTo(SharedVehicleBookingFragment::class)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The vehicle from the initial or latest response is recorded as seen by the new-integrations
    // controller when the view goes away, as the other vehicle screens do when they are left.
    vehicleResponse?.let { response ->
      newIntegrationsController.addSharedVehicle(response.vehicle)
    }
  }

  /**
   * Current user and bookings are pushed at once, so changes made while paused are not missed. The
   * observer then keeps bookings in sync until ON_PAUSE.
   */
  override fun onResume() {
    super.onResume()
    stateMachine.dispatch(BookingEvent.DidEnterForeground(userStore.currentUser()))
    stateMachine.dispatch(BookingEvent.BookingsUpdated(bookingStore.bookings))

    bottomSheetController?.applyColors()

    bookingStore.observeBookings {
      stateMachine.dispatch(BookingEvent.BookingsUpdated(bookingStore.bookings))
    }.disposeOnLifecycle(lifecycle, Lifecycle.Event.ON_PAUSE)
  }

  override fun onStart() {
    super.onStart()
    // Bound again here from the root view, so the observer below can reach the same controls as
    // onViewCreated.
    val controls = BookingControlsBinding.bind(binding.root)

    // The first emission has a null oldState, which always runs updateState. The arguments are
    // rewritten from each state before any redraw, and the effect is handled last, after the UI
    // shows the new state.
    stateMachine.observeState { oldState: BookingState?, newState: BookingState ->
      canShowInfoModal = newState.showInfoModalOnStart
      booking = newState.booking
      vehicleResponse = newState.vehicleResponse

      // buildVehicleState is called again for each comparison and for the redraw; only a change in
      // its value repaints the sheet.
      if (newState.buildVehicleState() != oldState?.buildVehicleState()) {
        updateBookingUi(newState.buildVehicleState(), oldState?.buildVehicleState(), controls)
      }

      if (oldState == null || newState.vehicleResponse != oldState.vehicleResponse ||
          newState.isActiveRide != oldState.isActiveRide) {
        updateState(newState)
      }

      newState.effect?.let { effect -> handleEvent(effect) }
    }.disposeOnLifecycle(lifecycle, Lifecycle.Event.ON_STOP)

    // A booking without a vehicle is loaded by id behind a progress modal. On success it is
    // dispatched as a list with the loaded booking, or as an empty list when the body is null. On
    // failure the modal is only dismissed.
    if (booking.vehicle == null) {
      progressModal = ProgressModal.create().showIn(childFragmentManager) as ProgressModal
      val success: (SharingBooking?) -> Unit = { loadedBooking ->
        if (isAttached()) {
          progressModal?.dismissSafely()
          stateMachine.dispatch(BookingEvent.BookingsUpdated(listOfNotNull(loadedBooking)))
        }
      }
      val failure: (Status) -> Unit = {
        if (isAttached()) {
          progressModal?.dismissSafely()
        }
      }
      service.getBooking(booking.id).enqueue(apiCallback(success, failure))
    }

    // Each new update-vehicle trigger starts polling for the booking's vehicle every 5000 ms while
    // online, using the last known location. Results other than Success are dropped. Polling is
    // disposed at the view lifecycle's ON_STOP.
    stateMachine.observeChange(BookingState::getUpdateVehicleTrigger) { _: Long ->
      pollWhileOnline(
          mainHandler,
          networkStateReceiver,
          5000L,
          {
            val location = locationProvider.lastLocation
            service.getBookingVehicle(
                BookingVehicleRequest(booking.id, booking.provider.id, location?.latitude, location?.longitude)
            )
          },
          { result: ApiResult<OnDemandVehicleResponse> ->
            if (result is ApiResult.Success) {
              stateMachine.dispatch(BookingEvent.VehicleResponseUpdated(result))
            }
          }
      )
    }.disposeOnOwner(viewLifecycleOwner, Lifecycle.Event.ON_STOP)
  }

  /**
   * Wires the list adapter, bottom sheet, map, marker and fragment-result listeners and the store
   * observers. All of them are tied to viewLifecycleOwner, so they end with the view.
   */
  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    val context = context

    // Test builds can finish or lease directly from the how-to actions
    val onTestActionClick: ((BookingActionType) -> Unit)? = if (appInfo.isTest()) {
      { action: BookingActionType ->
        if (booking.status == SharingBookingStatus.LEASED && action == BookingActionType.HOW_TO_FINISH ||
            booking.status == SharingBookingStatus.RESERVED && action == BookingActionType.HOW_TO_LEASE) {
          // In test builds only, a LEASED booking with HOW_TO_FINISH, or a RESERVED one with
          // HOW_TO_LEASE, sends a FINISH DoBookingAction straight to handleEvent, with no state
          // transition before it.
          handleEvent(
              BookingEffect.DoBookingAction(
                  BookingActionType.FINISH,
                  booking.provider.id,
                  booking.id,
                  null,
                  booking.vehicle
              )
          )
        }
      }
    } else {
      null
    }

    // Every regular button tap is routed through the state machine together with the current
    // location.
    val onActionClick: (BookingActionType) -> Unit = { action ->
      stateMachine.dispatch(BookingEvent.ButtonTapped(action, currentLatLng))
    }

    // The when is used as an expression, so each BookingActionType needs a branch; a new action
    // type must get an event here. The parameter order of the AnalyticsEvents calls is not the
    // same for every branch.
    val actionAnalytics: (BookingActionType) -> Analytics.Event = { action ->
      val bookingId = booking.id
      val providerId = booking.provider.id
      val vehicleId = booking.vehicle?.id ?: ""
      val vehicleName = booking.vehicle?.name ?: ""
      when (action) {
        BookingActionType.CANCEL ->
          AnalyticsEvents.cancelTapped(bookingId, providerId, vehicleId, vehicleName)
        BookingActionType.LEASE_AGAIN ->
          AnalyticsEvents.leaseAgainTapped(bookingId, providerId, vehicleId, vehicleName)
        BookingActionType.HOW_TO_LEASE ->
          AnalyticsEvents.howToLeaseTapped(bookingId, providerId, vehicleName, vehicleId)
        BookingActionType.HOW_TO_FINISH ->
          AnalyticsEvents.howToFinishTapped(bookingId, providerId, vehicleName, vehicleId)
        BookingActionType.LEASE ->
          AnalyticsEvents.leaseTapped(bookingId, providerId, vehicleId, vehicleName)
        BookingActionType.FINISH ->
          AnalyticsEvents.finishTapped(bookingId, providerId, vehicleName, vehicleId)
        BookingActionType.PAUSE ->
          AnalyticsEvents.pauseTapped(bookingId, providerId, vehicleId, vehicleName)
        BookingActionType.RESUME ->
          AnalyticsEvents.resumeTapped(bookingId, providerId, vehicleId, vehicleName)
      }
    }

    val onHowToUseClick: () -> Unit = {
      Analytics.track(
          AnalyticsEvents.howToUseTapped(
              booking.provider.id,
              booking.vehicle?.name ?: "",
              booking.vehicle?.id ?: ""
          )
      )
      stateMachine.dispatch(BookingEvent.Opened.INSTANCE)
    }

    val onManualSectionsClick: (List<ManualSection>) -> Unit = { sections ->
      val providerId = booking.provider.id
      val vehicleName = booking.vehicle?.name ?: ""
      Analytics.track(
          AnalyticsEvents.manualSectionsTapped(providerId, booking.vehicle?.id ?: "", vehicleName)
      )
      stateMachine.dispatch(BookingEvent.HowItWorksTapped(sections))
    }

    // A support tap is tracked, then dispatched as Retried.
    val onSupportClick: () -> Unit = {
      Analytics.track(AnalyticsEvents.supportTapped())
      stateMachine.dispatch(BookingEvent.Retried.INSTANCE)
    }

    // An about-provider tap is tracked, then dispatched as Started; the provider id goes only to
    // analytics.
    val onAboutProviderClick: (String) -> Unit = { providerId ->
      Analytics.track(AnalyticsEvents.aboutProviderTapped(providerId))
      stateMachine.dispatch(BookingEvent.Started.INSTANCE)
    }

    adapter = BookingAdapter(
        context,
        onActionClick,
        onTestActionClick,
        actionAnalytics,
        onSupportClick,
        onManualSectionsClick,
        onHowToUseClick,
        onAboutProviderClick
    )

    // The notification card is driven in the view's lifecycleScope, and its callback dispatches
    // Cancelled.
    zoneTypeNotificationManager = ZoneTypeNotificationManager(
        binding.zoneTypeNotificationCard,
        viewLifecycleOwner.lifecycleScope
    ) {
      stateMachine.dispatch(BookingEvent.Cancelled.INSTANCE)
    }

    // The guideline and status-bar effects of the sheet slide only apply on NORMAL screens; the
    // drag-handle fade applies on all sizes.
    val isNormalScreen = screenSize(getContext()) == ScreenSize.NORMAL

    val du = binding
    du.navigationBack.setOnClickListener {
      Analytics.track(AnalyticsEvents.backTapped())
      navigator.back()
    }
    // mutate gives this toolbar its own drawable state, so changes to it do not reach other users
    // of the same resource.
    du.navigationBack.navigationIcon = view.drawable(R.drawable.navigation_arrow_back_left).mutate()

    du.recyclerView.apply {
      liftOnScroll(du.header)
      addSpacingDecoration(context, dp(3))
      (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
      adapter = this@SharedVehicleBookingFragment.adapter
    }

    // Created with the window and the toolbar, status and drag views; it is nullable because it
    // exists only once the view has been set up.
    bottomSheetController = StatusBarController(
        activity?.window,
        getContext(),
        du.navigationBack,
        du.statusIndicator,
        du.coordinatorLayout,
        du.layoutDrag
    )

    val controls = BookingControlsBinding.bind(binding.root)

    setupBottomSheet(
        du.bottomSheet,
        mapBinding,
        { mapController?.refreshCamera() },
        { offset: Float, _: Boolean ->
          if (isNormalScreen) {
            // The guideline moves to the toolbar inset scaled by the offset, never below the
            // controls' start guideline. With an inset of 72 px, an offset of 0.5 and guideBegin
            // 16, it sits at 36.
            val guideBegin = (controls.startGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin
            du.statusContentGuideline.setGuidelineBegin(max(guideBegin, (du.navigationBack.contentInsetStart * offset).toInt()))
            // The toolbar background fades out as the sheet expands: an offset of 0.25 gives an
            // alpha of 0.75.
            du.navigationBack.setBackgroundAlpha(1.0f - offset)
            var statusBarAlpha = 0.0f
            if (offset != 0.0f) {
              // At an offset of 0.5, asin(0.5) ≈ 0.524, so 12 / 0.524 / 100 ≈ 0.229. At an offset
              // of 1, asin(0) is 0, the division gives +Infinity, and min caps it at 1.0. An
              // offset of 0 is kept at 0 by the guard.
              statusBarAlpha = min(12f / asin(1 - offset) / 100, 1.0f)
            }
            bottomSheetController?.setFraction(statusBarAlpha)
          }
          // The drag handle fades in the opposite direction to the sheet's expansion.
          du.layoutDrag.alpha = 1.0f - offset
        },
        clickTarget = du.statusIndicator
    ).disposeWith(viewLifecycleOwner)

    // Each controller is registered with add so it is disposed with the map. The block also
    // disposes with the view lifecycle and with the navigator.
    mapBinding.addMap { mapView: MapView ->
      mapController = add(MapController(mapView))
      add(bearingAnnotationBinding.bind(mapView))
      // The annotations are emptied before the vehicle controller is created, so it starts from no
      // markers.
      annotationManager.setAnnotations(emptyList())
      vehicleMapController = add(
          VehicleMapController(
              mapView,
              service,
              annotationManager,
              booking.provider.id,
              mapBinding,
              booking.vehicle?.type,
              booking.vehicle
          )
      )
      add(UserLocationMarker.attach(mapView))
      // Legal padding is 16 dp while this screen owns the map; the disposable restores 4 dp when
      // the map is released.
      mapView.legalPaddingLeft = dpToPx(getContext(), 16)
      add(disposable { mapView.legalPaddingLeft = dpToPx(getContext(), 4) })
      // Nulling the fields makes updateState and the bottom-sheet callback skip map work once the
      // map is gone.
      onDispose {
        vehicleMapController = null
        mapController = null
      }
    }.disposeWith(viewLifecycleOwner).disposeWithNavigator(navigator)

    // The camera hands the uploaded vehicle photo's URL back under PHOTO_REQUEST_KEY.
    parentFragmentManager.setFragmentResultListener(PHOTO_REQUEST_KEY, viewLifecycleOwner) { _, result ->
      result.getString(OnDemandCameraFragment.RESULT_FILE_URL)?.let { onUrlClick(it) }
    }

    // Routes marker taps to onAnnotationClick; the listener is removed when the view is destroyed.
    mapBinding.addMarkerListener(this)
    disposable { mapBinding.removeMarkerListener(this) }.disposeWith(viewLifecycleOwner)

    // Any change in the manual store rebuilds the manuals from the current booking's vehicle.
    manualStore.observeManuals {
      stateMachine.dispatch(
          BookingEvent.ProviderManualUpdated(ProviderManuals.fromSharedVehicle(manualStore, booking.vehicle))
      )
    }.disposeWith(viewLifecycleOwner)

    // When the vehicle key changes, the manuals are looked up by provider, vehicle type and model
    // instead. The empty disposable means there is nothing to clean up per change.
    stateMachine.observeChange(BookingState::getVehicleKey) { trigger ->
      stateMachine.dispatch(
          BookingEvent.ProviderManualUpdated(
              ProviderManuals.fromProvider(manualStore, trigger.providerId, trigger.vehicleType, trigger.vehicleModel)
          )
      )
      disposable {}
    }.disposeWith(viewLifecycleOwner)

    // Each new selected zone type is shown on the notification card.
    stateMachine.observeChange(BookingState::getSelectedZoneType) { zoneType: ZoneType ->
      zoneTypeNotificationManager.show(zoneType)
      disposable {}
    }.disposeWith(viewLifecycleOwner)

    userStore.observeUser { user: User? ->
      stateMachine.dispatch(BookingEvent.UserUpdated(user))
    }.disposeWith(viewLifecycleOwner)
  }

  /** Leaving the provider's manual, done or back from its first page, returns to this screen. */
  override fun onExit() {
    navigator.popTo(SharedVehicleBookingFragment::class)
  }

  /**
   * Back from the manual behaves exactly like leaving it.
   */
  override fun onBack() = onExit()

  /**
   * Also receives the photo URL from the camera result. The upload is recorded in the state before
   * the screens above this one are popped.
   */
  override fun onUrlClick(url: String) {
    stateMachine.dispatch(BookingEvent.VehiclePhotoUploaded(url))
    navigator.popTo(SharedVehicleBookingFragment::class)
  }

  companion object {
    /**
     * Request key shared by the camera navigation and the fragment result listener; both must use
     * the same value.
     */
    private const val PHOTO_REQUEST_KEY = "shared_vehicle_booking_photo"

    /**
     * Writes the arguments before the fragment is attached. The lazy state machine reads them on
     * first use, so a fragment created without these values has no booking to start from.
     */
    fun newInstance(
        booking: SharingBooking,
        response: OnDemandVehicleResponse? = null,
        canShowInfoModal: Boolean = true
    ): Fragment {
      val fragment = SharedVehicleBookingFragment()
      fragment.booking = booking
      fragment.vehicleResponse = response
      fragment.canShowInfoModal = canShowInfoModal
      return fragment
    }
  }
}
