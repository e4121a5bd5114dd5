/*
 * Shows shared vehicles on a map with a bottom sheet of provider details, and routes every input
 * through one StateMachine of MicroMobilityState. Lifecycle calls, taps, map callbacks, location
 * and user updates, and network results become SharingScreenEvents. The observer in onViewCreated
 * redraws the sheet only when the derived view state changes. It then runs the state's effect,
 * such as a modal, navigation, a request or a booking, and handle dispatches a follow-up event
 * after each one. The lateinit collaborators must be assigned before the view is created or the
 * fragment starts, because the lazy state machine and the lifecycle methods read them. The
 * constructor arguments live in the fragment's argument Bundle, written by create and read through
 * property delegates.
 */
package com.vallato.ondemand.sharing.mobility

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.vallato.analytics.Analytics
import com.vallato.analytics.StopType as MapObjectType
import com.vallato.core.model.Faq
import com.vallato.core.model.LatLng
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.ProviderPaymentMethod
import com.vallato.core.model.Requirement
import com.vallato.core.model.SelectedVehicleData
import com.vallato.core.model.SupportInfo
import com.vallato.core.model.TripPurpose
import com.vallato.core.model.VehicleType
import com.vallato.core.model.isEspresso
import com.vallato.core.model.toLatLng
import com.vallato.core.state.observe
import com.vallato.core.state.whenChanged
import com.vallato.core.util.disposable
import com.vallato.core.util.disposeWith
import com.vallato.map.model.MapCameraState
import com.vallato.mapannotation.model.ProviderVehicleAnnotation
import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.ondemand.AboutProviderFragment
import com.vallato.ondemand.account.LinkProviderAccountFragment
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment
import com.vallato.ondemand.modal.EnableLocationModal
import com.vallato.ondemand.modal.UnlockConfirmationModal
import com.vallato.ondemand.sharing.R
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment
import com.vallato.ondemand.sharing.modal.VehicleNotAvailableModal
import com.vallato.ondemand.sharing.quickunlock.VehicleScannerFragment
import com.vallato.payments.modal.ProviderPaymentMethodModal
import com.vallato.router.input.DismissAction
import com.vallato.sustainability.SustainabilitySourceModal
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.DeviceDataCollector
import de.rendavia.mticket.response.EmptyStateBody as EmptyListItem
import de.rendavia.mticket.response.EnableLocationListener
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.EmptyStateTitleBodyLink as ErrorItem
import de.rendavia.mticket.response.FeedbackPreferences
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.MapCameraController
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.MapReticleController
import de.rendavia.mticket.response.MarkersSelectListener
import de.rendavia.mticket.response.EmptyStateLink as MessageErrorItem
import de.rendavia.mticket.response.MessageToaster
import de.rendavia.mticket.response.ScreenConfig as MicroMobilityScreen
import de.rendavia.mticket.response.MicroMobilityState
import de.rendavia.mticket.response.ModelClickListener
import de.rendavia.mticket.response.ModelSelectListener
import de.rendavia.mticket.response.NavigationScreenKeys as NavigationInput
import de.rendavia.mticket.response.NetworkClient
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.PaymentMethodPickerListener
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.ProviderAccountListener
import de.rendavia.mticket.response.ProviderHelpListener
import de.rendavia.mticket.response.ProviderManualsStore
import de.rendavia.mticket.response.RegistrationStepsListener
import de.rendavia.mticket.response.RequirementsListener
import de.rendavia.mticket.response.MapReticle as Reticle
import de.rendavia.mticket.response.NavigationScreenKeys as RouteInput
import de.rendavia.mticket.response.ScannerSheetBinding
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.SharingBookingController
import de.rendavia.mticket.response.SharingAction as SharingEffect
import de.rendavia.mticket.response.SharingProviderInfoAdapter
import de.rendavia.mticket.response.SharingScreenEvent
import com.vallato.anchorbottomsheetbehavior.AnchorBottomSheetBehavior as SheetBehavior
import de.rendavia.mticket.response.MicroMobilityViewState as SheetState
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.SustainabilityCardBinding
import de.rendavia.mticket.response.SustainabilityConfigStore
import de.rendavia.mticket.response.TripPurposeListener
import de.rendavia.mticket.response.UnlockConfirmationListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.ZoneAnnotation
import de.rendavia.mticket.response.ZoneTypeNotificationManager
import de.rendavia.mticket.response.addItemSpacing
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.bindMapBottomSheet
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.VehicleHeaderBinderKt.bindVehicleHeader
import de.rendavia.mticket.response.book
import de.rendavia.mticket.response.contrast
import de.rendavia.mticket.response.disposeOnNavigation
import de.rendavia.mticket.response.dpToPixels
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.defaultStartGuideline
import de.rendavia.mticket.response.topDivider
import de.rendavia.mticket.response.getMessageOrResource
import de.rendavia.mticket.response.forward
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.makeGone
import de.rendavia.mticket.response.makeVisible
import de.rendavia.mticket.response.markOnboardingCompleted
import de.rendavia.mticket.response.missingArgument
import de.rendavia.mticket.response.modally
import de.rendavia.mticket.response.observeLocation
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.openExternalUrl
import de.rendavia.mticket.response.optionalArgument
import de.rendavia.mticket.response.getLinkSuccessMessageRes as registrationSource
import de.rendavia.mticket.response.repeatRequest
import de.rendavia.mticket.response.runWhenResumed
import de.rendavia.mticket.response.requestKey
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.showStatus
import de.rendavia.mticket.response.stringArgument
import de.rendavia.mticket.response.subscribeResult
import de.rendavia.mticket.response.toQueryValue
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import de.rendavia.mticket.response.addMap

/**
 * Each listener interface lets modals and child screens opened with this fragment as their target
 * report back, and each callback becomes a single state machine event.
 */
class MicroMobilityFragment : BaseScreenFragment(
    MicroMobilityScreen,
    layoutId = R.layout.vehicle_sharing_fragment_micromobility
), EnableLocationListener, PaymentMethodPickerListener, TripPurposeListener, ProviderHelpListener,
    UnlockConfirmationListener, ProviderAccountListener, RequirementsListener, RegistrationStepsListener,
    ModelClickListener<Any>, ModelSelectListener<Any>, MarkersSelectListener<Any>, ManualNavigationListener {
    companion object {
        /**
         * Writes the three values into the fragment arguments through the delegates below, so they
         * are restored with the fragment and read again by the lazy state machine.
         */
        fun create(
            providerIds: List<String>,
            vehicleType: VehicleType,
            selectedVehicleData: SelectedVehicleData?
        ): MicroMobilityFragment {
            return MicroMobilityFragment().apply {
                // Ids are joined with commas, for example ["a", "b"] becomes "a,b"; the nearby
                // request later passes this single string through toQueryValue.
                this.providerIds = providerIds.joinToString(",")
                this.vehicleType = vehicleType
                this.selectedVehicleData = selectedVehicleData
            }
        }

        /** Keeps the vehicle type in the fragment arguments as its ordinal. */
        private class VehicleTypeArgument(private val name: String? = null) : ReadWriteProperty<Fragment, VehicleType> {
            /**
             * Uses the explicit name if given, otherwise the property name, as the Bundle key. A
             * missing Bundle counts as empty. A missing key or an ordinal outside the enum, such
             * as 99, ends in missingArgument. For example, ordinal 2 maps to
             * VehicleType.values()[2]. Because the ordinal is stored, reordering the VehicleType
             * constants changes what saved arguments mean.
             */
            override fun getValue(thisRef: Fragment, property: KProperty<*>): VehicleType {
                val bundle = thisRef.arguments ?: Bundle()
                val ordinal = bundle.getIntOrNull(name ?: property.name)
                return ordinal?.let { VehicleType.values().getOrNull(it) } ?: missingArgument(property)
            }

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VehicleType) {
                // Attaches a new Bundle when the fragment has none yet, so the value is not
                // written into a Bundle that is then discarded.
                val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
                val key = name ?: property.name
                arguments.putInt(key, value.ordinal)
            }
        }
    }

    /**
     * Rebuilt in each onViewCreated; its callbacks dispatch events to the shared state machine.
     */
    private lateinit var adapter: SharingProviderInfoAdapter
    /**
     * This and the other public lateinit collaborators below are assigned from outside; reading
     * any of them before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var newIntegrationsController: NewIntegrationsController
    lateinit var router: ActionRegistry
    lateinit var inAppNotificationPresenter: MessageToaster
    lateinit var sustainabilityStore: SustainabilityConfigStore
    lateinit var paymentsStore: PaymentsStore
    lateinit var accountService: AccountService
    lateinit var manualStore: ProviderManualsStore
    lateinit var mapBinding: MapController<Any>
    lateinit var userStore: UserSession
    lateinit var locationProvider: NetworkClient
    lateinit var requirementsController: RequirementSummaryScreen
    /**
     * Set when the map is added and cleared on map disposal, so every use goes through ?. and does
     * nothing while no map exists.
     */
    private var cameraController: MapCameraController? = null
    lateinit var bookingManager: SharingBookingController
    /**
     * Created again for every view, bound to that view's lifecycle scope.
     */
    private lateinit var zoneTypeNotificationManager: ZoneTypeNotificationManager
    lateinit var reticleBinding: MapReticleController
    /**
     * Null until the map callback creates it; showContent then shows or hides it depending on
     * whether a location is known.
     */
    private var reticle: Reticle? = null
    lateinit var annotationManager: AnnotationManager<Any?>
    lateinit var appImageLoader: AppImageLoader
    lateinit var deviceDataCollector: DeviceDataCollector
    lateinit var networkStateReceiver: NetworkMonitor
    lateinit var service: SharingApi

    private var providerIds: String by stringArgument()
    private var vehicleType: VehicleType by VehicleTypeArgument()
    /**
     * Rewritten from every state emission, so a recreated fragment starts from the latest
     * selection rather than the one passed to create.
     */
    private var selectedVehicleData: SelectedVehicleData? by optionalArgument()
    /**
     * Built on first access from the arguments, the current user, the selected trip purpose id and
     * the negated isEspresso flag. Being lazy, the same machine and its state outlive view
     * destruction and recreation for this fragment instance.
     */
    val stateMachine: StateMachine<MicroMobilityState, SharingScreenEvent> by lazy {
        StateMachine(
            MicroMobilityState.create(
                vehicleType,
                providerIds,
                userStore.user,
                selectedVehicleData,
                !appInfo.isEspresso(),
                paymentsStore.selectedTripPurposeId
            )
        )
    }
    /**
     * Main-thread handler on which repeatRequest schedules the nearby-vehicle requests.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read fresh on each access and may be null, so each event carries the location as it was at
     * dispatch time.
     */
    private val location: LatLng?
        get() = locationProvider.latLng

    private fun hasLocation() = location != null

    override fun onPause() {
        super.onPause()
        // Leaving the screen dispatches this on pause and then CloseTapped on stop; resuming from
        // pause dispatches nothing, as ScreenOpened is sent only from onStart.
        stateMachine.dispatch(SharingScreenEvent.ScreenClosed.INSTANCE)
    }

    override fun onStart() {
        super.onStart()
        // Sent on each start, including a return from another screen, with the current user and a
        // possibly null location.
        stateMachine.dispatch(SharingScreenEvent.ScreenOpened(userStore.user, location))
    }

    override fun onStop() {
        super.onStop()
        stateMachine.dispatch(SharingScreenEvent.CloseTapped.INSTANCE)
    }

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.microMobilityScreen(providerIds, vehicleType.value)

    /**
     * Sets up the views, the bottom sheet, the map and its listeners, and then the state watchers;
     * the final observe call draws the state. Every registration is disposed with
     * viewLifecycleOwner, so a recreated view does not register twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ScannerSheetBinding.bind(view)
        val sustainabilityBinding = SustainabilityCardBinding.bind(binding.root)
        // Under a non-normal font scale, the sheet offset no longer moves the guideline or fades
        // the back button background; only the divider still fades.
        val isNormalContrast = contrast(context) == FontScale.NORMAL
        zoneTypeNotificationManager =
            ZoneTypeNotificationManager(
                binding.zoneTypeNotificationCard,
                viewLifecycleOwner.lifecycleScope
            ) {
                // The notification card's own action is turned into a BackPressed event rather
                // than handled here.
                stateMachine.dispatch(SharingScreenEvent.BackPressed.INSTANCE)
            }
        adapter = createAdapter()
        binding.navigationBack.setOnClickListener {
            // Back goes straight to the navigator and does not pass through the state machine.
            Analytics.track(AnalyticsEventFactory.backTap())
            navigator.back()
        }

        with(binding.recyclerView) {
            bindRecyclerElevation(binding.header)
            // Adds 3 dp of spacing between list items.
            addItemSpacing(context, dpToPx(context, 3))
            // Inside with(recyclerView), a bare adapter refers to the RecyclerView's property, so
            // the fragment's field needs the qualified this.
            adapter = this@MicroMobilityFragment.adapter
        }

        // The first callback refits the camera at zoom 15.5. The second receives the sheet offset
        // from 0 to 1. At offset 0 the back button background and the divider are fully opaque,
        // and at 1 both are transparent.
        bindMapBottomSheet(
            binding.bottomSheet,
            mapBinding,
            { cameraController?.fitRoute(15.5f) },
            { offset, _ ->
                if (isNormalContrast) {
                    // The guideline follows the back button inset scaled by the offset but never
                    // goes below the default guideline. For example, an inset of 72 px at offset
                    // 0.5 gives 36, so a default of 48 keeps it at 48.
                    sustainabilityBinding.startGuideline.setGuidelineBegin(
                        max(
                            (sustainabilityBinding.defaultStartGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin,
                            (binding.navigationBack.contentInsetStart * offset).toInt()
                        )
                    )
                    binding.navigationBack.setBackgroundAlpha(1f - offset)
                }
                binding.topDivider.alpha = 1f - offset
            }
        ).disposeWith(viewLifecycleOwner)

        sustainabilityBinding.primaryButton.setOnClickListener {
            // The manual section is computed from the current state at tap time, not when the view
            // was bound.
            val section = stateMachine.state.getManualSection(manualStore)
            stateMachine.dispatch(SharingScreenEvent.PrimaryButtonTapped(location, section))
        }

        sustainabilityBinding.secondaryButton.setOnClickListener {
            val section = stateMachine.state.getManualSection(manualStore)
            stateMachine.dispatch(SharingScreenEvent.SecondaryButtonTapped(location, section))
        }

        binding.scannerButton.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.supportTap())
            // Pushes the scanner with this fragment passed in, after tracking the tap.
            navigator.push(VehicleScannerFragment.newInstance(this)).animated().forward().execute()
        }

        // Items passed to add are released together with the map, which is disposed with the view
        // lifecycle and on navigation.
        mapBinding.addMap { mapView ->
            cameraController = add(MapCameraController(mapView, false) { zoom ->
                stateMachine.dispatch(SharingScreenEvent.MapZoomUpdated(zoom))
            })
            // Clears the field so later showContent and marker callbacks skip the camera once the
            // map is gone.
            onDispose { cameraController = null }
            add(bearingAnnotationBinding.bind(mapView))
            // The reticle reports the map centre and zoom, paired with the current user location,
            // as ReticleCenterChanged.
            reticle = add(reticleBinding.createReticle(mapView, view, binding.reticle) { center, zoom ->
                stateMachine.dispatch(SharingScreenEvent.ReticleCenterChanged(location, MapCameraState(center, zoom)))
            })
            // Starts with no annotations; showContent sets zones and vehicles once content
            // arrives.
            annotationManager.setAnnotations(emptyList())
            // Widens the map's legal padding to 16 dp while this screen holds the map.
            mapView.legalPaddingLeft = dpToPixels(context, 16)
            // Narrow legal padding again once the map is released
            add(disposable { mapView.legalPaddingLeft = dpToPixels(context, 4) })
        }.disposeWith(viewLifecycleOwner).disposeOnNavigation(navigator)

        userStore.observeUser(onUser = { user ->
            stateMachine.dispatch(SharingScreenEvent.UserUpdated(user))
        }).disposeWith(viewLifecycleOwner)

        // Registers this fragment for marker, polygon and cluster callbacks; the disposable below
        // removes all three when the view is destroyed.
        mapBinding.addMarkerListener(this)
        mapBinding.addPolygonListener(this)
        mapBinding.addClusterListener(this)
        disposable {
            mapBinding.removeMarkerListener(this@MicroMobilityFragment)
            mapBinding.removePolygonListener(this@MicroMobilityFragment)
            mapBinding.removeClusterListener(this@MicroMobilityFragment)
        }.disposeWith(viewLifecycleOwner)

        // Location updates are converted with toLatLng before being dispatched.
        locationProvider.observeLocation { newLocation ->
            stateMachine.dispatch(SharingScreenEvent.UserLocationChanged(newLocation.toLatLng()))
        }.disposeWith(viewLifecycleOwner)

        stateMachine.whenChanged(MicroMobilityState::getSelectedZoneType) { zoneType ->
            zoneTypeNotificationManager.show(zoneType)
            disposable {}
        }.disposeWith(viewLifecycleOwner)

        // Each new walk path trigger requests a path between its start and end points and feeds
        // the result back as WalkPathFetched.
        stateMachine.whenChanged(MicroMobilityState::getWalkPathTrigger) { trigger ->
            service.walkPath(trigger.startLocation.lat, trigger.startLocation.lng, trigger.endLocation.lat, trigger.endLocation.lng)
                .subscribeResult { result ->
                    stateMachine.dispatch(SharingScreenEvent.WalkPathFetched(result))
                }
        }.disposeWith(viewLifecycleOwner)

        // Each new response location starts a repeating nearby request on the main handler, with
        // networkStateReceiver passed to repeatRequest.
        stateMachine.whenChanged(MicroMobilityState::getResponseLocation) { fallbackLocation ->
            mainHandler.repeatRequest(
                networkStateReceiver,
                request = {
                    val requestLocation = location ?: fallbackLocation
                    service.nearby(
                        providerIds.toQueryValue(),
                        vehicleType,
                        requestLocation.lat,
                        requestLocation.lng,
                        selectedVehicleData?.vehicleId,
                        selectedVehicleData?.stationId
                    )
                },
                onResult = { result ->
                    stateMachine.dispatch(SharingScreenEvent.NearbyVehiclesFetched(result, location))
                }
            )
        }.disposeWith(viewLifecycleOwner)

        stateMachine.observe(viewLifecycleOwner) { oldState, newState ->
            selectedVehicleData = newState.selectedVehicleData
            // The sheet is redrawn only when the view state changes. Other state changes leave the
            // views as they are, and the first emission, with a null old state, always draws.
            if (oldState?.toViewState() != newState.toViewState()) {
                when (val sheetState = newState.toViewState()) {
                    is SheetState.Content -> showContent(sheetState, binding, sustainabilityBinding)
                    is SheetState.Empty -> showError(binding, sheetState.errorStatus)
                    is SheetState.Loading -> showLoading(binding)
                }
            }
            // Runs after drawing, on every emission that carries an effect; handle then dispatches
            // from inside this observer to clear it.
            newState.effect?.let { handle(it) }
        }
    }

    private fun showContent(
        content: SheetState.Content,
        binding: ScannerSheetBinding,
        sustainabilityBinding: SustainabilityCardBinding
    ) {
        // The header is shown first so that its height is measured when the layout pass below
        // runs.
        binding.header.makeVisible()
        // Runs after layout, so the peek height equals the measured header height and the camera
        // fits the content's points at zoom 16.5.
        binding.bottomSheet.afterLayout {
            SheetBehavior.from(binding.bottomSheet).setPeekHeight(binding.header.height)
            cameraController?.setPoints(content.getLocations(location))
            cameraController?.fitRoute(16.5f)
            // The zones and the map items around the user location are set each time the sheet is
            // shown.
            annotationManager.setAnnotations(content.zones + content.getMapItems(location))
        }.disposeWith(viewLifecycleOwner)
        // With a known location the reticle is hidden; without one it is shown so the map centre
        // can stand in for the user position.
        reticle?.let {
            if (hasLocation()) {
                it.hide()
            } else {
                it.show()
            }
        }
        // Binds the header card; each of the four callbacks tracks where needed and dispatches one
        // event, with help tied to the content's vehicle.
        bindVehicleHeader(
            this,
            sustainabilityBinding,
            appImageLoader,
            newIntegrationsController,
            content.adapterData.provider,
            content.adapterData.vehicle,
            content.headerData,
            content.primaryButtonState,
            content.secondaryButtonState,
            sustainabilityStore,
            { details ->
                Analytics.track(AnalyticsEventFactory.sustainabilitySourceTap())
                stateMachine.dispatch(SharingScreenEvent.SustainabilityDetailsTapped(details))
            },
            { provider ->
                Analytics.track(AnalyticsEventFactory.providerHelpTap())
                stateMachine.dispatch(SharingScreenEvent.HelpTapped(content.adapterData.vehicle, provider))
            },
            { paymentMethod ->
                stateMachine.dispatch(SharingScreenEvent.MobilityBudgedTrialEndedTapped(paymentMethod))
            },
            { currentTripPurpose, purposeList ->
                Analytics.track(AnalyticsEventFactory.tripPurposeTap())
                stateMachine.dispatch(SharingScreenEvent.ChangeTripPurposeTapped(currentTripPurpose, purposeList))
            }
        )
        // The list is rendered last, from the same adapter data that the header used.
        adapter.renderItems(content.adapterData)
    }

    private fun showError(binding: ScannerSheetBinding, status: Status?) {
        // The header is hidden for every non-content state, and the adapter shows a single item
        // instead.
        binding.header.makeGone()
        adapter.showContent(
            when {
                // A null status means the load succeeded with nothing to show, so only an
                // empty-list message appears, with no retry.
                status == null -> EmptyListItem(R.string.VEHICLE_SHARING_EMPTY_LIST)
                // No connection gets a title, text and retry button; the retry dispatches
                // ReloadVehiclesTapped with the location current at tap time.
                status is Status.NoInternet -> ErrorItem(
                    R.string.ERROR_NO_INTERNET_CONNECTION_TITLE,
                    R.string.ERROR_NO_INTERNET_CONNECTION_TEXT,
                    R.string.RIDE_HAILING_V2_TRY_AGAIN
                ) {
                    stateMachine.dispatch(SharingScreenEvent.ReloadVehiclesTapped(location))
                }
                else -> MessageErrorItem(
                    status.getMessageOrResource(context, R.string.CAR_SHARING_TRIP_FAILURE_GENERIC),
                    R.string.RIDE_HAILING_V2_TRY_AGAIN
                ) {
                    stateMachine.dispatch(SharingScreenEvent.ReloadVehiclesTapped(location))
                }
            }
        )
    }

    private fun showLoading(binding: ScannerSheetBinding) {
        binding.header.makeGone()
        // Loading clears the list to its empty state while the header stays hidden.
        adapter.showEmptyState()
    }

    private fun handle(effect: SharingEffect) {
        // Each effect maps to exactly one action. Results from modals and pushed screens come back
        // later through the listener methods of this class.
        when (effect) {
            is SharingEffect.Dismiss ->
                router.resolve(RouteInput.Dismiss(this, DismissAction.CLOSE))?.animated()?.execute()
            is SharingEffect.ShowUserLocationModal ->
                EnableLocationModal.newInstance(
                    effect.provider.name,
                    effect.provider.id,
                    effect.vehicle.id,
                    effect.vehicle.name
                ).showModal(childFragmentManager)
            is SharingEffect.FulfillRequirements -> requirementsController.showProviderRequirements(
                context,
                this,
                effect.providerWithRequirements,
                when (effect.vehicleType) {
                    VehicleType.UNKNOWN -> R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE
                    VehicleType.CAR -> R.string.REQUIREMENT_SUMMARY_CAR_SHARING_HEADER
                    VehicleType.BIKE -> R.string.REQUIREMENT_SUMMARY_BIKE_SHARING_HEADER
                    VehicleType.SCOOTER -> R.string.REQUIREMENT_SUMMARY_SCOOTER_SHARING_HEADER
                    VehicleType.KICK_SCOOTER -> R.string.REQUIREMENT_SUMMARY_KICK_SCOOTER_SHARING_HEADER
                }
            )
            is SharingEffect.OpenHelp -> router.navigate(NavigationInput.PaymentMethodList)?.execute()
            is SharingEffect.ShowStatus -> showStatus(this, effect.status)
            is SharingEffect.ShowTrialEndedPaymentMethodDetails ->
                router.navigate(NavigationInput.PaymentMethodDetails(effect.paymentMethod))?.execute()
            is SharingEffect.ShowProviderPaymentMethodModal ->
                ProviderPaymentMethodModal.newInstance(
                    effect.paymentMethodState.availableMethods,
                    effect.paymentMethodState.availableMethods.indexOf(effect.paymentMethodState.paymentMethod)
                ).showModal(childFragmentManager)
            is SharingEffect.PromptToConfirmUnlock ->
                UnlockConfirmationModal.create(
                    effect.vehicle.providerId,
                    effect.requiresHelmet,
                    effect.requiresDrivingLicence,
                    effect.vehicle.type,
                    null,
                    effect.vehicle.id,
                    effect.vehicle.name
                ).showModal(childFragmentManager)
            is SharingEffect.CheckProviderRequirements ->
                accountService.getProviderRequirements(effect.request.providerId).subscribeResult { result ->
                    stateMachine.dispatch(SharingScreenEvent.ProviderRequirementsFetched(result))
                }.disposeWith(viewLifecycleOwner)
            is SharingEffect.StartBooking -> viewLifecycleOwner.lifecycleScope.launch {
                bookingManager.book(
                    effect.providerId,
                    effect.vehicle,
                    effect.bookingAction,
                    effect.paymentMethodId,
                    effect.userLocation,
                    { result -> stateMachine.dispatch(SharingScreenEvent.BookingResponseReturned(result)) },
                    deviceDataCollector.collectDeviceData(this@MicroMobilityFragment),
                    effect.tripPurposeId,
                    effect.providerPaymentMethodId
                )
            }
            is SharingEffect.ShowIneligibleError ->
                ErrorModal.createWithTitle(
                    getString(R.string.CARSHARING_EXTERNAL_ERROR_TITLE),
                    getString(
                        R.string.CARSHARING_EXTERNAL_ERROR_MINIMUM_REQUIRED_DRIVING_EXPERIENCE_NOT_MET,
                        effect.providerName
                    ),
                    "NotEligible"
                ).showModal(childFragmentManager)
            is SharingEffect.OpenBooking -> runWhenResumed {
                navigator.push(SharedVehicleBookingFragment.newInstance(effect.booking, effect.response, true))
                    .animated()
                    .replaceCurrent()
                    .execute()
            }
            is SharingEffect.OpenFaq -> openExternalUrl(this, effect.faqUrl)
            is SharingEffect.ShowChangeTripPurposeSelectModal ->
                router.handleExternalCall(
                    ExternalCall.SelectTripPurpose(this, effect.selectedTripPurpose, effect.purposeList)
                )
            is SharingEffect.OpenHelpModal -> {
                val modal: ModalFragment = ProviderHelpModal.create(
                    effect.faq,
                    effect.supportInfo,
                    effect.providerId,
                    effect.vehicleId,
                    effect.productName
                )
                modal.showModal(childFragmentManager)
            }
            is SharingEffect.ShowSustainabilitySourceDetailsModal ->
                SustainabilitySourceModal.newInstance(effect.sourceDetails).showModal(childFragmentManager)
            is SharingEffect.OpenSupportInfo -> openExternalUrl(this, "tel:${effect.phoneNumber}")
            is SharingEffect.OpenProviderOnboarding ->
                router.resolve(RouteInput.ProviderOnboarding(this, effect.providerOnboarding, effect.providerId))
                    ?.animated()
                    ?.execute()
            is SharingEffect.OpenHowItWorks -> effect.manualSections.firstOrNull()?.let { section ->
                router.navigate(NavigationInput.Manual(this, section, effect.vehicle.providerId))?.execute()
            }
            is SharingEffect.MarkOnboardingAsCompleted ->
                markOnboardingCompleted(manualStore, effect.vehicle, ProviderGroupType.SHARING)
            is SharingEffect.NavigateToAboutProvider ->
                navigator.push(
                    AboutProviderFragment.create(
                        providerId = effect.providerId,
                        aboutProviderData = effect.aboutData
                    )
                ).animated().forward().execute()
            is SharingEffect.ShowVehicleNotAvailableModal ->
                VehicleNotAvailableModal.create(
                    R.string.VEHICLE_SHARING_VEHICLE_NOT_AVAILABLE_MODAL_BODY,
                    effect.vehicleType,
                    effect.providerId
                ).showModal(childFragmentManager)
            is SharingEffect.Refresh ->
                inAppNotificationPresenter.show(
                    getString(
                        R.string.VEHICLE_SHARING_ENABLE_LOCATION_NOTIFICATION_BODY_PLACEHOLDER,
                        appInfo.appName
                    ),
                    6000L
                )
            is SharingEffect.MarkIntegrationsAsSeen -> {
                // Every shown vehicle is recorded with the integrations controller.
                for (vehicle in effect.shownVehicles) {
                    newIntegrationsController.addSharedVehicle(vehicle)
                }
            }
            is SharingEffect.LinkAccount -> runWhenResumed {
                navigator.push(
                    LinkProviderAccountFragment.newInstance(
                        this,
                        effect.provider,
                        effect.vehicle.type,
                        registrationSource(effect.provider, effect.vehicle)
                    )
                ).animated().forward().execute()
            }
            is SharingEffect.ShowFinishRegistrationSteps -> runWhenResumed {
                navigator.push(
                    FinishRegistrationStepsFragment.create(
                        this,
                        effect.provider,
                        effect.vehicle.type,
                        registrationSource(effect.provider, effect.vehicle)
                    )
                ).animated().forward().execute()
            }
        }
        // RetryTapped, which clears the effect, is dispatched after every effect, including those that only launch a
        // coroutine or defer work with runWhenResumed. The state machine is therefore told the
        // effect was consumed before that work runs.
        stateMachine.dispatch(SharingScreenEvent.RetryTapped.INSTANCE)
    }

    /**
     * Taps on single vehicles and on vehicle groups are tracked as different map object types.
     * Models of any other type are ignored.
     */
    override fun onModelClick(model: Any) {
        if (model is ProviderVehicleAnnotation) {
            Analytics.track(
                AnalyticsEventFactory.mapObjectTap(model.provider.id, MapObjectType.VEHICLE, model.vehicle.id)
            )
            stateMachine.dispatch(
                SharingScreenEvent.VehicleSelected(model.vehicle, model.provider, location)
            )
        } else if (model is ProviderVehicleGroupAnnotation) {
            Analytics.track(
                AnalyticsEventFactory.mapObjectTap(model.provider.id, MapObjectType.STATION, model.vehicleGroup.id)
            )
            stateMachine.dispatch(
                SharingScreenEvent.VehicleGroupSelected(model.vehicleGroup, model.provider, location)
            )
        }
    }

    /**
     * Only zone annotations are handled; any other model is ignored.
     */
    override fun onModelSelected(model: Any) {
        if (model is ZoneAnnotation) {
            stateMachine.dispatch(SharingScreenEvent.ZoneAnnotationTapped(model.zone))
        }
    }

    /**
     * Focuses the camera at zoom 17 on the first single vehicle in the selection. Groups are
     * skipped, and an empty list or no map does nothing.
     */
    override fun onMarkersSelected(models: List<Any>) {
        val annotation = models.filterIsInstance<ProviderVehicleAnnotation>().firstOrNull()
        if (annotation != null) {
            cameraController?.focusOn(annotation.vehicle.location, 17f)
        }
    }

    override fun onSupportInfoClick(supportInfo: SupportInfo) {
        stateMachine.dispatch(SharingScreenEvent.CallSupportTapped(supportInfo))
    }

    override fun onFaqClick(faq: Faq) {
        stateMachine.dispatch(SharingScreenEvent.ProviderFaqTapped(faq))
    }

    override fun onPaymentChangeClick(method: ProviderPaymentMethod) {
        stateMachine.dispatch(SharingScreenEvent.ProviderPaymentMethodSelected(method.id))
    }

    /**
     * The event carries the request key for this fragment, so the fulfilled requirements can be
     * matched to the pending request.
     */
    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        stateMachine.dispatch(
            SharingScreenEvent.ProviderRequirementsFulfilled(requestKey(this), requirements, location)
        )
    }

    override fun onTripPurposeChanged(tripPurpose: TripPurpose) {
        stateMachine.dispatch(SharingScreenEvent.TripPurposeChanged(tripPurpose))
    }

    override fun onUserChanged() {
        stateMachine.dispatch(SharingScreenEvent.UserUpdated(userStore.user))
    }

    override fun onLocate() {
        // Re-sends the current location, which can be null.
        stateMachine.dispatch(SharingScreenEvent.UserLocationChanged(location))
    }

    /** The user confirmed the unlock in UnlockConfirmationModal: the booking starts. */
    override fun onUnlockConfirmed() {
        stateMachine.dispatch(SharingScreenEvent.StartBookingConfirmed(location))
    }

    override fun onDismiss() {
        // Pops the stack back to this screen.
        navigator.popTo(MicroMobilityFragment::class)
    }

    /**
     * Leaving a manual (the provider's onboarding or how it works) returns here; a booking that the
     * onboarding interrupted resumes when the screen opens again.
     */
    override fun onExit() {
        navigator.popTo(MicroMobilityFragment::class)
    }

    /**
     * Back from a manual behaves the same as exiting it.
     */
    override fun onBack() = onExit()

    override fun onAccountLinked() {
        // The user is refreshed before popping, so the state sees the linked account when the
        // screen shows again.
        stateMachine.dispatch(SharingScreenEvent.UserUpdated(userStore.user))
        navigator.popTo(MicroMobilityFragment::class)
    }

    override fun onRegistrationFinished() {
        // Same order as onAccountLinked: the user is refreshed first, then the stack is popped
        // back here.
        stateMachine.dispatch(SharingScreenEvent.UserUpdated(userStore.user))
        navigator.popTo(MicroMobilityFragment::class)
    }

    override fun onProfileCompleted() {
        // Same order as onAccountLinked: the user is refreshed first, then the stack is popped
        // back here.
        stateMachine.dispatch(SharingScreenEvent.UserUpdated(userStore.user))
        navigator.popTo(MicroMobilityFragment::class)
    }

    /**
     * Each callback tracks where needed and dispatches one event. The how-it-works tracking uses
     * an empty string when the vehicle has no name.
     */
    private fun createAdapter() =
        SharingProviderInfoAdapter(
            context,
            { provider ->
                Analytics.track(AnalyticsEventFactory.activateTap(provider.id))
                stateMachine.dispatch(SharingScreenEvent.ChangePaymentMethodTapped(provider))
            },
            { provider, vehicle ->
                Analytics.track(AnalyticsEventFactory.providerHelpTap())
                stateMachine.dispatch(SharingScreenEvent.HelpTapped(vehicle, provider))
            },
            { provider, vehicle, sections ->
                Analytics.track(
                    AnalyticsEventFactory.howItWorksTap(vehicle.providerId, vehicle.id, vehicle.name ?: "")
                )
                stateMachine.dispatch(SharingScreenEvent.HowItWorksTapped(provider, vehicle, sections))
            },
            { _ ->
                // The provider's about text is read back from the selected vehicle's provider.
                stateMachine.dispatch(SharingScreenEvent.ContinueTapped.INSTANCE)
            },
            manualStore
        )
}
