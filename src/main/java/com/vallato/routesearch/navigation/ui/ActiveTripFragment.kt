/*
 * Shows an ongoing trip as a swipeable pager of steps over a map with live vehicle markers, and
 * runs a feedback flow and optional periodic tracking for it. Taps, page moves, modal results and
 * lifecycle callbacks become ActiveTripEvent values dispatched to a StateStore. The store
 * observer, active from onStart until ON_STOP, writes each new state back into the state argument,
 * re-renders when steps change, starts tracking when the tracking trigger changes and runs any
 * effect. Effects open modals or screens, move the pager, zoom the map or send feedback, whose
 * result is dispatched back into the store. Vehicle polling, marker updates and tracking are
 * disposed at ON_PAUSE, while pager and map bindings are tied to the view lifecycle owner.
 */
package com.vallato.routesearch.navigation.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.analytics.Analytics
import com.vallato.core.model.ActiveTripStepFeedback
import com.vallato.core.model.ActiveTripStepFeedbackCategory
import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.feedback.CommentFeedbackModal
import com.vallato.mapannotation.AnnotationSize
import com.vallato.modal.ErrorModal
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ActiveTripTracking
import com.vallato.routesearch.R
import com.vallato.routesearch.databinding.RouteSearchFragmentActiveTripBinding
import com.vallato.routesearch.model.getEndTimeMillis
import com.vallato.routesearch.model.getMinutes
import com.vallato.routesearch.navigation.feedback.FeedbackCategoriesModal
import de.rendavia.mticket.response.ActiveTripEvent
import de.rendavia.mticket.response.ActiveTripService
import de.rendavia.mticket.response.ActiveTripAdapter as ActiveTripStepAdapter
import de.rendavia.mticket.response.ActiveTripStore
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.Result as ApiResult
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker as BearingAnnotationBinding
import de.rendavia.mticket.response.CommentFeedbackListener as CommentInputListener
import de.rendavia.mticket.response.Destination
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.FeedbackCategoryListener
import de.rendavia.mticket.response.MessageToaster as InAppNotificationPresenter
import de.rendavia.mticket.response.LocationProvider
import de.rendavia.mticket.response.MapController as MapBinding
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.MapCameraController as MapController
import de.rendavia.mticket.response.NetworkMonitor as NetworkStateReceiver
import de.rendavia.mticket.response.Refreshable as RefreshListener
import de.rendavia.mticket.response.RepeatingTask as RefreshSubscription
import de.rendavia.mticket.response.RouteSearchService
import de.rendavia.mticket.response.ActionRegistry as Router
import de.rendavia.mticket.response.ScreenStyle
import de.rendavia.mticket.response.StateStore
import de.rendavia.mticket.response.VehiclePositionTracker as VehicleMarkerUpdater
import de.rendavia.mticket.response.LocationLogs.getTripLogEntry as activeTripLogEntry
import de.rendavia.mticket.response.addTo
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissModal
import de.rendavia.mticket.response.enqueue
import de.rendavia.mticket.response.formatTime
import de.rendavia.mticket.response.CharSequenceJoinKt.joinWithDefaultSeparator as joinTexts
import de.rendavia.mticket.response.ErrorReporter.logDebug
import de.rendavia.mticket.response.scheduleRefresh as refreshPeriodically
import de.rendavia.mticket.response.scheduleRefresh as repeatPeriodically
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setTopPadding
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.toImageLoader
import de.rendavia.mticket.response.toSpannable as toSeparator
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.withDefaultAnimation
import java.util.concurrent.TimeUnit

class ActiveTripFragment : BaseScreenFragment(
  ScreenStyle(R.color.primary2),
  layoutId = R.layout.route_search_fragment_active_trip,
), RefreshListener, CommentInputListener, FeedbackCategoryListener {

    /**
     * Holds the comment input modal opened by OpenFeedbackInputModal so that FinishFeedbackFlow
     * can dismiss it later.
     */
    private var feedbackModal: ModalFragment? = null

    /**
     * Gates whether a foreground timestamp, a location log entry on feedback taps, and the
     * tracking flag on feedback results are sent.
     */
    lateinit var activeTripTracking: ActiveTripTracking

    lateinit var bearingAnnotationBinding: BearingAnnotationBinding

    lateinit var router: Router

    lateinit var inAppNotificationPresenter: InAppNotificationPresenter

    /**
     * Shared by the pager binding and addMap, so both work against the same map.
     */
    lateinit var mapBinding: MapBinding<Any>

    lateinit var locationProvider: LocationProvider

    /**
     * Non-null only between map creation and the map's onDispose; ZoomToBounds does nothing while
     * it is null.
     */
    private var mapController: MapController? = null
    /**
     * The vehicle position poll started by the latest renderSteps call; replaced on every steps
     * change and disposed at ON_PAUSE.
     */
    private var vehiclePositionsSubscription: RefreshSubscription? = null

    lateinit var service: ActiveTripService

    /**
     * The marker updater from the latest renderSteps call; its annotations are merged with the
     * step annotations whenever the map is redrawn.
     */
    private var refreshTimer: VehicleMarkerUpdater? = null
    /**
     * Created in onViewCreated, so renderSteps must not run before the view exists.
     */
    private lateinit var adapter: ActiveTripStepAdapter

    lateinit var routeSearchService: RouteSearchService

    lateinit var annotationManager: AnnotationManager<Any>

    lateinit var appImageLoader: AppImageLoader

    lateinit var activeTripStore: ActiveTripStore

    lateinit var networkStateReceiver: NetworkStateReceiver

    /**
     * Kept so ShowError, FinishFeedbackFlow and onPause can dismiss the progress modal shown while
     * feedback is being sent.
     */
    private var progressModal: ModalFragment? = null
    /**
     * At most one tracking task runs at a time, because sendTrackingFeedback disposes this before
     * replacing it.
     */
    private var feedbackSubscription: RefreshSubscription? = null

    /**
     * Set by newInstance and overwritten by the state observer on each new state, so it holds the
     * latest value the store has emitted.
     */
    private var state: ActiveTripState by argument()

    /**
     * True until the first onResume of the current view; onViewCreated sets it back to true so a
     * recreated view is reported as a first resume again.
     */
    private var firstResume: Boolean = true
    /**
     * Both periodic tasks and the marker updater run on the main looper, so their callbacks may
     * touch views and the store directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the store starts from whatever state holds at first access, normally the value set
     * by newInstance.
     */
    private val store by lazy {
        StateStore<ActiveTripState, ActiveTripEvent>(state)
    }

    /**
     * Only usable while the view exists; the tracking task reads the pager position from it on
     * every tick.
     */
    private val binding: RouteSearchFragmentActiveTripBinding by viewBinding(RouteSearchFragmentActiveTripBinding::bind)

    /**
     * The screen event is keyed by the trip id of the current state.
     */
    override fun getAnalytics(
    ): Analytics.Event {
        return AnalyticsEvents.activeTripScreen(state.steps.activeTripId)
    }

    override fun onCategorySelected(category: ActiveTripStepFeedbackCategory) {
        store.dispatch(ActiveTripEvent.FeedbackCategorySelected(category))
    }

    override fun onCommentSubmitted(inputText: String, valid: Boolean) {
        store.dispatch(ActiveTripEvent.SendFeedbackTapped(inputText))
    }

    /**
     * The RefreshListener callback does no work itself; it only hands a Back event to the store.
     */
    override fun refresh() {
        store.dispatch(ActiveTripEvent.Back.INSTANCE)
    }

    override fun onPause() {
        super.onPause()
        // The screen stays on only while the fragment is resumed; onResume adds the flag again.
        activity?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
        // A pending send keeps running, but its progress modal is not left on screen while paused.
        progressModal?.let { it.dismissModal() }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        // The foreground event carries a timestamp only when tracking is enabled (null otherwise),
        // plus the first-resume flag, the latest steps from the shared trip store and the current
        // pager page.
        store.dispatch(
            ActiveTripEvent.DidEnterForeground(
                if (activeTripTracking.enabled()) System.currentTimeMillis() else null,
                firstResume,
                activeTripStore.steps,
                binding.viewPager.currentItem
            )
        )
        // Cleared after dispatch so the first event of this view still carries true.
        firstResume = false
    }

    override fun onStart() {
        super.onStart()
        // Runs for each emitted state until ON_STOP; the three checks below are independent, so a
        // single state can re-render, start tracking and run an effect.
        store.observeState { oldState, newState ->
            state = newState

            // Tracking starts only when the trigger is non-null and differs from the previous one;
            // old null and new T starts it, old T and new T does not, so an unchanged trigger
            // never restarts it after a pause.
            if (newState.trackingTrigger?.takeIf { newState.trackingTrigger != oldState?.trackingTrigger } != null) {
                sendTrackingFeedback(newState.steps.activeTripId)
            }

            // With no previous state, oldState?.steps is null, so the first emission always
            // renders.
            if (oldState?.steps != newState.steps) {
                renderSteps(newState)
            }

            newState.effect?.let {
                handleEffect(it)
            }
        }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_STOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset here, not only at construction, because the fragment instance can outlive its
        // view.
        this.firstResume = true
        // The four callbacks handle close, departures for a stop pair, retry, and the toggle; the
        // toggle only records analytics and dispatches nothing.
        this.adapter = ActiveTripStepAdapter(
            appImageLoader.toImageLoader(),
            {
                Analytics.track(AnalyticsEvents.activeTripCloseClick())
                store.dispatch(ActiveTripEvent.Close.INSTANCE)
            },
            { stop, toStop ->
                Analytics.track(AnalyticsEvents.activeTripDeparturesClick())
                store.dispatch(ActiveTripEvent.MoreTapped(stop, toStop))
            },
            {
                Analytics.track(AnalyticsEvents.activeTripRefreshDeparturesClick())
                store.dispatch(ActiveTripEvent.Retry.INSTANCE)
            },
            { enabled ->
                Analytics.track(
                    if (enabled) {
                        AnalyticsEvents.activeTripToggleEnabled()
                    } else {
                        AnalyticsEvents.activeTripToggleDisabled()
                    }
                )
            }
        )

        val viewBinding = binding

        viewBinding.navigation.setNavigationOnClickListener {
            // Closes through the navigator directly, unlike the exit button, which goes through
            // the store.
            navigator.close()
        }

        viewBinding.buttonExit.setOnClickListener {
            Analytics.track(AnalyticsEvents.activeTripExitClick())
            store.dispatch(ActiveTripEvent.Dismiss.INSTANCE)
        }

        // Hidden when no feedback config exists; the click handler reads the config again at tap
        // time and does nothing if it has become null.
        viewBinding.buttonFeedback.setGone(activeTripStore.feedbackConfig == null)
        viewBinding.buttonFeedback.setOnClickListener {
            Analytics.track(AnalyticsEvents.activeTripFeedbackClick())

            activeTripStore.feedbackConfig?.let {
                store.dispatch(
                    ActiveTripEvent.FeedbackTapped(
                        it,
                        if (activeTripTracking.enabled()) {
                            // A location log entry is attached only when tracking is enabled;
                            // otherwise the event carries null.
                            activeTripLogEntry(locationProvider)
                        } else {
                            null
                        }
                    )
                )
            }
        }

        viewBinding.navigation.setNavigationIcon(R.drawable.navigation_chevron_down)

        // Page selections report the index and whether the user caused them; page changes report
        // the pager's current item at that moment.
        viewBinding.viewPager.bind(
            adapter = adapter,
            mapBinding = mapBinding,
            emitChange = { index, byUser ->
                store.dispatch(ActiveTripEvent.PageSelected(index, byUser))
            },
            emitPageChange = {
                store.dispatch(ActiveTripEvent.PageChanged(viewBinding.viewPager.currentItem))
            }
        ).disposeOnOwnerEvent(viewLifecycleOwner)

        // Everything registered in this block is released together when the map binding is
        // disposed with the view lifecycle owner.
        mapBinding.addMap { mapView ->
            mapController = add(MapController(mapView, true))

            // The map's top padding follows the navigation bar height after layout, so map content
            // is not drawn under the bar.
            add(
                viewBinding.navigation
                    .afterLayout { mapView.setTopPadding(this.height) }
                    .disposeOnOwnerEvent(viewLifecycleOwner)
            )

            // Undoes the padding, clears all annotations and drops the controller so later zoom
            // effects are skipped.
            onDispose {
                mapView.setTopPadding(0)
                annotationManager.setAnnotations(emptyList())
                mapController = null
            }

            add(bearingAnnotationBinding.bind(mapView))
        }.disposeOnOwnerEvent(viewLifecycleOwner).addTo(navigator)

        // Subscribe to available trip changes
        activeTripStore.addStepsListener { availableTrip ->
            availableTrip?.let { store.dispatch(ActiveTripEvent.ActiveTripUpdated(it)) }
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Disposes any earlier tracker first, then every 30 seconds (30,000 ms) sends a step record
     * with category "active_tracking", an empty comment, the pager's current page and a fresh
     * location log entry.
     */
    private fun sendTrackingFeedback(activeTripId: String) {
        feedbackSubscription?.dispose()
        feedbackSubscription = mainHandler.repeatPeriodically(
            networkStateReceiver,
            TimeUnit.SECONDS.toMillis(30),
            {
                service.track(
                    ActiveTripStepFeedback(
                        activeTripId = activeTripId,
                        stepIndex = binding.viewPager.currentItem,
                        categoryId = "active_tracking",
                        comment = "",
                        log = activeTripLogEntry(locationProvider),
                    )
                )
            },
            {
                // This callback only writes the trip id to the debug log; nothing else is done
                // with the call's result.
                logDebug("Tracking active trip $activeTripId")
            }
        ).disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
    }

    private fun handleEffect(
        effect: Effect
    ) {

        // Every branch runs on the main thread inside the state observer; modals use
        // childFragmentManager so they belong to this fragment.
        when (effect) {
            is Effect.OpenExitConfirmationModal -> ExitActiveTripModal()
                .showModal(childFragmentManager)

            is Effect.FinishTrip -> {
                // The shared trip store is cleared before closing, so a reopened screen does not
                // receive these steps from it.
                activeTripStore.clear()
                // Null results from router.navigate in the next branches skip the modal and
                // animation steps, so nothing opens.
                navigator.close()
            }

            is Effect.OpenSegmentDepartures -> router.navigate(
                Destination.TransitSegmentStops(
                    effect.fromStop,
                    effect.toStop,
                )
            )
                ?.asModal()
                ?.let(::withDefaultAnimation)
                ?.execute()

            is Effect.OpenTickets -> router.navigate(
                NavigationScreenKeys.ShowTicketsRoute(
                    true
                )
            )
                ?.asModal()
                ?.let(::withDefaultAnimation)
                ?.execute()

            is Effect.ChangePage -> binding.viewPager.selectPage(
                effect.pageIndex,
                effect.smoothScroll,
            )

            is Effect.ZoomToBounds -> mapController?.run {
                // Reset comes first, so the bounds come from this effect's coordinates and not
                // from an earlier zoom.
                reset()
                addCoordinates(effect.coordinates)
                animateToBounds()
            }

            is Effect.TrackPageSelection -> {
                // The swipe is recorded only when the effect carries a swipe action; the selection
                // event is always recorded.
                effect.swipeAction?.let {
                    Analytics.trackInteraction(Analytics.UiEvent.Swipe(Analytics.Info(it)))
                }

                Analytics.trackInteraction(
                    Analytics.UiEvent.Select(
                        Analytics.Info(
                            effect.stepName,
                            listOf(Analytics.Attribute.ItemCategory(effect.stepCategory)),
                        )
                    )
                )
            }

            is Effect.OpenFeedbackCategoriesModal -> FeedbackCategoriesModal
                .create(
                    effect.categories,
                )
                .showModal(childFragmentManager)

            is Effect.OpenFeedbackInputModal -> CommentFeedbackModal.create(
                requireContext(),
                getString(R.string.ACTIVE_TRIP_FEEDBACK_CATEGORY_INPUT_MODAL_TITLE),
                effect.category.input?.hint
                    ?: getString(R.string.ACTIVE_TRIP_FEEDBACK_CATEGORY_INPUT_MODAL_DEFAULT_HINT),
                true,
                minLength = 5,
            )
                .also {
                    // The chosen category's hint wins over the default hint; comments shorter than
                    // 5 characters are rejected by the modal, and a submitted comment returns
                    // through onCommentSubmitted.
                    feedbackModal = it.showModal(childFragmentManager) as ModalFragment
                }

            is Effect.SendFeedback -> {
                // Shown before the request so a slow network shows progress; the reference lets
                // the result effects dismiss it.
                progressModal = ProgressModal.create()
                    .showModal(childFragmentManager) as ModalFragment

                // The result, with whether tracking is enabled, is dispatched back to the store,
                // which answers with ShowError or FinishFeedbackFlow.
                service.sendFeedback(
                    ActiveTripStepFeedback(
                        activeTripId = effect.activeTripId,
                        stepIndex = effect.currentStepIndex,
                        categoryId = effect.categoryId,
                        comment = effect.comment,
                        log = effect.logEntry,
                    )
                )
                    .enqueue { result ->
                        store.dispatch(
                            ActiveTripEvent.FeedbackResultReturned(
                                result,
                                activeTripTracking.enabled()
                            )
                        )
                    }
            }

            is Effect.ShowError -> {
                // The progress modal is dismissed before the error modal appears, so the two never
                // stack.
                progressModal?.let { it.dismissModal() }

                ErrorModal.create(
                    requireContext(),
                    effect.status,
                ).showModal(childFragmentManager)
            }

            is Effect.FinishFeedbackFlow -> {
                // Both modals are dismissed before the thank-you message, ending the feedback
                // flow.
                feedbackModal?.let { it.dismissModal() }
                progressModal?.let { it.dismissModal() }
                inAppNotificationPresenter.show(
                    getString(R.string.FEEDBACK_THANKS_FOR_YOUR_FEEDBACK)
                )
            }
        }

        // Dispatched after every effect of any kind, including those that only show a modal.
        store.dispatch(ActiveTripEvent.Refresh.INSTANCE)
    }

    private fun renderSteps(
        state: ActiveTripState,
    ) {
        // Called only when steps changed; adapter must already exist.
        adapter.setSteps(state.steps)

        // Joins the arrival text and the minutes text with " · ", e.g. arrival text A and 25
        // minutes give "A · 25" in the minutes format.
        binding.textSummary.text = joinTexts(
            arrayOf<CharSequence>(
                getString(
                    R.string.TRIP_ARRIVE_AT,
                    formatTime(getEndTimeMillis(state.steps))
                ),
                getString(
                    R.string.MINUTES_FORMAT,
                    getMinutes(state.steps.duration).toString()
                )
            ),
            " · ".toSeparator()
        )

        // Computed once per call; the local function below adds the vehicle markers of whichever
        // updater is current when it runs.
        val annotations = state.activeTripAnnotations(context)

        // Step annotations together with the current vehicle markers
        fun withVehicleAnnotations(): List<Any> =
            annotations + (refreshTimer?.annotations ?: emptyList())

        // At this point refreshTimer is still the previous updater, so its vehicle markers are
        // drawn along with the new step annotations.
        annotationManager.setAnnotations(withVehicleAnnotations())

        // The old updater and poll are disposed so only one pair runs for the current steps.
        refreshTimer?.dispose()
        vehiclePositionsSubscription?.dispose()

        // The new updater redraws step plus vehicle annotations each time it reports; it is
        // disposed at ON_PAUSE.
        refreshTimer = VehicleMarkerUpdater(mainHandler) {
            annotationManager.setAnnotations(withVehicleAnnotations())
        }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)

        // Polls vehicle positions for this state's request and ignores non-success results; each
        // vehicle's positions are paired with its schedule, so two vehicles with 3 and 1 positions
        // yield 4 pairs drawn as large markers.
        vehiclePositionsSubscription = mainHandler.refreshPeriodically(
            networkStateReceiver,
            load = {
                routeSearchService.vehiclePositions(state.vehicleRequest)
            },
        ) { result ->
            (result as? ApiResult.Success)?.value?.let { vehicles ->
                refreshTimer?.let { timerAnnotation ->
                    timerAnnotation.updatePositions(
                        vehicles.flatMap { vehicle ->
                            vehicle.positions.map { Pair(it, vehicle.schedule) }
                        },
                        AnnotationSize.LARGE,
                    )
                }
            }
        }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
    }

    companion object {
        /**
         * The state is set before the fragment is shown, so the lazily built store starts with
         * these steps.
         */
        fun newInstance(steps: ActiveTripSteps): Fragment =
            ActiveTripFragment()
                .apply {
                    state = ActiveTripState(steps)
                }
    }
}
