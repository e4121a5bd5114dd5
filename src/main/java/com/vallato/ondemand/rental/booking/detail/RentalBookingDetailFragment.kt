/*
 * Shows one rental booking as a map with a draggable bottom sheet, driven by a StateMachine built
 * from RentalBookingDetailState. Taps, listener callbacks, store observers, the booking timer and
 * network results all become Events dispatched to that machine. Each observed state re-renders the
 * sheet, the map annotations and the camera route when its UiState changes, and runs at most one
 * pending Effect. Effects show modals, navigate, or call the repository, whose callbacks come back
 * as BookingUpdateResponseReturned events. The booking and the injected lateinit dependencies must
 * be set before the view is created, because the machine is built lazily from them.
 */
package com.vallato.ondemand.rental.booking.detail

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.Region
import com.vallato.core.model.RentalBooking
import com.vallato.core.model.RentalBookingStatus
import com.vallato.core.model.SupportInfo
import com.vallato.core.state.observe
import com.vallato.core.state.observeTrigger
import com.vallato.core.util.disposableOf
import com.vallato.core.util.disposeOnDestroy
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.AboutProviderFragment
import com.vallato.ondemand.modal.BookingInfoModal
import com.vallato.ondemand.modal.EnableLocationModal
import com.vallato.ondemand.modal.ReservationConfirmationModal
import com.vallato.ondemand.modal.UnlockConfirmationModal
import com.vallato.ondemand.rental.R
import com.vallato.ondemand.rental.booking.summary.RentalBookingSummaryFragment
import com.vallato.ondemand.rental.modal.RentalCancelReservationModal
import com.vallato.ondemand.rental.modal.RentalStationInfoModal
import com.vallato.sustainability.SustainabilitySourceModal
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.RouteOverlay as BookingMapController
import de.rendavia.mticket.response.BookingTimeController
import de.rendavia.mticket.response.BottomSheetBinding
import de.rendavia.mticket.response.BottomSheetColorizer
import de.rendavia.mticket.response.ButtonAction
import de.rendavia.mticket.response.CancelListener
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.Dismissable
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.HelpListener
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.MapBottomSheetBinder
import de.rendavia.mticket.response.MapCameraPreserver
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.Navigator
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.ProviderManualsStore
import de.rendavia.mticket.response.Reloadable
import de.rendavia.mticket.response.RentalService
import de.rendavia.mticket.response.RentalBookingCache
import de.rendavia.mticket.response.RentalBookingDetailState
import de.rendavia.mticket.response.RentalBookingDetailState.Effect
import de.rendavia.mticket.response.RentalBookingDetailState.Event
import de.rendavia.mticket.response.RentalBookingPresenter
import de.rendavia.mticket.response.RentalBookingRepository
import de.rendavia.mticket.response.NavigationScreenKeys as Route
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.ScreenStyle
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.SustainabilityConfigStore
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.VehicleImagePresenter
import de.rendavia.mticket.response.RentalBookingBinding as ViewBindingHelper
import de.rendavia.mticket.response.addItemSpacing
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.applyPadding
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindTo
import de.rendavia.mticket.response.drawable
import de.rendavia.mticket.response.elevate
import de.rendavia.mticket.response.faqsFor
import de.rendavia.mticket.response.fontScale
import de.rendavia.mticket.response.hide
import de.rendavia.mticket.response.manualSectionFor
import de.rendavia.mticket.response.manualsFor
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.onBookingsChanged
import de.rendavia.mticket.response.onManualsChanged
import de.rendavia.mticket.response.onResult
import de.rendavia.mticket.response.onTick
import de.rendavia.mticket.response.openExternalUrl
import de.rendavia.mticket.response.reservationExpiryTime
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.sourceDetailsFor
import de.rendavia.mticket.response.statusColor
import java.util.concurrent.TimeUnit
import kotlin.math.asin
import kotlin.math.max
import kotlin.math.min
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.runWhenResumed
import de.rendavia.mticket.response.guidelineEnd
import de.rendavia.mticket.response.guidelineStart

/**
 * Implements the listener interfaces so that modals and the manual screens call back into this
 * fragment; each callback is turned into a state machine event rather than acting directly.
 */
class RentalBookingDetailFragment :
    BaseScreenFragment(ScreenStyle.DEFAULT, layoutId = R.layout.vehicle_rental_fragment_booking),
    Reloadable,
    HelpListener,
    Dismissable,
    CancelListener,
    ManualNavigationListener {

    companion object Factory {
        /**
         * Use this factory so the booking is stored before the lazy state machine reads it; a
         * fragment created without it has no booking to build its initial state from.
         */
        fun newInstance(booking: RentalBooking): RentalBookingDetailFragment {
            return RentalBookingDetailFragment().apply {
                setBooking(booking)
            }
        }
    }

    /**
     * These lateinit dependencies are assigned from outside; reading any of them before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var region: Region
    lateinit var router: ActionRegistry

    lateinit var service: RentalService

    lateinit var mapBinding: MapController<Any>
    lateinit var annotationManager: AnnotationManager<Any>

    lateinit var appImageLoader: AppImageLoader

    lateinit var bookingManager: RentalBookingRepository
    lateinit var bookingStore: RentalBookingCache
    lateinit var sustainabilityStore: SustainabilityConfigStore
    lateinit var manualStore: ProviderManualsStore
    lateinit var paymentsStore: PaymentsStore
    lateinit var userStore: UserSession
    lateinit var bookingTimeController: BookingTimeController

    lateinit var locationProvider: LocationSource
    /**
     * Null until the map is attached in onViewCreated and again after that map scope is disposed,
     * so every use goes through ?. and is skipped while no map exists.
     */
    private var mapController: BookingMapController? = null

    /**
     * Holds the timer subscription created in onViewCreated; it is also registered with
     * disposeOnDestroy, so it ends with the view.
     */
    private lateinit var bookingTimeCheckerDisposable: Disposable

    lateinit var localeProvider: LocaleProvider2
    lateinit var bearingAnnotationBinding: BearingTracker

    /**
     * Replaced by setBooking on every observed state, so onTick, trackingData and the effect
     * handlers read the latest booking rather than the one passed at creation.
     */
    private var booking: RentalBooking by argument()

    /**
     * Built on first access from the booking, the provider manuals, sections and FAQs for its
     * vehicle (all null when there is no vehicle), the current user and the selected trip purpose.
     * Later changes reach it only through events.
     */
    private val stateMachine by lazy {
        StateMachine(
            RentalBookingDetailState.factory.create(
                booking,
                booking.vehicle?.let { manualStore.manualsFor(it, ProviderGroupType.RENTAL) },
                booking.vehicle?.let { manualStore.manualSectionFor(it, ProviderGroupType.RENTAL) },
                booking.vehicle?.let { manualStore.faqsFor(it, ProviderGroupType.RENTAL) },
                userStore.user,
                paymentsStore.selectedTripPurposeId
            )
        )
    }

    private lateinit var bookingStatusCellBinding: VehicleImagePresenter

    /**
     * Read from locationProvider on every access, so each dispatch carries the location at that
     * moment rather than a cached one.
     */
    private val currentLatLng
        get() = locationProvider.latLng

    private lateinit var bookingStatusColorArtist: BottomSheetColorizer

    /**
     * Runs the side effect of one state; each branch only shows UI, navigates or starts a request,
     * and any outcome that changes state comes back as a new event.
     */
    private fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.ShowUserLocationModal -> {
                val provider = effect.provider
                val modal = EnableLocationModal.newInstance(
                    provider.name,
                    provider.id,
                    booking.vehicle?.id,
                    booking.vehicle?.name,
                    booking.id
                )
                modal.showModal(childFragmentManager)
            }
            is Effect.OpenProviderManuals -> {
                // Only the first section is opened; with an empty list nothing happens, but the
                // effect is still cleared below.
                effect.sections.firstOrNull()?.let { section ->
                    router.navigate(Route.Manual(this, section, effect.providerId))?.execute()
                }
            }
            is Effect.OpenSupportInfo -> {
                // A tel: URI, so the phone number is handed to whatever app handles calls instead
                // of being dialled here.
                openExternalUrl(this, "tel:${effect.phoneNumber}")
            }
            is Effect.OpenFaq -> {
                openExternalUrl(this, effect.faqUrl)
            }
            is Effect.NavigateToAboutProvider -> {
                val action = AboutProviderFragment.create(
                    aboutProviderData = effect.aboutData,
                    providerId = effect.providerId
                )
                // Opened as a modal-style push onto the back stack, so back returns to this
                // booking.
                navigator.push(action).addToBackStack().withModalAnimation().execute()
            }
            is Effect.NoEffect -> {
                // The booking is no longer active. Navigation is deferred until the fragment is resumed, as fragment transactions
                // after state is saved can fail.
                runWhenResumed {
                    navigator.back()
                }
            }
            is Effect.BookingRequestFailed -> {
                // Shows a generic error chosen from the response status; the state itself is
                // unchanged here.
                ErrorModal.showForStatus(
                    childFragmentManager,
                    context,
                    effect.status
                )
            }
            is Effect.OpenHelpModal -> {
                val fragment = ProviderHelpModal.create(
                    effect.faq,
                    effect.supportInfo,
                    booking.provider.id,
                    booking.vehicle?.id,
                    booking.vehicle?.name
                )
                fragment.showModal(childFragmentManager)
            }
            is Effect.OpenBookingActionManualModal -> {
                val fragment = BookingInfoModal.newInstance(
                    effect.providerId,
                    effect.vehicle?.id,
                    effect.vehicle?.name,
                    effect.content,
                    false
                )
                fragment.showModal(childFragmentManager)
            }
            is Effect.ShowUnlockConfirmationModal -> {
                // The confirmation modal receives the helmet and licence flags from the effect,
                // while provider, booking and vehicle ids come from the current booking.
                val fragment = UnlockConfirmationModal.create(
                    booking.provider.id,
                    effect.requiresHelmet,
                    effect.requiresDrivingLicence,
                    effect.vehicleType,
                    booking.id,
                    booking.vehicle?.id,
                    booking.vehicle?.name
                )
                fragment.showModal(childFragmentManager)
            }
            is Effect.ShowReserveConfirmationModal -> {
                ReservationConfirmationModal.showForRentalVehicle(
                    this,
                    effect.vehicle
                )
            }
            is Effect.ShowCancelConfirmModal -> {
                RentalCancelReservationModal.create(
                    this,
                    effect.bookingId,
                    effect.providerId,
                    effect.vehicleId,
                    effect.productName,
                    effect.rentalTripMode,
                    booking.feeInfo
                )
            }
            is Effect.UpdateBookingStatus -> {
                // Result arrives via callback and is fed back as a BookingUpdateResponseReturned
                // event, the same route as the end time extension and fetch.
                bookingManager.updateBookingStatus(
                    effect.sendUserLocation,
                    effect.bookingId,
                    effect.status,
                    currentLatLng
                ) {
                    stateMachine.dispatch(Event.BookingUpdateResponseReturned(it))
                }
            }
            is Effect.ExtendBookingEndTime -> {
                // The trip's third field is its end time; the stations stay as they are.
                bookingManager.updateBookingTrip(effect.bookingId, null, null, effect.endTime) {
                    stateMachine.dispatch(Event.BookingUpdateResponseReturned(it))
                }
            }
            is Effect.ShowRentalStationInfoModal -> {
                RentalStationInfoModal.create(
                    effect.provider,
                    effect.station
                ).showModal(childFragmentManager)
            }
            is Effect.ShowOvertimeModal -> {
                RentalOvertimeInfoModal.show(childFragmentManager, effect.booking)
            }
            is Effect.ShowSustainabilitySourceDetailsModal -> {
                val fragment = SustainabilitySourceModal.newInstance(effect.sourceDetails)
                fragment.showModal(childFragmentManager)
            }
            is Effect.NavigateToSummary -> {
                // Pushed only when resumed, for the same reason as NoEffect.
                runWhenResumed {
                    val fragment = RentalBookingSummaryFragment.create(
                        effect.booking
                    )
                    navigator.push(fragment).addToBackStack().withDefaultAnimation().execute()
                }
            }
        }

        // Runs after every branch, so each effect is consumed exactly once. For the runWhenResumed
        // branches the clear happens at once, while the navigation itself waits until the fragment
        // is resumed.
        stateMachine.dispatch(Event.ClearEffectRequested.instance)
    }

    /** Leaving the provider's manual, done or back from its first page, returns to this screen. */
    override fun onExit() {
        // Pops back to this fragment's class on the back stack rather than a single step, so any
        // number of manual pages above it are removed.
        navigator.popTo(RentalBookingDetailFragment::class)
    }

    /**
     * Back from inside the manual takes the same route as leaving it.
     */
    override fun onBack() = onExit()

    private fun onNavigationClick(view: View) {
        Analytics.track(AnalyticsEvents.navigationBackTapped())
        // Tracked first, then a plain back step; this button does not go through the state
        // machine.
        navigator.back()
    }

    /**
     * Renames the JVM method so it does not clash with setBooking(RentalBooking), the setter
     * generated for the delegated booking property.
     */
    @JvmName("updateBooking")
    private fun setBooking(booking: RentalBooking) {
        this.booking = booking
    }

    /**
     * Renders one UiState: window and status colours from the booking status, the vehicle cell,
     * the sheet list, and map annotations computed against the current location.
     */
    private fun updateStatus(content: RentalBookingDetailState.UiState) {
        bookingStatusColorArtist.setColor(statusColor(content.rentalBooking.status))
        bookingStatusCellBinding.bind(content.rentalBooking)
        rentalAdapter.render(content)
        annotationManager.setAnnotations(content.mapAnnotations(currentLatLng))
    }

    /**
     * Waits for the bottom sheet's next layout before setting the route and fitting the camera.
     * Null route points are dropped, and nothing happens if no map controller exists yet.
     */
    private fun bindSheetLayout(content: RentalBookingDetailState.UiState, binding: BottomSheetBinding) {
        binding.bottomSheet.afterLayout {
            mapController?.latLngs = content.routePoints(currentLatLng).filterNotNull()
            mapController?.fitCamera()
        }.disposeOnDestroy(viewLifecycleOwner)
    }

    /**
     * A reload asks the machine to refresh the booking; the fetch itself is started by the update
     * trigger observed in onViewCreated.
     */
    override fun reload() {
        stateMachine.dispatch(Event.BookingUpdateRequested.instance)
    }

    override fun onSupportInfoClick(supportInfo: SupportInfo) {
        stateMachine.dispatch(Event.CallSupportTapped(supportInfo))
    }

    override fun onFaqClick(faq: Faq) {
        stateMachine.dispatch(Event.ProviderFaqTapped(faq))
    }

    override fun onCancelReservationConfirmed() {
        stateMachine.dispatch(Event.CancelRequested.instance)
    }

    /**
     * Dismissal of the reservation confirmation is what sends ReserveRequested, so closing that
     * modal continues the reservation flow.
     */
    override fun dismiss() {
        stateMachine.dispatch(Event.ReserveRequested.instance)
    }

    /**
     * Missing vehicle fields are reported as empty strings, so the event always has every key.
     */
    override fun trackingData(): Analytics.Event {
        return AnalyticsEvents.of(
            providerId = booking.provider.id,
            vehicleId = booking.vehicle?.id.orEmpty(),
            vehicleName = booking.vehicle?.name.orEmpty(),
            bookingId = booking.id,
            bookingMode = booking.mode.value
        )
    }

    /**
     * Assigned in onViewCreated; updateStatus must not run before that.
     */
    private lateinit var rentalAdapter: RentalBookingPresenter

    override fun onResume() {
        super.onResume()
        // Colours are applied again on every resume, so the window colours set by this screen are
        // restored whenever it returns to the foreground.
        bookingStatusColorArtist.applyColors()
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so user and location are refreshed each time the screen comes back,
        // not only on first display.
        stateMachine.dispatch(Event.DidEnterForeground(userStore.user, currentLatLng))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = BottomSheetBinding.bind(view)

        val imageLoader = appImageLoader
        val rentalSettings = appInfo
        // Sustainability details are looked up once, from the vehicle's information id, and passed
        // to the presenter; a booking without a vehicle passes null as the id.
        val sustainabilityDetails = sustainabilityStore.sourceDetailsFor(
            booking.vehicle?.sustainability?.informationId
        )

        // The presenter takes its callbacks by position. The first sends button taps with the
        // location, the second builds an analytics event for each ButtonAction, and the rest track
        // a tap and then dispatch the event that matches it.
        val rentalConfig =
            RentalBookingPresenter(
                imageLoader,
                rentalSettings,
                context,
                sustainabilityDetails,
                { action ->
                    stateMachine.dispatch(Event.ButtonTapped(action, currentLatLng))
                },
                { action ->
                    when (action) {
                        // Each action maps to its own event; RESERVE carries no bookingId, while
                        // every other action includes it.
                        ButtonAction.LEASE -> AnalyticsEvents.leaseTapped(
                            bookingId = booking.id,
                            providerId = booking.provider.id,
                            vehicleId = booking.vehicle?.id.orEmpty(),
                            vehicleName = booking.vehicle?.name.orEmpty()
                        )
                        ButtonAction.RESERVE -> AnalyticsEvents.reserveTapped(
                            providerId = booking.provider.id,
                            vehicleId = booking.vehicle?.id.orEmpty(),
                            vehicleName = booking.vehicle?.name.orEmpty()
                        )
                        ButtonAction.CANCEL -> AnalyticsEvents.cancelTapped(
                            bookingId = booking.id,
                            providerId = booking.provider.id,
                            vehicleId = booking.vehicle?.id.orEmpty(),
                            vehicleName = booking.vehicle?.name.orEmpty()
                        )
                        ButtonAction.FINISH -> AnalyticsEvents.finishTapped(
                            bookingId = booking.id,
                            providerId = booking.provider.id,
                            vehicleName = booking.vehicle?.name.orEmpty(),
                            vehicleId = booking.vehicle?.id.orEmpty()
                        )
                        ButtonAction.HOW_TO_LEASE -> AnalyticsEvents.howToLeaseTapped(
                            bookingId = booking.id,
                            providerId = booking.provider.id,
                            vehicleName = booking.vehicle?.name.orEmpty(),
                            vehicleId = booking.vehicle?.id.orEmpty()
                        )
                        ButtonAction.HOW_TO_FINISH -> AnalyticsEvents.howToFinishTapped(
                            bookingId = booking.id,
                            providerId = booking.provider.id,
                            vehicleName = booking.vehicle?.name.orEmpty(),
                            vehicleId = booking.vehicle?.id.orEmpty()
                        )
                        ButtonAction.EXTEND -> AnalyticsEvents.extendTapped(
                            bookingId = booking.id,
                            providerId = booking.provider.id,
                            vehicleName = booking.vehicle?.name.orEmpty(),
                            vehicleId = booking.vehicle?.id.orEmpty()
                        )
                    }
                },
                {
                    // A vehicle tap is only tracked; NoChange leaves the state as it is.
                    Analytics.track(AnalyticsEvents.vehicleTapped())
                    stateMachine.dispatch(Event.NoChange.instance)
                },
                {
                    Analytics.track(
                        AnalyticsEvents.batteryInfoTapped(
                            providerId = booking.provider.id,
                            vehicleName = booking.vehicle?.name.orEmpty(),
                            vehicleId = booking.vehicle?.id.orEmpty()
                        )
                    )
                    // The battery info tap opens help through HelpTapped.
                    stateMachine.dispatch(Event.HelpTapped.instance)
                },
                { manuals ->
                    Analytics.track(
                        AnalyticsEvents.manualTapped(
                            providerId = booking.provider.id,
                            vehicleId = booking.vehicle?.id.orEmpty(),
                            vehicleName = booking.vehicle?.name.orEmpty()
                        )
                    )
                    stateMachine.dispatch(
                        Event.HowItWorksTapped(
                            manuals
                        )
                    )
                },
                { providerId ->
                    Analytics.track(
                        AnalyticsEvents.providerTapped(
                            providerId = providerId
                        )
                    )
                    stateMachine.dispatch(Event.AboutProviderTapped.instance)
                },
                {
                    Analytics.track(
                        AnalyticsEvents.stationTapped(
                            providerId = it.providerId,
                            stationId = it.id
                        )
                    )
                    stateMachine.dispatch(Event.RentalStationInfoTapped(it))
                },
                {
                    Analytics.track(AnalyticsEvents.sustainabilityInfoTapped())
                    stateMachine.dispatch(Event.SustainabilityDetailsTapped(it))
                }
            )

        rentalAdapter = rentalConfig

        // A second binding over the same root gives the booking-specific views, such as the status
        // label, guidelines and colour indicator.
        val binding = ViewBindingHelper.bind(b.root)
        binding.chevron.hide()

        val binder = b
        binder.navigationBack.let {
            it.setOnClickListener(::onNavigationClick)
            // mutate() gives this view its own drawable state, so any later tint or alpha change
            // does not affect other users of the same resource.
            val drawable =
                view.drawable(R.drawable.navigation_arrow_back_left).mutate()
            it.navigationIcon = drawable
        }

        binder.recyclerView.let {
            val recyclerView: RecyclerView = it
            recyclerView.adapter = rentalAdapter
            recyclerView.elevate(binder.header)
            // Adds 3 dp between list items, converted for this view's display density.
            recyclerView.addItemSpacing(recyclerView.context, DimensionUtils.dpToPxForView(recyclerView, 3))
            val animator = recyclerView.itemAnimator
            // The cast throws if the RecyclerView uses another animator; it also smart-casts
            // animator for the next call.
            animator as DefaultItemAnimator
            // Without change animations, rebinding an updated item replaces it in place instead of
            // cross-fading, which matters because every state change re-renders the list.
            animator.setSupportsChangeAnimations(false)
        }

        // The colorizer tints the window, back button, status indicator and drag handle; its
        // fraction is driven by the sheet offset below.
        bookingStatusColorArtist = BottomSheetColorizer(
            window = activity?.window,
            context = context,
            navigationBack = b.navigationBack,
            statusIndicator = binding.colorIndicator,
            parent = b.coordinator,
            layoutDrag = binder.layoutDrag
        )

        bookingStatusCellBinding =
            VehicleImagePresenter(context, localeProvider.currentLocale, binding, bookingTimeController)
                .disposeOnDestroy(viewLifecycleOwner)

        // Read once at view creation, so the header folding below runs only at normal font scale,
        // and a font change takes effect only after the view is recreated.
        val isCompactMode = context.fontScale() == FontScale.NORMAL
        // Both guide positions are read once, as the fixed ends of the interpolation in
        // onOffsetChanged.
        val startPadding = (binding.guidelineStart.layoutParams as ConstraintLayout.LayoutParams).guideBegin
        val endPadding = (binding.guidelineEnd.layoutParams as ConstraintLayout.LayoutParams).guideBegin

        val startDockWidth = DimensionUtils.getMinCollapsedPadding(this, 4)

        MapBottomSheetBinder.bindMapToSheet(
            sheetView = binder.bottomSheet,
            mapBinding = mapBinding,
            onLayout = {
                mapController?.fitCamera()
            },
            onOffsetChanged = { offset, _ ->
                val remaining = 1f - offset
                // Fold the status header into the toolbar while the sheet expands
                if (isCompactMode) {
                    // Moves the labels toward the toolbar inset as the sheet expands, never below
                    // zero. With contentInsetStart 72, startPadding 16 and offset 0.5 the padding
                    // is (72 - 16) * 0.5 = 28.
                    val startInset =
                        max(0, ((binder.navigationBack.contentInsetStart - startPadding) * offset).toInt())
                    binding.statusLabel.applyPadding(startInset)
                    binding.timeRemaining.applyPadding(startInset)
                    // Slides the end guideline from endPadding at offset 0 to startDockWidth at
                    // offset 1. With startDockWidth 40, endPadding 100 and remaining 0.25 it is 40
                    // + (60 * 0.25) = 55.
                    binding.guidelineEnd.setGuidelineBegin(
                        startDockWidth + ((endPadding - startDockWidth) * remaining).toInt()
                    )
                    binder.navigationBack.setBackgroundAlpha(remaining)
                    var colorAlpha = 0f
                    // At offset 0 the formula would still give about 0.076 (12 / asin(1) / 100),
                    // so a collapsed sheet is forced to 0 instead.
                    if (offset != 0f) {
                        // Rises as the sheet opens. With remaining 0.5, asin is about 0.524, so 12
                        // / 0.524 / 100 is about 0.229. At remaining 0, asin is 0 and the float
                        // division gives Infinity, which min caps at 1.
                        colorAlpha = min(12f / asin(remaining) / 100, 1f)
                    }
                    bookingStatusColorArtist.setFraction(colorAlpha)
                }
                binder.layoutDrag.alpha = remaining
            },
            clickTarget = binder.header
        ).disposeOnDestroy(viewLifecycleOwner)

        // Everything passed to add inside this block is tied to the map's scope, so it is released
        // when the map goes away, not only when the view is destroyed.
        mapBinding
            .addMap { mapView ->
                mapController = add(
                    BookingMapController(
                        map = mapView
                    )
                )

                val bearing = bearingAnnotationBinding.bind(mapView)

                add(bearing)

                // Clears any annotations from a previous map before state renders new ones.
                annotationManager.setAnnotations(emptyList())
                add(MapCameraPreserver.attach(mapView))
                // The legal notice padding is 16 dp while this screen owns the map and is set to 4
                // dp when the scope is disposed.
                mapView.legalPaddingLeft = DimensionUtils.dpToPx(context, 16)
                add(disposableOf {
                    mapView.legalPaddingLeft = DimensionUtils.dpToPx(context, 4)
                })
                onDispose {
                    // Clearing the controller turns later fitCamera and route updates into no-ops
                    // instead of touching a released map.
                    mapController = null
                }
            }
            .disposeOnDestroy(viewLifecycleOwner)
            .bindTo(navigator)

        // Any change in the cached bookings sends the whole list with the current location; the
        // machine picks out this booking itself.
        bookingStore
            .onBookingsChanged {
                stateMachine.dispatch(
                    Event.BookingsUpdated(
                        bookingStore.bookings,
                        currentLatLng
                    )
                )
            }
            .disposeOnDestroy(viewLifecycleOwner)

        // Each user change is forwarded with the user read back from the session at that moment.
        userStore
            .observeUser {
                stateMachine.dispatch(
                    Event.UserUpdated(
                        userStore.user
                    )
                )
            }
            .disposeOnDestroy(viewLifecycleOwner)

        // Each update trigger issues a fetch; the result comes back through
        // BookingUpdateResponseReturned like the status and trip updates.
        stateMachine
            .observeTrigger(RentalBookingDetailState::getUpdateBookingTrigger) { bookingId ->
                bookingManager.fetchBooking(
                    bookingId
                ) {
                    // Every fetch result, success or failure, goes back through the same event
                    // that the state machine handles for status and trip updates.
                    stateMachine.dispatch(Event.BookingUpdateResponseReturned(it))
                }
            }
            .disposeOnDestroy(viewLifecycleOwner)

        // The walk path trigger carries start and end points; the routing service result is
        // dispatched unchanged as WalkPathFetched.
        stateMachine
            .observeTrigger(RentalBookingDetailState::getWalkPathTrigger) { trigger ->
                service
                    .getWalkingPath(
                        startLat = trigger.startLocation.lat,
                        startLng = trigger.startLocation.lng,
                        endLat = trigger.endLocation.lat,
                        endLng = trigger.endLocation.lng
                    )
                    .onResult {
                        stateMachine.dispatch(Event.WalkPathFetched(it))
                    }
            }
            .disposeOnDestroy(viewLifecycleOwner)

        // Assigned here and disposed with the view.
        bookingTimeCheckerDisposable = bookingTimeController
            .onTick { upcomingEpochTime ->
                val isReserved = booking.status == RentalBookingStatus.RESERVED
                // Expire the reservation once at most a second of it remains
                if (isReserved &&
                    booking.reservationExpiryTime() - upcomingEpochTime <= TimeUnit.SECONDS.toMillis(1)
                ) {
                    // With expiry 10000 ms and a tick at 9200 ms the gap is 800, which is at most
                    // 1000, so a refresh is requested. This repeats on each later tick while the
                    // stored booking still reads RESERVED, because the booking changes only when
                    // an observed state replaces it.
                    stateMachine.dispatch(Event.BookingUpdateRequested.instance)
                }
            }
            .disposeOnDestroy(viewLifecycleOwner)

        // Manual updates are ignored for bookings without a vehicle, since manuals, FAQs and
        // sections are looked up per vehicle.
        manualStore.onManualsChanged {
            val vehicle = booking.vehicle
            if (vehicle != null) {
                val type = ProviderGroupType.RENTAL
                stateMachine.dispatch(
                    Event.ProviderManualUpdated(
                        manualStore.manualsFor(vehicle, type),
                        manualStore.faqsFor(vehicle, type),
                        manualStore.manualSectionFor(vehicle, type)
                    )
                )
            }
        }
            .disposeOnDestroy(viewLifecycleOwner)

        // The first call has no old state, so the null comparison always differs and the first
        // state is always rendered.
        stateMachine.observe(viewLifecycleOwner) { oldState, newState ->
            setBooking(newState.booking)
            // UiStates are compared by equality, so states that differ only outside the UI, such
            // as in their effect, skip re-rendering and camera fitting.
            if (oldState?.toUiState() != newState.toUiState()) {
                updateStatus(newState.toUiState())
                bindSheetLayout(newState.toUiState(), b)
            }

            // handleEffect always dispatches ClearEffectRequested afterwards, so each effect is handled
            // once even if later states are observed.
            newState.effect()?.let { handleEffect(it) }
        }
    }
}
