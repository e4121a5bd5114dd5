/*
 * Shows one shared vehicle of a provider over a map with a draggable details sheet, and routes
 * nearly every interaction through a single StateMachine of SharedVehicleState and
 * SharedVehicleEvent. Listener callbacks, button taps, location fixes and store updates are turned
 * into events and dispatched. onViewCreated observes the machine. It re-binds the header, details
 * list and map annotations only when the derived view state changes, and it acts on the effect of
 * every new state. Each effect handler opens a modal, screen or request and then dispatches
 * Cancelled. Most subscriptions, posted tasks and the vehicle poll are tied to the view lifecycle.
 */
package com.vallato.ondemand.sharing.vehicle

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.vallato.analytics.Analytics
import com.vallato.core.model.Environment
import com.vallato.core.model.Faq
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.ProviderPaymentMethod
import com.vallato.core.model.Requirement
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.SupportInfo
import com.vallato.core.model.TripPurpose
import com.vallato.core.model.VehicleType
import com.vallato.core.model.isEspresso
import com.vallato.core.model.toLatLng
import com.vallato.core.state.observeMapped
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.AboutProviderFragment
import com.vallato.ondemand.account.LinkProviderAccountFragment
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment
import com.vallato.ondemand.modal.EnableLocationModal
import com.vallato.ondemand.modal.ReservationConfirmationModal
import com.vallato.ondemand.modal.UnlockConfirmationModal
import com.vallato.ondemand.sharing.R
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment
import com.vallato.payments.modal.ProviderPaymentMethodModal
import com.vallato.router.input.DismissAction as ExitType
import com.vallato.sustainability.SustainabilitySourceModal
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.TripPurposeListener as AnimationListener
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.Result as ApiResult
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.MapCamera as BottomSheetController
import de.rendavia.mticket.response.ProviderPaymentMethodListener as BottomSheetListener
import de.rendavia.mticket.response.BounceAnimationStore
import de.rendavia.mticket.response.MapCameraPreserver as CameraListener
import de.rendavia.mticket.response.DeviceDataCollector
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.Dismissable
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.ModalListener
import de.rendavia.mticket.response.NavigationListener
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.PolygonClickListener
import de.rendavia.mticket.response.ProviderDetailsController
import de.rendavia.mticket.response.ProviderManualsStore
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.Destination as RouterDestination
import de.rendavia.mticket.response.ScreenConfig
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.SharedVehicleEffect
import de.rendavia.mticket.response.SharedVehicleEvent
import de.rendavia.mticket.response.SharedVehicleListener
import de.rendavia.mticket.response.SharedVehicleState
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.SharingBookingController
import com.vallato.anchorbottomsheetbehavior.AnchorBottomSheetBehavior as SheetPeek
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.SustainabilityCardBinding
import de.rendavia.mticket.response.SustainabilityConfigStore
import de.rendavia.mticket.response.ProviderAccountListener as TripSummaryListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.UserSessionListener
import de.rendavia.mticket.response.VehicleListBottomSheetBinding
import de.rendavia.mticket.response.ZoneAnnotation
import de.rendavia.mticket.response.ZoneTypeNotificationManager
import de.rendavia.mticket.response.addVerticalSpacing
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.animateIn
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.attach
import de.rendavia.mticket.response.bindMapToSheet
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.VehicleHeaderBinderKt.bindVehicleHeader
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.enqueue
import de.rendavia.mticket.response.findNextSection
import de.rendavia.mticket.response.findSections
import de.rendavia.mticket.response.getLinkSuccessMessageRes
import de.rendavia.mticket.response.getTextSizeScale
import de.rendavia.mticket.response.markOnboardingCompleted
import de.rendavia.mticket.response.observeSections
import de.rendavia.mticket.response.pollWhenConnected
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.presentModally
import de.rendavia.mticket.response.replacingTop
import de.rendavia.mticket.response.resultOf
import de.rendavia.mticket.response.showDialog
import de.rendavia.mticket.response.showStatus
import kotlin.math.max
import kotlinx.coroutines.launch
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.setOffset
import de.rendavia.mticket.response.setTarget

/**
 * The class implements many listener interfaces so that other screens and modals can report back
 * to it. Most callbacks either dispatch an event to the state machine or pop the navigator back to
 * this class, and a few do both or also update a store.
 */
class SharedVehicleFragment : BaseScreenFragment(
    ScreenConfig,
    layoutId = R.layout.vehicle_sharing_fragment_shared_vehicle
), RequirementSummaryListener, LoadingView, SharedVehicleListener, UserSessionListener,
    ModalListener, LocationUpdateListener, NavigationListener, AnimationListener,
    TripSummaryListener, BottomSheetListener, Dismissable, PolygonClickListener<Any>, ManualNavigationListener {

    /**
     * This is supplied from outside and must be set before onViewCreated runs, because that method
     * adds the map components and the polygon listener to it.
     */
    lateinit var mapBinding: MapController<Any>
    private lateinit var zoneTypeNotificationManager: ZoneTypeNotificationManager
    /**
     * This is set when the map components are attached and cleared when they are disposed. Every
     * use goes through a ?. call, so it does nothing while the map is detached.
     */
    private var bottomSheetBehavior: BottomSheetController? = null
    /**
     * This main-looper handler runs the delayed bounce animation and drives the vehicle poll.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * These dependencies are assigned from outside. stateMachine and onViewCreated read several of
     * them, and reading a lateinit before it is set throws, so all of them must be set before the
     * view is created.
     */
    lateinit var service: SharingApi
    lateinit var bookingManager: SharingBookingController
    lateinit var paymentsStore: PaymentsStore
    lateinit var manualStore: ProviderManualsStore
    lateinit var userStore: UserSession
    lateinit var locationProvider: LocationSource
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var requirementsController: RequirementSummaryScreen
    lateinit var sustainabilityStore: SustainabilityConfigStore
    lateinit var bounceAnimationStore: BounceAnimationStore
    lateinit var appImageLoader: AppImageLoader
    lateinit var networkStateReceiver: NetworkMonitor
    lateinit var newIntegrationsController: NewIntegrationsController
    lateinit var deviceDataCollector: DeviceDataCollector
    lateinit var router: ActionRegistry
    lateinit var accountService: AccountService

    /**
     * This holds the running vehicle poll. Each RestartVehicleRefresh replaces it, and StopPolling
     * disposes it.
     */
    private var pendingDisposable:Disposable? = null

    /**
     * This is the last provider payment-method modal shown, kept so that a selection can close it.
     */
    private var paymentMethodModal: ProviderPaymentMethodModal? = null

    /**
     * Both values are stored through argument(). create sets them before the fragment is attached,
     * and stateMachine reads them when it is first built.
     */
    private var provider: Provider by argument()
    private var vehicle: SharedVehicle by argument()

    /**
     * The machine is built on first access from these inputs: the arguments, the current user and
     * location, the SHARING manual sections, a flag that is true outside Espresso, and the
     * selected trip purpose. These values are captured once. Later changes reach the machine only
     * as events such as UserUpdated, UserLocationUpdated and ProviderManualUpdated.
     */
    val stateMachine: StateMachine<SharedVehicleState, SharedVehicleEvent> by lazy {
        StateMachine(SharedVehicleState.Companion.create(
            provider,
            vehicle,
            userStore.user,
            locationProvider.latLng,
            findSections(manualStore, vehicle, ProviderGroupType.SHARING),
            !appInfo.isEspresso(),
            paymentsStore.selectedTripPurposeId
        ))
    }

    /**
     * The picked purpose goes straight to the machine; the picker itself is opened by the
     * ShowTripPurposeSelect effect.
     */
    override fun onTripPurposeSelected(tripPurpose: TripPurpose) {
        stateMachine.dispatch(SharedVehicleEvent.TripPurposeChanged(tripPurpose))
    }

    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        // Whether this screen can still go on with the booking that waited for the requirements.
        val requestId = resultOf(this)
        stateMachine.dispatch(SharedVehicleEvent.UserRequirementsFulfilled(requestId, requirements))
    }

    /**
     * The chosen method id is dispatched first, then the modal stored by ShowProviderPaymentMethod
     * is closed. If no modal was shown, nothing is dismissed.
     */
    override fun onPaymentMethodSelected(method: ProviderPaymentMethod) {
        stateMachine.dispatch(SharedVehicleEvent.ProviderPaymentMethodSelected(method.id))
        paymentMethodModal?.dismiss()
    }

    /**
     * This hands the machine the user as it is now, read from userStore when the dismissable
     * screen closes.
     */
    override fun onDismiss() {
        stateMachine.dispatch(SharedVehicleEvent.UserUpdated(userStore.user))
    }

    /**
     * A close request becomes the Closed event rather than navigating directly.
     */
    override fun onCloseRequested() {
        stateMachine.dispatch(SharedVehicleEvent.Closed.INSTANCE)
    }

    /**
     * The base class handles the login first, then the machine gets the current user.
     */
    override fun onUserLoggedIn() {
        super.onUserLoggedIn()
        stateMachine.dispatch(SharedVehicleEvent.UserUpdated(userStore.user))
    }

    /** Signed in on the greeting that the SignIn effect opened: back on this vehicle, which reloads. */
    override fun onLoggedIn() {
        navigator.popUntil(SharedVehicleFragment::class)
    }

    /**
     * Like onLoggedIn, onFlowFinished and onExit, this pops the navigator until this class,
     * bringing the user back to this vehicle.
     */
    override fun onNavigateBack() {
        navigator.popUntil(SharedVehicleFragment::class)
    }

    override fun onFlowFinished() {
        navigator.popUntil(SharedVehicleFragment::class)
    }

    /** Leaving the provider's onboarding manual, done or back from its first page, returns here. */
    override fun onExit() {
        navigator.popUntil(SharedVehicleFragment::class)
    }

    override fun onBack() = onExit()

    /**
     * The screen is tracked by provider id, vehicle id and vehicle name, with an empty name when
     * the vehicle has none.
     */
    override fun getAnalytics(): Analytics.Event {
        return AnalyticsEventFactory.sharedVehicleScreen(
            provider.id,
            vehicle.id,
            vehicle.name.orEmpty()
        )
    }

    /**
     * The SHARING onboarding is marked completed for this vehicle before popping back, the same
     * way onUnlockConfirmed does.
     */
    override fun onBookingConfirmed() {
        markOnboardingCompleted(manualStore, vehicle, ProviderGroupType.SHARING)
        navigator.popUntil(SharedVehicleFragment::class)
    }

    /**
     * A FAQ chosen in the help modal goes back to the machine as ProviderFaqTapped.
     */
    override fun onFaqSelected(faq: Faq) {
        stateMachine.dispatch(SharedVehicleEvent.ProviderFaqTapped(faq))
    }

    override fun onUnlockConfirmed() {
        markOnboardingCompleted(manualStore, vehicle, ProviderGroupType.SHARING)
        navigator.popUntil(SharedVehicleFragment::class)
    }

    /**
     * The support entry is dispatched as CallSupportTapped. The machine's OpenSupportInfo effect
     * then opens the phone number through the navigator.
     */
    override fun onSupportInfoSelected(supportInfo: SupportInfo) {
        stateMachine.dispatch(SharedVehicleEvent.CallSupportTapped(supportInfo))
    }

    /**
     * Each location fix becomes a UserLocationUpdated event. The subscription is active only
     * between onResume and onPause.
     */
    override fun onLocationChanged(location: Location) {
        stateMachine.dispatch(SharedVehicleEvent.UserLocationUpdated(location.toLatLng()))
    }

    /**
     * Location updates stop while the screen is paused. When findNextSection finds no remaining
     * SHARING manual section, the vehicle is added to newIntegrationsController; while a section
     * is still pending, it is not added.
     */
    override fun onPause() {
        super.onPause()
        locationProvider.removeListener(this)
        if (findNextSection(manualStore, vehicle, ProviderGroupType.SHARING) == null) {
            newIntegrationsController.addSharedVehicle(vehicle)
        }
    }

    /**
     * The last known location is sent first, so the state is updated without waiting for the next
     * fix. The subscription follows, and onPause undoes it.
     */
    override fun onResume() {
        super.onResume()
        stateMachine.dispatch(SharedVehicleEvent.UserLocationUpdated(locationProvider.latLng))
        locationProvider.addListener(this)
    }

    /**
     * The Dismissable callback sends Reset to the machine.
     */
    override fun dismiss() {
        stateMachine.dispatch(SharedVehicleEvent.Reset.INSTANCE)
    }

    /**
     * Only zone annotations are handled, and their zone is dispatched. Taps on any other model are
     * ignored.
     */
    override fun onModelClick(model: Any) {
        if (model is ZoneAnnotation) {
            stateMachine.dispatch(SharedVehicleEvent.ZoneAnnotationTapped(model.zone))
        }
    }

    /**
     * The view is wired in a fixed order: notification card, details adapter, sheet and map
     * bindings, polygon and user listeners, the ScreenOpened event, then the manual and state
     * observers. The pending manual section is checked last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VehicleListBottomSheetBinding.bind(view).apply {
            // Dismissing the zone-type card dispatches BackPressed.
            zoneTypeNotificationManager = ZoneTypeNotificationManager(
                binding = zoneTypeNotificationCard,
                scope = viewLifecycleOwner.lifecycleScope,
                onDismissed = { stateMachine.dispatch(SharedVehicleEvent.BackPressed.INSTANCE) }
            )
            // This binding over the same root holds the guidelines and the two buttons used below.
            val content = SustainabilityCardBinding.bind(root)

            // The guideline and the back-button background follow the sheet only at normal text
            // scale. At other scales, only the drag handle fades.
            val isNormalTextScale = context.getTextSizeScale() == FontScale.NORMAL

            // Each of the four callbacks tracks a tap and dispatches an event. The payment-method
            // tap dispatches Dismissed, help dispatches Started, manuals dispatch HowItWorksTapped
            // with the sections, and about-provider dispatches Loaded.
            val detailsAdapter = ProviderDetailsController(
                context,
                // Payment Method click listener
                {
                    Analytics.track(AnalyticsEventFactory.paymentMethodTap())
                    stateMachine.dispatch(SharedVehicleEvent.Dismissed.INSTANCE)
                },
                // Help click listener
                {
                    Analytics.track(AnalyticsEventFactory.helpTap(
                        vehicle.providerId,
                        vehicle.name.orEmpty(),
                        vehicle.id
                    ))
                    stateMachine.dispatch(SharedVehicleEvent.Started.INSTANCE)
                },
                // Manuals used click listener
                { sections ->
                    Analytics.track(AnalyticsEventFactory.manualsTap(
                        vehicle.providerId,
                        vehicle.id,
                        vehicle.name.orEmpty()
                    ))
                    stateMachine.dispatch(SharedVehicleEvent.HowItWorksTapped(sections))
                },
                // About provider click listener
                { providerId ->
                    Analytics.track(AnalyticsEventFactory.aboutProviderTap(providerId))
                    stateMachine.dispatch(SharedVehicleEvent.Loaded.INSTANCE)
                }
            )

            // Back button
            navigationBack.setOnClickListener(this@SharedVehicleFragment::onBackButtonClick)

            // Details list
            recyclerView.apply {
                bindRecyclerElevation(header)
                addVerticalSpacing(context, dp(3))
                adapter = detailsAdapter
            }

            // Bottom Sheet Binding
            bindMapToSheet(
                sheetView = bottomSheet,
                mapBinding = mapBinding,
                onLayout = {
                    SheetPeek.from(bottomSheet).peekHeight = header.height
                    bottomSheetBehavior?.setOffset()
                },
                onSlide = { slideOffset, _ ->
                    if (isNormalTextScale) {
                        // When the sheet is laid out, it peeks by the header's height. While the
                        // sheet slides, the navigation guideline moves toward the back button's
                        // start inset but never goes below the start guideline. Example: with
                        // guideBegin 16, inset 72 and slideOffset 0.5, it gets max(16, 36) = 36;
                        // at slideOffset 0, it stays at 16.
                        with(content.navigationGuideline) {
                            val guidelineBegin =
                                (content.startGuideline.layoutParams as ConstraintLayout.LayoutParams)
                                    .guideBegin
                            setGuidelineBegin(
                                max(
                                    guidelineBegin,
                                    (navigationBack.contentInsetStart * slideOffset).toInt()
                                )
                            )
                        }
                        // The back-button background and the drag handle fade together. A
                        // slideOffset of 0.25 gives alpha 0.75, and a fully open sheet gives 0.
                        navigationBack.setBackgroundAlpha(1f - slideOffset)
                    }
                    layoutDrag.alpha = 1f - slideOffset
                }
            ).disposeOnOwnerEvent(viewLifecycleOwner)

            // The primary button dispatches Retried and the secondary button dispatches Refreshed,
            // through the click handlers at the end of the class.
            content.primaryButton.setOnClickListener(this@SharedVehicleFragment::onPrimaryButtonClick)
            content.secondaryButton.setOnClickListener(this@SharedVehicleFragment::onSecondaryButtonClick)

            // Map Binding
            mapBinding.addMap { mapView ->
                bottomSheetBehavior = add(BottomSheetController(mapView))
                onDispose {
                    bottomSheetBehavior = null
                }

                add(bearingAnnotationBinding.bind(mapView))
                // The annotation layer starts empty. The state observer fills it once the sheet
                // has been laid out.
                annotationManager.setAnnotations(emptyList())
                add(CameraListener.attach(mapView))
                // Legal padding is 16 dp while this screen's map components are attached. It goes
                // back to 4 dp when they are disposed.
                mapView.legalPaddingLeft = dpToPx(this@SharedVehicleFragment.context, 16)
                // Restore the default legal padding when the map components are disposed
                add(onceDisposable {
                    mapView.legalPaddingLeft = dpToPx(this@SharedVehicleFragment.context, 4)
                })
            }.disposeOnOwnerEvent(viewLifecycleOwner).attach(navigator)

            // Add Polygon listener and remove it with the view lifecycle
            mapBinding.addPolygonListener(this@SharedVehicleFragment)
            // Polygon taps arrive in onModelClick until the view lifecycle disposes this.
            onceDisposable {
                mapBinding.removePolygonListener(this@SharedVehicleFragment)
            }.disposeOnOwnerEvent(viewLifecycleOwner)

            // Listen for user updates
            userStore.addListener(this@SharedVehicleFragment)
            // Remove the listener with the view lifecycle
            onceDisposable {
                // This pairs with addListener above, so user updates stop when the view goes away.
                userStore.removeListener(this@SharedVehicleFragment)
            }.disposeOnOwnerEvent(viewLifecycleOwner)

            // Kick off
            stateMachine.dispatch(SharedVehicleEvent.ScreenOpened(userStore.user))

            // Dispatch manual updates
            observeSections(manualStore) {
                // On each store update, the SHARING sections are read again from the store instead
                // of coming from the callback.
                stateMachine.dispatch(
                    SharedVehicleEvent.ProviderManualUpdated(
                        findSections(manualStore, vehicle, ProviderGroupType.SHARING)
                    )
                )
            }.disposeOnOwnerEvent(viewLifecycleOwner)

            // Show Zone Type Notifications
            stateMachine.observeMapped(SharedVehicleState::getSelectedZoneType) { zoneType ->
                zoneTypeNotificationManager.show(zoneType)
                // Showing a zone type leaves nothing to undo, so an empty disposable is returned.
                onceDisposable { }
            }.disposeOnOwnerEvent(viewLifecycleOwner)

            // This runs with the previous and the new state on every change. The binding block
            // runs only when the derived view states differ, while the new state's effect is
            // handled every time. On the first call, previous is null, so the view is always
            // bound.
            stateMachine.observeWithOwner(viewLifecycleOwner) { previous, new ->
                //
                // State
                //
                // Re-bind the view only when the view state changed
                if (previous?.toViewState() != new.toViewState()) {
                    // The view state is derived once here and captured by the layout and delayed
                    // callbacks, which run later.
                    val state = new.toViewState()

                    // Update map once the bottom sheet is laid out
                    bottomSheet.afterLayout {
                        // Null points are dropped from the path before it becomes the camera
                        // target. The offset is applied again after the sheet's new layout.
                        bottomSheetBehavior?.setTarget(state.getVehiclePath(locationProvider.latLng).filterNotNull())
                        bottomSheetBehavior?.setOffset()

                        // The previous view state's zones are shown together with the new map
                        // items. Then, after 500 ms, the models are swapped for the new zones, so
                        // the map never goes empty between states.
                        val mapLabels1 = previous?.toViewState()?.zones.orEmpty()
                        val mapLabels2 = state.getListItems(locationProvider.latLng)
                        // A plain list concatenation. Items present in both lists appear twice
                        // until the delayed swap replaces them.
                        val models = (mapLabels1 + mapLabels2)
                        annotationManager.setAnnotations(models)

                        // Swap in the new models after a short delay when they changed
                        if (mapLabels1 != state.zones) {
                            // The delayed swap is tied to the view lifecycle, like the layout
                            // callback around it.
                            handler.postDelayedTask(500) {
                                annotationManager.setAnnotations((state.zones + mapLabels2))
                            }.disposeOnOwnerEvent(viewLifecycleOwner)
                        }
                    }.disposeOnOwnerEvent(viewLifecycleOwner)

                    // Inside this block, vehicle means the adapter data and shadows the fragment's
                    // argument. The effect handlers after the block see the argument again.
                    val vehicle = state.adapterData

                    //
                    // Header Binding
                    //
                    bindVehicleHeader(
                        this@SharedVehicleFragment,
                        content,
                        appImageLoader,
                        newIntegrationsController,
                        vehicle.provider,
                        vehicle.vehicle,
                        state.headerData,
                        state.primaryButtonState,
                        state.secondaryButtonState,
                        sustainabilityStore,
                        { sourceDetails ->
                            Analytics.track(AnalyticsEventFactory.sustainabilityInfoTap())
                            stateMachine.dispatch(SharedVehicleEvent.SustainabilityInfoTapped(sourceDetails))
                        },
                        {
                            // This uses the same tracking and the same Dismissed event as the
                            // details list's payment-method callback.
                            Analytics.track(AnalyticsEventFactory.paymentMethodTap())
                            stateMachine.dispatch(SharedVehicleEvent.Dismissed.INSTANCE)
                        },
                        { paymentMethod ->
                            stateMachine.dispatch(
                                SharedVehicleEvent.MobilityBudgetTrialEndedTapped(
                                    paymentMethod
                                )
                            )
                        },
                        { selected, availablePurposes ->
                            Analytics.track(AnalyticsEventFactory.tripPurposeTap())
                            // Both the current purpose and the available purposes go into the
                            // event.
                            stateMachine.dispatch(
                                SharedVehicleEvent.ChangeTripPurposeTapped(
                                    selected,
                                    availablePurposes
                                )
                            )
                        }
                    )

                    //
                    // Provider Details
                    //
                    detailsAdapter.bindAdapterData(vehicle)

                    //
                    // Map Display Sheet
                    //
                    if (bounceAnimationStore.shouldAnimate && appInfo.environment != Environment.Espresso) {
                        // The flag is cleared before the task is posted, so the bounce runs once
                        // per set flag, not on every rebind. Espresso runs skip it, and the sheet
                        // animates in after 1 s on the main looper.
                        bounceAnimationStore.setAnimated(false)
                        mainHandler.postDelayedTask(1_000) {
                            bottomSheet.animateIn().disposeOnOwnerEvent(viewLifecycleOwner)
                        }.disposeOnOwnerEvent(viewLifecycleOwner)
                    }
                }

                //
                // Effects
                //
                when (val action = new.effect) {
                    is SharedVehicleEffect.Back -> {
                        // This effect opens the enable-location modal with the fragment's provider
                        // and vehicle arguments.
                        val modal = EnableLocationModal.newInstance(
                            provider.name,
                            provider.id,
                            vehicle.id,
                            vehicle.name
                        )
                        modal.showDialog(childFragmentManager)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // Reload the vehicle while the network is available
                    is SharedVehicleEffect.RestartVehicleRefresh -> {
                        // The previous poll is disposed before the new one is stored, so only the
                        // newest poll from this screen remains referenced.
                        pendingDisposable?.dispose()
                        // Each request reads the location at call time and sends null coordinates
                        // when none is known. Every result is dispatched as VehicleResultReturned.
                        pendingDisposable = mainHandler.pollWhenConnected(
                            networkStateReceiver,
                            request = {
                                val latLng = locationProvider.latLng
                                service.getVehicle(
                                    action.providerId,
                                    action.vehicleId,
                                    latLng?.lat,
                                    latLng?.lng
                                )
                            },
                            onResult = { result ->
                                stateMachine.dispatch(SharedVehicleEvent.VehicleResultReturned(result))
                            }
                        ).disposeOnOwnerEvent(viewLifecycleOwner)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }

                    //
                    // Fulfilling Requirements
                    //
                    is SharedVehicleEffect.FulfillRequirements -> {
                        // The header string follows the vehicle type; for example, SCOOTER shows
                        // the scooter sharing header. UNKNOWN falls back to the complete-profile
                        // title.
                        requirementsController
                            .showProviderRequirements(
                                context,
                                this@SharedVehicleFragment,
                                action.providerWithRequirements,
                                when (action.vehicleType) {
                                    VehicleType.BIKE -> R.string.REQUIREMENT_SUMMARY_BIKE_SHARING_HEADER
                                    VehicleType.SCOOTER -> R.string.REQUIREMENT_SUMMARY_SCOOTER_SHARING_HEADER
                                    VehicleType.CAR -> R.string.REQUIREMENT_SUMMARY_CAR_SHARING_HEADER
                                    VehicleType.KICK_SCOOTER -> R.string.REQUIREMENT_SUMMARY_KICK_SCOOTER_SHARING_HEADER
                                    VehicleType.UNKNOWN -> R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE
                                }
                            )
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }

                    // Booking Manager
                    is SharedVehicleEffect.StartBooking -> {
                        // The reservation request starts in the view's lifecycle scope. Cancelled is
                        // dispatched only after the request is sent, unlike the other effects that
                        // dispatch it straight away.
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Success and failure both come back as BookingCreated, wrapping
                            // either the booking or the status. Because the coroutine runs in the
                            // view's lifecycle scope, it is cancelled when the view is destroyed.
                            bookingManager.startReservationWithAction(
                                action.providerId,
                                action.vehicle,
                                action.bookingAction,
                                action.providerPaymentMethodId,
                                action.userLocation,
                                { booking ->
                                    stateMachine.dispatch(SharedVehicleEvent.BookingCreated(ApiResult.Success(booking)))
                                },
                                { status ->
                                    stateMachine.dispatch(SharedVehicleEvent.BookingCreated(ApiResult.Failure(status)))
                                },
                                deviceDataCollector.collect(this@SharedVehicleFragment),
                                action.tripPurposeId,
                                action.paymentMethodId
                            )
                            stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                        }
                    }
                    // Provider requirements
                    is SharedVehicleEffect.CheckProviderRequirements -> {
                        // The fetched result is dispatched as ProviderRequirementsFetched,
                        // whatever its outcome. The pending call is tied to the view lifecycle.
                        accountService.getProviderRequirements(action.request.providerId)
                            .enqueue { result ->
                                stateMachine.dispatch(SharedVehicleEvent.ProviderRequirementsFetched(result))
                            }
                            .disposeOnOwnerEvent(viewLifecycleOwner)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // Booking screen
                    is SharedVehicleEffect.OpenBooking -> {
                        val bookingFragment = SharedVehicleBookingFragment.newInstance(action.booking, action.response, true)
                        // targetFragmentCompat is the fragment that was passed to create. When it
                        // is set, the booking screen is pushed and the stack is popped up to that
                        // fragment's class; otherwise, the booking screen replaces the whole
                        // stack.
                        val parent = targetFragmentCompat
                        if (parent != null) {
                            navigator.push(bookingFragment).animated().popUpTo(parent::class).execute()
                        } else {
                            navigator.push(bookingFragment).animated().replaceAll().execute()
                        }
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.SignIn -> {
                        // resolve may return null. In that case nothing opens, but Cancelled is
                        // still dispatched, as in the other router-based branches.
                        router.resolve(NavigationScreenKeys.Home(this@SharedVehicleFragment, ExitType.CLOSE))
                            ?.animated()
                            ?.execute()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // Dismiss
                    is SharedVehicleEffect.Dismiss -> {
                        // This screen is closed through the router with the CLOSE exit type.
                        router.resolve(RouterDestination.Close(this@SharedVehicleFragment, ExitType.CLOSE))
                            ?.animated()
                            ?.execute()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.ShowTripPurposeSelect -> {
                        router.handleExternalCall(
                            ExternalCall.SelectTripPurpose(this@SharedVehicleFragment, action.selectedTripPurpose, action.purposeList)
                        )
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    //
                    // Sustainability
                    //
                    is SharedVehicleEffect.ShowSustainabilitySourceDetails -> {
                        val modal = SustainabilitySourceModal.newInstance(action.sourceDetails)
                        modal.showDialog(childFragmentManager)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    //
                    // Payment Method
                    //
                    is SharedVehicleEffect.OpenPaymentMethods -> {
                        router.handleExternalCall(ExternalCall.ChangeDefaultPayment(this@SharedVehicleFragment))
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.ShowTrialEndedPaymentMethod -> {
                        router.open(NavigationScreenKeys.PaymentMethodDetails(action.paymentMethod))?.animated()?.execute()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.ShowProviderPaymentMethod -> {
                        val paymentMethodState = action.paymentMethodState
                        // The modal is stored so that onPaymentMethodSelected can dismiss it.
                        // indexOf gives -1 when the current method is not in the list, and that
                        // index is passed on unchanged.
                        paymentMethodModal = ProviderPaymentMethodModal
                            .newInstance(
                                paymentMethodState.availableMethods,
                                paymentMethodState.availableMethods.indexOf(paymentMethodState.paymentMethod)
                            )
                            .showDialog(childFragmentManager) as ProviderPaymentMethodModal
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    //
                    // Status
                    //
                    is SharedVehicleEffect.ShowStatus -> {
                        showStatus(this@SharedVehicleFragment, action.status)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.StopPolling -> {
                        // Ends the vehicle poll started by RestartVehicleRefresh, if one is
                        // running.
                        pendingDisposable?.dispose()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // Ineligible User modal
                    is SharedVehicleEffect.ShowIneligibleError -> {
                        // Display a modal saying that the user is not eligible to book this vehicle
                        // based on their driving experience
                        val title = getString(R.string.CARSHARING_EXTERNAL_ERROR_TITLE)
                        // The provider name fills the message's placeholder.
                        ErrorModal.createWithTitle(
                            title,
                            getString(
                                R.string.CARSHARING_EXTERNAL_ERROR_MINIMUM_REQUIRED_DRIVING_EXPERIENCE_NOT_MET,
                                action.providerName),
                            "NotEligible")
                            .showDialog(childFragmentManager)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.PromptToConfirmUnlock -> {
                        UnlockConfirmationModal.create(
                            action.vehicle.providerId,
                            action.requiresHelmet,
                            action.requiresDrivingLicence,
                            action.vehicle.type,
                            null,
                            action.vehicle.id,
                            action.vehicle.name
                        ).showDialog(childFragmentManager)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    //
                    // Navigation
                    //
                    // - Help Modal
                    is SharedVehicleEffect.OpenHelpModal -> {
                        val fragment = ProviderHelpModal.create(
                            action.faq,
                            action.supportInfo,
                            action.providerId,
                            action.vehicleId,
                            action.productName
                        )
                        fragment.showDialog(childFragmentManager)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // - Navigate to Faq
                    is SharedVehicleEffect.OpenFaq -> {
                        // The FAQ opens as a URL through the navigator.
                        navigator.navToUrl(action.faqUrl)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // - Open Support
                    is SharedVehicleEffect.OpenSupportInfo -> {
                        // Support opens as a navigator path built from the phone number.
                        navigator.navToPath(action.phoneNumber)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.OpenHowItWorks -> {
                        router.handleExternalCall(
                            ExternalCall.HowItWorks(
                                action.vehicle.providerId,
                                action.manualSections,
                                action.vehicle.name,
                                action.vehicle.id,
                                action.pricing
                            )
                        )
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // - About provider
                    is SharedVehicleEffect.NavigateToAboutProvider -> {
                        val providerName = action.aboutData
                        navigator.push(AboutProviderFragment.create(action.providerId, providerName))
                            .animated()
                            .presentModally()
                            .execute()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.OpenProviderOnboarding -> {
                        // This fragment is passed along; its onExit and onBack pop the navigator
                        // back here.
                        router.resolve(NavigationScreenKeys.ProviderOnboarding(this@SharedVehicleFragment, action.providerOnboarding, action.providerId))
                            ?.animated()
                            ?.execute()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    // - Account linking
                    is SharedVehicleEffect.LinkAccount -> {
                        // This fragment is passed as the listener for the linking flow. The
                        // success message depends on both the provider and the vehicle.
                        navigator.push(
                            LinkProviderAccountFragment.newInstance(
                                this@SharedVehicleFragment,
                                action.provider,
                                action.vehicle.type,
                                getLinkSuccessMessageRes(action.provider, action.vehicle)
                            )
                        ).animated().presentModally().execute()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.ShowFinishRegistrationSteps -> {
                        navigator.push(
                            FinishRegistrationStepsFragment.create(
                                this@SharedVehicleFragment,
                                action.provider,
                                action.vehicle.type,
                                getLinkSuccessMessageRes(action.provider, action.vehicle)
                            )
                        ).animated().presentModally().execute()
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                    is SharedVehicleEffect.PromptToConfirmReservation -> {
                        // The fragment's vehicle argument is used here, not data from the effect.
                        ReservationConfirmationModal.showForSharedVehicle(this@SharedVehicleFragment, vehicle)
                        stateMachine.dispatch(SharedVehicleEvent.Cancelled.INSTANCE)
                    }
                }
            }

            // Resume the pending manual section, if any
            postBlockWhenViewReady {
                // Once the view is ready, a pending SHARING manual section is handed to the
                // machine. When none is left, nothing is dispatched.
                findNextSection(manualStore, vehicle, ProviderGroupType.SHARING)?.let {
                    stateMachine.dispatch(SharedVehicleEvent.ProviderOnboardingFetched(it))
                }
            }
        }
    }

    /**
     * The back button leaves directly through the navigator, without sending an event to the
     * machine.
     */
    private fun onBackButtonClick(view: View) {
        Analytics.track(AnalyticsEventFactory.backTap())
        navigator.navigateBack()
    }

    /**
     * The primary and secondary buttons each dispatch a bare event, Retried or Refreshed; the
     * outcome is left to the machine.
     */
    private fun onPrimaryButtonClick(view: View) {
        stateMachine.dispatch(SharedVehicleEvent.Retried.INSTANCE)
    }

    private fun onSecondaryButtonClick(view: View) {
        stateMachine.dispatch(SharedVehicleEvent.Refreshed.INSTANCE)
    }

    companion object Factory {
        /**
         * create fills in the arguments before the fragment is attached. A given dialogFragment
         * becomes the target with request code 0, and OpenBooking later pops back up to its class.
         */
        fun create(
            provider: Provider,
            vehicle: SharedVehicle,
            dialogFragment: Fragment? = null
        ): Fragment {
            return SharedVehicleFragment().apply {
                dialogFragment?.let { setTargetFragmentWithRequest(it, 0) }
                this.provider = provider
                this.vehicle = vehicle
            }
        }
    }
}
