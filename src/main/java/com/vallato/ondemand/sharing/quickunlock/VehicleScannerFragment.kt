/*
 * Runs the screen that scans a vehicle QR code and leads to unlocking and booking a shared
 * vehicle. Clicks, lifecycle hooks and the listener interfaces become VehicleScannerEvent values
 * dispatched into one Store built from VehicleScannerState. Every state emission redraws provider
 * icons. Views are rebuilt only when ui or isRequesting changes, and any carried effect goes to
 * handle(), which then dispatches ResetTapped. Effects start network calls, modals, navigation or
 * a booking, and their results return to the store as more events. The store outlives the view,
 * while observers and the provider poll are tied to viewLifecycleOwner and are registered again in
 * each onViewCreated.
 */
package com.vallato.ondemand.sharing.quickunlock

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.vallato.analytics.Analytics
import com.vallato.core.model.ManualSection
import com.vallato.core.model.Provider
import com.vallato.core.model.Requirement
import com.vallato.core.model.SharingProvidersResponse
import com.vallato.core.model.TripPurpose
import com.vallato.core.state.observeMapped
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.doOnDispose
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.account.LinkProviderAccountFragment
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment
import com.vallato.ondemand.modal.EnableLocationModal
import com.vallato.ondemand.modal.UnlockConfirmationModal
import com.vallato.ondemand.sharing.R
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment
import com.vallato.ondemand.sharing.modal.VehicleNotAvailableModal
import com.vallato.ondemand.sharing.widget.QRFinderView
import com.vallato.router.input.DismissAction as ExitMode
import com.vallato.sustainability.SustainabilitySourceModal
import com.vallato.ui.atom.IconSize
import com.vallato.ui.atom.IconV2
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Result as ApiResult
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BookingManager
import de.rendavia.mticket.response.ButtonState
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.DeviceDataCollector
import de.rendavia.mticket.response.ImageNameFactory
import de.rendavia.mticket.response.LoadingView
import de.rendavia.mticket.response.LocationProvider
import de.rendavia.mticket.response.ManualStore
import de.rendavia.mticket.response.ModalListener
import de.rendavia.mticket.response.NetworkStateReceiver
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.PermissionGroup
import de.rendavia.mticket.response.TicketStore as PermissionLauncher
import com.vallato.ondemand.sharing.quickunlock.ProgressModalProvider
import de.rendavia.mticket.response.RequirementSummaryScreen as RequirementController
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.ResponseCall
import de.rendavia.mticket.response.Router
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.NavigationScreenKeys as RouterAction
import de.rendavia.mticket.response.ScannerCallback
import de.rendavia.mticket.response.ScannerLayoutBinding
import de.rendavia.mticket.response.ScannerNavigation
import de.rendavia.mticket.response.ScannerPresenter
import de.rendavia.mticket.response.ScreenTransaction
import de.rendavia.mticket.response.SharingApi
import de.rendavia.mticket.response.StatusBarConfig
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.SustainabilityCardBinding
import de.rendavia.mticket.response.SustainabilityStore
import de.rendavia.mticket.response.UserStore
import de.rendavia.mticket.response.VehicleScannerState
import de.rendavia.mticket.response.VehicleHeaderBinderKt.bindVehicleHeader
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.enqueue
import de.rendavia.mticket.response.getPermissions
import de.rendavia.mticket.response.isAttached
import de.rendavia.mticket.response.isCancellation
import de.rendavia.mticket.response.isGone
import de.rendavia.mticket.response.isVisible
import de.rendavia.mticket.response.observeResult
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.parseColor
import de.rendavia.mticket.response.parseColorOr
import de.rendavia.mticket.response.pollWhileOnline
import de.rendavia.mticket.response.presentExternally
import de.rendavia.mticket.response.presentModally
import de.rendavia.mticket.response.runWhenResumed
import de.rendavia.mticket.response.vehicleScannerSection
import de.rendavia.mticket.response.getLinkSuccessMessageRes as registrationSource
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.setVisibleIf
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.startBooking
import me.dm7.barcodescanner.zxing.ZXingScannerView
import kotlinx.coroutines.launch

/**
 * Implements many listener interfaces so that modals, pickers, requirement screens and the manual
 * can call back into this fragment, which turns each callback into a store event.
 */
class VehicleScannerFragment : BaseScreenFragment(
    statusBar = StatusBarConfig(R.color.dark1),
    layout = R.layout.vehicle_sharing_fragment_vehicle_scanner
),
    ScannerPresenter,
    ScannerNavigation,
    ModalListener,
    RequirementSummaryListener,
    ProgressModalProvider,
    LoadingView,
    ScannerCallback,
    ManualNavigationListener {

    /**
     * Injected dependencies. Reading any of them before assignment throws
     * UninitializedPropertyAccessException, and the lazy store and manualSection read userStore,
     * paymentsStore and manualStore on first access.
     */
    lateinit var newIntegrationsController: NewIntegrationsController
    lateinit var router: Router
    lateinit var sustainabilityStore: SustainabilityStore
    lateinit var paymentsStore: PaymentsStore
    lateinit var accountService: AccountService
    lateinit var manualStore: ManualStore
    lateinit var userStore: UserStore
    lateinit var locationProvider: LocationProvider

    lateinit var requirementController: RequirementController

    lateinit var bookingManager: BookingManager

    lateinit var appImageLoader: AppImageLoader

    lateinit var permissionLauncher: PermissionLauncher

    lateinit var deviceDataCollector: DeviceDataCollector

    lateinit var networkStateReceiver: NetworkStateReceiver

    lateinit var service: SharingApi

    /**
     * Created in onViewCreated, so handle() and updateViews() may only touch it after the view
     * exists. The observers that call them are registered there too.
     */
    private lateinit var scanner: ZXingScannerView
    /**
     * Holds the reference returned when the unlock confirmation is shown, so updateViews can
     * dismiss it on the next rebuild.
     */
    private var unlockModal: ModalFragment? = null
    /**
     * Shared by ShowResponseError and VehicleNotFound, so the later one overwrites the earlier
     * reference.
     */
    private var errorModal: ModalFragment? = null
    /**
     * Lives on the fragment, not the view, so it stays false after the view is recreated. Only the
     * first ScreenResumed carries true.
     */
    private var isFirstResume = true

    /**
     * Handler on the main looper, given to pollWhileOnline to schedule provider fetch attempts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built on first access from a snapshot of the current user, the manual section and the
     * selected trip purpose id. Later changes to these reach it only through UserUpdated and
     * TripPurposeChanged events. Being a fragment field, the state survives view recreation.
     */
    private val store by lazy {
        Store(
            VehicleScannerState.create(userStore.currentUser(), manualSection, paymentsStore.selectedTripPurposeId)
        )
    }
    /**
     * One instance is reused for every FetchVehicleWithQrCode effect. It is shown before the
     * request and dismissed in its callback.
     */
    private val progressModal: ModalFragment by lazy {
        ProgressModal.create()
    }

    /**
     * The same handler instance goes to setResultHandler and to each resumeCameraPreview call, so
     * every scan reaches the store the same way. A null result becomes QrCodeReceived(null), and
     * the state decides what that means.
     */
    private val scannerResultHandlerLazy by lazy {
        ZXingScannerView.ResultHandler { result ->
            store.dispatch(
                VehicleScannerState.VehicleScannerEvent.QrCodeReceived(result?.text)
            )
        }
    }

    /**
     * Read once. When it is null, the info button stays hidden both here and in updateViews, and
     * the null is also passed into the initial state.
     */
    private val manualSection: ManualSection? by lazy {
        manualStore.vehicleScannerSection()
    }

    /** Leaving the how-to-start manual, done or back from its first page, returns to the scanner. */
    override fun onExit() {
        // Pops the back stack until this scanner is on top, which drops the manual screens above
        // it.
        navigator.popTo(VehicleScannerFragment::class)
    }

    /**
     * Back from the first manual page behaves exactly like leaving the manual.
     */
    override fun onBack() = onExit()

    /**
     * Same back stack pop as onExit, called when the manual asks to return to scanning.
     */
    override fun onReturnToScanner() {
        navigator.popTo(VehicleScannerFragment::class)
    }

    /**
     * Screen view event that the base screen uses for tracking.
     */
    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.qrCodeScreenView()

    companion object {
        // The target fragment set here is later read as targetFragmentCompat when the vehicle
        // number input opens. A scanner created without a target throws there.
        fun newInstance(target: Fragment): VehicleScannerFragment {
            val fragment = VehicleScannerFragment()
            fragment.setTargetFragmentWithRequest(target, 0)
            return fragment
        }
    }

    /**
     * Result of the trip purpose picker opened by ShowChangeTripPurposeSelectModal.
     */
    override fun onTripPurposeSelected(tripPurpose: TripPurpose) {
        store.dispatch(VehicleScannerState.VehicleScannerEvent.TripPurposeChanged(tripPurpose))
    }

    /**
     * The requirements list itself is not forwarded. The state only learns whether a last location
     * is known at this moment.
     */
    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        store.dispatch(
            VehicleScannerState.VehicleScannerEvent.RequirementsFulfilled(locationProvider.lastLocation != null)
        )
    }

    /**
     * Re-reads the current user from userStore rather than taking a value from the caller.
     */
    override fun onAccountUpdated() {
        store.dispatch(VehicleScannerState.VehicleScannerEvent.UserUpdated(userStore.currentUser()))
    }

    /**
     * As with requirements and vehicle requests, only the presence of a last location travels with
     * the confirmation.
     */
    override fun onUnlockConfirmed() {
        store.dispatch(
            VehicleScannerState.VehicleScannerEvent.UnlockVehicleConfirmed(locationProvider.lastLocation != null)
        )
    }

    /**
     * Only the error modal's primary button triggers a retry here. Other tags are ignored, though
     * closing any modal still dispatches RetryTapped through onModalDismissed.
     */
    override fun onModalButtonClicked(buttonTag: String) {
        if (buttonTag == "error_modal_primary_button") {
            store.dispatch(VehicleScannerState.VehicleScannerEvent.RetryTapped.INSTANCE)
        }
    }

    /**
     * Refreshes the user first, then pops the registration screens so the scanner is on top again.
     */
    override fun onRegistrationCompleted() {
        store.dispatch(VehicleScannerState.VehicleScannerEvent.UserUpdated(userStore.currentUser()))
        navigator.popTo(VehicleScannerFragment::class)
    }

    /**
     * Closing the location prompt counts as a retry, which leads to the Done effect and resumes
     * the preview.
     */
    override fun onLocationModalClosed() {
        store.dispatch(VehicleScannerState.VehicleScannerEvent.RetryTapped.INSTANCE)
    }

    /**
     * Any dismissed modal, whatever its tag, is reported as RetryTapped, which sets the effect to Done.
     */
    override fun onModalDismissed(tag: String) {
        store.dispatch(VehicleScannerState.VehicleScannerEvent.RetryTapped.INSTANCE)
    }

    /**
     * The camera permission is read again at pause, so the state records what was granted as the
     * screen leaves.
     */
    override fun onPause() {
        super.onPause()
        store.dispatch(
            VehicleScannerState.VehicleScannerEvent.ScreenPaused(
                getPermissions(PermissionGroup.CAMERA, context)
            )
        )
    }

    /**
     * The permission is read again on every resume, so a change made while the screen was away
     * reaches the state when the user returns.
     */
    override fun onResume() {
        super.onResume()
        store.dispatch(
            VehicleScannerState.VehicleScannerEvent.ScreenResumed(
                getPermissions(PermissionGroup.CAMERA, context),
                isFirstResume
            )
        )
        // Cleared only after the dispatch, so the first ScreenResumed still carries true.
        isFirstResume = false
    }

    /**
     * Wires every control to a store event and registers all observers. Each subscription is
     * disposed with viewLifecycleOwner, so a recreated view subscribes again to the same store.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ScannerLayoutBinding.bind(view)
        // The sustainability card is bound from the same root view as the scanner layout.
        val sustainabilityBinding = SustainabilityCardBinding.bind(binding.root)

        // The scanner view is built in code so that it can use the QR viewfinder of ScannerView.
        scanner = ScannerView(context)
        // Inserting it at index 0 draws it first, so every other child of the container appears on
        // top of the camera preview.
        binding.scannerContainer.addView(scanner, 0)
        scanner.setResultHandler(scannerResultHandlerLazy)

        binding.navigationBack.setOnClickListener { navigator.back() }
        // Initial visibility only. updateViews later also takes the current ui into account.
        binding.infoButton.setGoneIf(manualSection == null)
        binding.infoButton.setOnClickListener {
            AnalyticsEventFactory.trackHowToStartTap("", "", "")
            store.dispatch(VehicleScannerState.VehicleScannerEvent.HowToStartManualTapped.INSTANCE)
        }
        // Fills the body text placeholder with the app name.
        binding.screenBody.text = getString(R.string.VEHICLE_SHARING_SCAN_TO_UNLOCK_BODY_PLACEHOLDER, appInfo.appName)
        binding.flashlightButton.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.flashlightTap())
            store.dispatch(VehicleScannerState.VehicleScannerEvent.FlashlightTapped.INSTANCE)
        }
        binding.enterNumberButton.setOnClickListener {
            AnalyticsEventFactory.enterNumberTap()
            store.dispatch(VehicleScannerState.VehicleScannerEvent.VehicleInputOpened.INSTANCE)
        }
        binding.permissionButton.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.grantPermissionTap())
            store.dispatch(VehicleScannerState.VehicleScannerEvent.GrantPermissionTapped.INSTANCE)
        }
        binding.navigationClose.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.closeTap())
            store.dispatch(VehicleScannerState.VehicleScannerEvent.ScreenClosed.INSTANCE)
        }
        binding.errorButton.setOnClickListener {
            AnalyticsEventFactory.enterNumberTap()
            store.dispatch(VehicleScannerState.VehicleScannerEvent.VehicleInputOpened.INSTANCE)
        }
        // Asking for the vehicle sends whether a last location is known, like the unlock and
        // requirement callbacks do.
        sustainabilityBinding.primaryButton.setOnClickListener {
            store.dispatch(
                VehicleScannerState.VehicleScannerEvent.RequestVehicleTapped(locationProvider.lastLocation != null)
            )
        }
        sustainabilityBinding.secondaryButton.setTextResWithAnalytics(R.string.ACTION_CANCEL) { AnalyticsEventFactory.closeTap() }
        // The cancel button closes the screen through the same ScreenClosed event as the close
        // icon.
        sustainabilityBinding.secondaryButton.setOnClickListener {
            store.dispatch(VehicleScannerState.VehicleScannerEvent.ScreenClosed.INSTANCE)
        }

        // Every user change is pushed into the store, in addition to the snapshot taken when the
        // store was created.
        userStore.observeUser { user ->
            store.dispatch(VehicleScannerState.VehicleScannerEvent.UserUpdated(user))
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // Delivers the answer to the request made by the RequestCameraPermission effect.
        permissionLauncher.observeResult(PermissionGroup.CAMERA) { result ->
            store.dispatch(
                VehicleScannerState.VehicleScannerEvent.CameraGrantedResultReturned(
                    result
                )
            )
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // Polls for sharing providers while the network is online. The disposable built by
        // doOnDispose cancels the last outstanding call when it is disposed.
        store.observeMapped(VehicleScannerState::getFetchProvidersTrigger) {
            // The pending providers call is cancelled before each new request and on dispose.
            var call: ResponseCall<SharingProvidersResponse>? = null
            // Each poll round cancels the previous call and starts a new one. retry is the hook
            // that asks the poll to run again.
            mainHandler.pollWhileOnline(networkStateReceiver, 5000L) { retry ->
                call?.cancel()
                // apply enqueues the new call and still assigns that call to the variable, so the
                // next round or the dispose can cancel it.
                call = service.getProviders().apply {
                    enqueue {
                        when (it) {
                            is ApiResult.Success -> {
                                store.dispatch(VehicleScannerState.VehicleScannerEvent.ProvidersFetched(it.value))
                            }
                            is ApiResult.Failure -> {
                                // Cancellations come from call?.cancel() above. Skipping retry for
                                // them keeps a cancelled round from starting another one, while
                                // any other failure asks for a retry. Success dispatches
                                // ProvidersFetched and does not retry.
                                if (!it.error.isCancellation()) {
                                    retry()
                                }
                            }
                        }
                    }
                }
            }.doOnDispose {
                call?.cancel()
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        // On the first emission lastState is null, so lastState?.ui is null and differs from the
        // new ui whenever that is not null. The first emission therefore always builds the views.
        store.observeState { lastState, newState ->
            addProviderIcons(newState, binding)
            // Views are rebuilt only when the ui part or the requesting flag (the button's
            // progress state) changes, so unrelated state changes (such as a consumed effect) do
            // not dismiss modals or restart the scanner. Provider icons and effects are still
            // processed on every emission.
            if (lastState?.ui != newState.ui || lastState?.isRequesting != newState.isRequesting) {
                updateViews(newState, binding, sustainabilityBinding)
            }

            // An effect is handled on each emission that carries one; handle() dispatches
            // ResetTapped afterwards, so the store must clear it or the same effect would run
            // again.
            newState.effect?.let { handle(it) }
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Maps the ui variant to visible groups. Hidden shows the permission and navigation groups.
     * QrScanner shows navigation and the flashlight. VehicleInfo shows vehicle info and close.
     * Empty shows the error group and close. VehicleInfo and Empty also slide in the info
     * container.
     */
    private fun updateViews(
        state: VehicleScannerState,
        binding: ScannerLayoutBinding,
        sustainabilityBinding: SustainabilityCardBinding
    ) {
        binding.flashlightButton.setVisibleIf(state.ui is VehicleScannerState.ScannerUi.QrScanner)

        // Both modals are dismissed on every view rebuild, so an unlock or error modal lives only
        // until the next ui or requesting change.
        unlockModal?.dismissIfAdded()
        // Dismissal happens before the new views are applied, so the effect that follows in the
        // same emission can show a fresh modal.
        errorModal?.dismissIfAdded()

        binding.permissionGroup.setVisibleIf(state.ui is VehicleScannerState.ScannerUi.Hidden)
        binding.navigationGroup.setVisibleIf(
            state.ui is VehicleScannerState.ScannerUi.Hidden || state.ui is VehicleScannerState.ScannerUi.QrScanner
        )
        binding.vehicleInfoGroup.setVisibleIf(state.ui is VehicleScannerState.ScannerUi.VehicleInfo)
        binding.errorInfoGroup.setVisibleIf(state.ui is VehicleScannerState.ScannerUi.Empty)
        if (state.ui is VehicleScannerState.ScannerUi.VehicleInfo || state.ui is VehicleScannerState.ScannerUi.Empty) {
            // The slide-in plays only when the container is gone, so rebuilding while already in
            // VehicleInfo or Empty does not replay it.
            if (binding.infoContainer.isGone) {
                binding.infoContainer.setVisible()
                val modalInAnim = AnimationUtils.loadAnimation(context, R.anim.modal_slide_in)
                modalInAnim.start()
                binding.infoContainer.animation = modalInAnim
            }
        } else {
            // The container stays visible while sliding out. InfoAnimationListener sets it gone
            // when the animation ends, which keeps the isGone check above correct for the next
            // slide-in.
            if (binding.infoContainer.isVisible) {
                val modalOutAnim = AnimationUtils.loadAnimation(context, R.anim.modal_slide_out)
                modalOutAnim.setAnimationListener(InfoAnimationListener(binding))
                modalOutAnim.start()
                binding.infoContainer.animation = modalOutAnim
            }
        }
        binding.navigationClose.setVisibleIf(
            state.ui is VehicleScannerState.ScannerUi.VehicleInfo || state.ui is VehicleScannerState.ScannerUi.Empty
        )
        // The info button needs both a manual section and a Hidden or QrScanner ui. For example,
        // VehicleInfo with a manual present still hides it.
        binding.infoButton.setVisibleIf(manualSection != null && (state.ui is VehicleScannerState.ScannerUi.Hidden || state.ui is VehicleScannerState.ScannerUi.QrScanner))

        // The ui is read once: a Java getter gives no smart cast.
        val ui = state.ui
        if (ui is VehicleScannerState.ScannerUi.VehicleInfo) {
            // Computed once and used both for the card binding and for enabling the two close
            // controls below.
            val buttonState = state.buildButtonState(ui.response)
            // The card callbacks do no work themselves. Each one dispatches its tap as a store
            // event, and two of them also track analytics.
            bindVehicleHeader(
                this,
                sustainabilityBinding,
                appImageLoader,
                newIntegrationsController,
                ui.response.provider,
                ui.response.vehicle,
                ui.createDetails(),
                buttonState,
                null,
                sustainabilityStore,
                {
                    Analytics.track(AnalyticsEventFactory.trackSourceDetailsTap())
                    store.dispatch(
                        VehicleScannerState.VehicleScannerEvent.SustainabilityDetailsTapped(
                            it
                        )
                    )
                },
                null,
                {
                    store.dispatch(VehicleScannerState.VehicleScannerEvent.MobilityBudgetTrialEndedTapped(it))
                },
                { current, possible ->
                    Analytics.track(AnalyticsEventFactory.trackChangeTripPurposeTap())
                    store.dispatch(
                        VehicleScannerState.VehicleScannerEvent.ChangeTripPurposeTapped(
                            current,
                            possible
                        )
                    )
                }
            )
            // While the action button is Disabled, neither the close icon nor the cancel button
            // can leave the screen.
            binding.navigationClose.isEnabled = buttonState !is ButtonState.Disabled
            sustainabilityBinding.secondaryButton.setVisible()
            sustainabilityBinding.secondaryButton.isEnabled = buttonState !is ButtonState.Disabled
        }

        if (ui is VehicleScannerState.ScannerUi.QrScanner) {
            // Starting the camera is deferred until the fragment is resumed. An inactive scanner,
            // and every ui other than QrScanner, stops the camera at once.
            if (ui.isActive) {
                runWhenResumed {
                    scanner.startCamera()
                    // ZXingScannerView stops passing results after each scan until
                    // resumeCameraPreview runs again, so the handler is attached again on every
                    // start.
                    scanner.resumeCameraPreview(scannerResultHandlerLazy)
                }
            } else {
                scanner.stopCamera()
            }
        } else {
            scanner.stopCamera()
        }
    }

    /**
     * Runs the one-off effect of a state and then tells the store it was handled.
     */
    private fun handle(effect: VehicleScannerState.VehicleScannerEffect) {
        when (effect) {
            is VehicleScannerState.VehicleScannerEffect.OpenVehicleInput -> {
                // Precondition: a target fragment was set through newInstance. Without one this
                // branch throws IllegalArgumentException instead of opening the input.
                targetFragmentCompat?.let { target ->
                    ScreenTransaction.push(navigator, VehicleNumberInputFragment.create(target, effect.providers))
                        .animated()
                        .presentModally()
                        .execute()
                } ?: throw IllegalArgumentException("targetFragmentCompat must not be null")
            }
            is VehicleScannerState.VehicleScannerEffect.OpenHowToStartManual -> {
                // Passes this fragment, which implements ManualNavigationListener, so the manual
                // can return here through onExit, onBack or onReturnToScanner.
                router.navigate(RouterAction.Manual(this, effect.manualSection, ""))?.execute()
            }
            is VehicleScannerState.VehicleScannerEffect.ShowSustainabilitySourceDetailsModal -> {
                val fragment = SustainabilitySourceModal.newInstance(effect.sourceDetails)
                fragment.showNowIfSafe(childFragmentManager)
            }
            is VehicleScannerState.VehicleScannerEffect.RequestCameraPermission -> {
                permissionLauncher.request(PermissionGroup.CAMERA)
            }
            is VehicleScannerState.VehicleScannerEffect.FetchVehicleWithQrCode -> {
                // Shown before the vehicle request is sent and dismissed in its callback.
                progressModal.showNowIfSafe(childFragmentManager)
                service.getVehicle(effect.qrCode).enqueue {
                    // The dismissal is skipped if the fragment was detached meanwhile, but the
                    // result is still dispatched, so the store sees every vehicle response.
                    if (isAttached()) {
                        progressModal.dismissIfAdded()
                    }
                    store.dispatch(VehicleScannerState.VehicleScannerEvent.VehicleResultReturned(it))
                }
            }
            is VehicleScannerState.VehicleScannerEffect.ShowTrialEndedPaymentMethodDetails -> {
                router.resolve(RouterAction.PaymentMethodDetails(effect.method))?.presentExternally()?.execute()
            }
            is VehicleScannerState.VehicleScannerEffect.ShowChangeTripPurposeSelectModal -> {
                router.navigate(Destination.TripPurposePicker(this, effect.selectedTripPurpose, effect.purposeList))?.execute()
            }
            is VehicleScannerState.VehicleScannerEffect.ShowUnlockVehicleConfirmationModal -> {
                val modal = UnlockConfirmationModal.create(
                    effect.vehicle.providerId,
                    effect.requiresHelmet,
                    effect.requiresDrivingLicense,
                    effect.vehicle.type,
                    null,
                    effect.vehicle.id,
                    effect.vehicle.name
                )
                // Kept so that the next view rebuild can dismiss the confirmation.
                unlockModal = modal.showNowIfSafe(childFragmentManager)
            }
            is VehicleScannerState.VehicleScannerEffect.ShowResponseError -> {
                // Kept for the same rebuild-time dismissal as unlockModal.
                errorModal = ErrorModal.showForStatus(
                    manager = childFragmentManager,
                    context = context,
                    status = effect.status
                )
            }
            is VehicleScannerState.VehicleScannerEffect.VehicleNotFound -> {
                val modal = VehicleNotAvailableModal.create()
                errorModal = modal.showNowIfSafe(childFragmentManager)
            }
            is VehicleScannerState.VehicleScannerEffect.ShowUserLocationModal -> {
                val fragment = EnableLocationModal.newInstance(
                    productName = effect.vehicle.name,
                    vehicleId = effect.vehicle.id,
                    providerId = effect.provider.id,
                    providerName = effect.provider.name
                )
                fragment.showNowIfSafe(childFragmentManager)
            }
            is VehicleScannerState.VehicleScannerEffect.CheckProviderRequirements -> {
                // The requirements request is disposed with viewLifecycleOwner, and its result
                // returns as ProviderRequirementsFetched.
                accountService.getProviderRequirements(effect.request.providerId).enqueue {
                    store.dispatch(VehicleScannerState.VehicleScannerEvent.ProviderRequirementsFetched(it))
                }.disposeOnOwnerEvent(viewLifecycleOwner)
            }
            is VehicleScannerState.VehicleScannerEffect.StartBooking -> {
                // Runs in the view's lifecycleScope, so the booking coroutine is cancelled when
                // the view is destroyed. The result returns as BookingResultReturned, paired with
                // the scanned vehicle.
                viewLifecycleOwner.lifecycleScope.launch {
                    bookingManager.startBooking(
                        providerId = effect.providerId,
                        vehicle = effect.scannedVehicle.vehicle,
                        location = locationProvider.latLng,
                        onResult = {
                            store.dispatch(
                                VehicleScannerState.VehicleScannerEvent.BookingResultReturned(it, effect.scannedVehicle)
                            )
                        },
                        deviceData = deviceDataCollector.collect(this@VehicleScannerFragment),
                        tripPurposeId = effect.tripPurposeId,
                        paymentMethodId = effect.paymentMethodId
                    )
                }
            }
            is VehicleScannerState.VehicleScannerEffect.OpenSharedVehicleBooking -> {
                // Replaces this scanner with the booking screen instead of pushing on top of it.
                ScreenTransaction.push(navigator, SharedVehicleBookingFragment.newInstance(effect.booking, effect.scannedVehicle))
                    .animated()
                    .replaceCurrent()
                    .execute()
            }
            is VehicleScannerState.VehicleScannerEffect.ToggleFlashlight -> {
                // Any exception from toggleFlash is discarded, so a failed toggle leaves the
                // screen unchanged.
                runCatching { scanner.toggleFlash() }
            }
            is VehicleScannerState.VehicleScannerEffect.Done -> {
                // Dismissed modals and retries end here, which lets the scanner read the next
                // code.
                scanner.resumeCameraPreview(scannerResultHandlerLazy)
            }
            is VehicleScannerState.VehicleScannerEffect.FulfillRequirements -> {
                // Passes this fragment as the RequirementSummaryListener, so completion comes back
                // through onRequirementsFulfilled.
                requirementController.showProviderRequirements(context, this, effect.providerWithRequirements, R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE)
            }
            is VehicleScannerState.VehicleScannerEffect.Dismissed -> {
                // Leaves the screen in CLOSE mode through the router.
                router.resolve(RouterAction.Dismiss(this, ExitMode.CLOSE))?.animated()?.execute()
            }
            is VehicleScannerState.VehicleScannerEffect.MarkIntegrationsAsSeen -> {
                // Records each vehicle shown with newIntegrationsController.
                for (vehicle in effect.shownVehicles) {
                    newIntegrationsController.addSharedVehicle(vehicle)
                }
            }
            is VehicleScannerState.VehicleScannerEffect.LinkAccount -> {
                ScreenTransaction.push(
                    navigator,
                    LinkProviderAccountFragment.newInstance(
                        this,
                        effect.provider,
                        effect.vehicle.type,
                        registrationSource(effect.provider, effect.vehicle)
                    )
                ).animated().presentModally().execute()
            }
            is VehicleScannerState.VehicleScannerEffect.ShowFinishRegistrationSteps -> {
                // Navigation is deferred until the fragment is resumed, so the registration steps
                // open only while this screen is in the foreground.
                runWhenResumed {
                    ScreenTransaction.push(
                        navigator,
                        FinishRegistrationStepsFragment.create(
                            this@VehicleScannerFragment,
                            effect.provider,
                            effect.vehicle.type,
                            registrationSource(effect.provider, effect.vehicle)
                        )
                    ).animated().presentModally().execute()
                }
            }
        }
        // Runs after every branch, including ones that only start asynchronous work, so
        // ResetTapped marks the effect as dispatched, not as completed.
        store.dispatch(VehicleScannerState.VehicleScannerEvent.ResetTapped.INSTANCE)
    }

    /**
     * Runs on every emission but fills the container only while it is empty, so icons are added
     * once per view. If the first non-empty provider list yields no icons, the container stays
     * empty and is tried again on the next emission.
     */
    private fun addProviderIcons(state: VehicleScannerState, binding: ScannerLayoutBinding) {
        if (binding.providerLogoContainer.childCount == 0) {
            // Providers are sorted by name and those with a null or blank icon are skipped. For
            // example, B with an icon and A without one gives a single icon, for B.
            for (provider in state.providers.sortedWith(ProviderNameComparator())) {
                val icon = provider.icon
                if (!icon.isNullOrBlank()) {
                    // The same size goes through dp() for the load size and for both the width and
                    // height of the layout params.
                    val size = 10
                    val image = IconV2(context, null, 0, IconSize.WRAP_CONTENT)
                    appImageLoader.loadByName(
                        ImageNameFactory.imageUrl(icon, ImageNameFactory.ImageSize.L),
                        provider.providerColor(),
                        image.dp(size)
                    ).intoView(image)
                    binding.providerLogoContainer.addView(image, ViewGroup.LayoutParams(image.dp(size), image.dp(size)))
                }
            }
        }
    }

    private fun Provider.providerColor(): Int {
        // Uses the accent color unless parseColorOr yields the fallback -1, in which case the base
        // color is used. -1 is also the int value of opaque white, so a white accent falls back to
        // the base color as well.
        return if (accentColor.parseColorOr(-1) == -1) color.parseColor() else accentColor.parseColor()
    }

    /**
     * ZXing scanner view whose viewfinder is drawn by QRFinderView.
     */
    private class ScannerView(context: Context?) : ZXingScannerView(context) {

        override fun createViewFinderView(context: Context) = QRFinderView(context)
    }

    private class ProviderNameComparator : Comparator<Provider> {
        override fun compare(o1: Provider, o2: Provider): Int {
            // compareValues orders names by their natural order, with a null name sorted before
            // any value.
            return compareValues(o1.name, o2.name)
        }
    }

    private class InfoAnimationListener(private val binding: ScannerLayoutBinding) :
        Animation.AnimationListener {

        override fun onAnimationRepeat(p0: Animation?) = Unit

        /**
         * Hiding the container only at the end lets the slide-out stay visible, and leaves isGone
         * true for the next slide-in check in updateViews.
         */
        override fun onAnimationEnd(p0: Animation?) {
            binding.infoContainer.setGone()
        }

        override fun onAnimationStart(p0: Animation?) = Unit
    }
}
