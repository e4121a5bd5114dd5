/*
 * Runs the route search screen, which has origin and destination fields, a departure or arrival
 * time button, a tabbed results list, an accessibility toggle, and a refresh or feedback prompt at
 * the bottom. Clicks and callbacks from child screens become events dispatched to stateMachine.
 * The observeState callback gets the previous and new state, persists the saved state, renders,
 * and then starts side effects such as searches, reverse geocoding, server time polling,
 * navigation and feedback calls. Network results come back as further events on the same
 * stateMachine. The adapter must exist before observation starts in onViewCreated, because every
 * render goes through it.
 */
package com.vallato.routesearch.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.LatLng
import com.vallato.core.model.Region
import com.vallato.core.model.RoutesFeedbackRateRequest
import com.vallato.core.state.observeMappedSet as observeMapped
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.routesearch.R
import com.vallato.routesearch.details.RouteDetailsFragment
import com.vallato.routesearch.feedback.FeedbackCategoriesFragment
import com.vallato.routesearch.feedback.FeedbackCommentFragment
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.search.modal.RouteSearchTimePickerModal
import com.vallato.sustainability.SustainabilitySourceModal
import com.vallato.ui.atom.ImageSize as IllustrationSize
import com.vallato.ui.molecule.BubblePointer
import com.vallato.ui.molecule.CellLayoutV2
import de.rendavia.mticket.response.AbFlagProvider
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.DisruptionSeverityColors
import de.rendavia.mticket.response.EmptyStateImageTitleBody as EmptyStateItem
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.FeedbackEffect
import de.rendavia.mticket.response.FeedbackEvent
import de.rendavia.mticket.response.FeedbackCallback as FeedbackFlowListener
import de.rendavia.mticket.response.FeedbackService
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.EmptyStateBody as MessageItem
import de.rendavia.mticket.response.RouteSearchEffect as NavigationEvent
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.PromptViewHolder as PromptBinder
import de.rendavia.mticket.response.PromptContainerBinding
import de.rendavia.mticket.response.PromptItem
import de.rendavia.mticket.response.RouteSearchState as PromptState
import de.rendavia.mticket.response.ReverseGeocodeService
import de.rendavia.mticket.response.RouteSearchContent
import de.rendavia.mticket.response.ViewEvent as RouteSearchEvent
import de.rendavia.mticket.response.RouteSearchFeedbackBinding as RouteSearchFragmentRouteSearchBinding
import de.rendavia.mticket.response.RouteSearchResultsDelegate
import de.rendavia.mticket.response.RouteSearchState2 as RouteSearchState
import de.rendavia.mticket.response.RouteSearchStore
import de.rendavia.mticket.response.RouteUi as RouteSearchViewState
import de.rendavia.mticket.response.SustainabilityConfigStore
import de.rendavia.mticket.response.RouteTimeLabelFormatter as TimeFormatter
import de.rendavia.mticket.response.RegionTimeCallback as TimePickerListener
import de.rendavia.mticket.response.TransitApi
import de.rendavia.mticket.response.ViewBinder
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.buildTitle
import de.rendavia.mticket.response.color
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.enableMarquee
import de.rendavia.mticket.response.format
import de.rendavia.mticket.response.gone
import de.rendavia.mticket.response.goneUnless
import de.rendavia.mticket.response.hideAnimated
import de.rendavia.mticket.response.savedStateWithDefault as instanceState
import de.rendavia.mticket.response.invisible
import de.rendavia.mticket.response.isDisplayed
import de.rendavia.mticket.response.observeLocationUpdates
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.reverseGeocode
import de.rendavia.mticket.response.scheduleRefresh
import de.rendavia.mticket.response.setVisibleIf
import de.rendavia.mticket.response.showAnimated
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.runWhenResumed as showDialog
import de.rendavia.mticket.response.subscribe
import de.rendavia.mticket.response.toColor
import de.rendavia.mticket.response.toLoadFunction
import de.rendavia.mticket.response.updatePadding
import de.rendavia.mticket.response.viewBinding
import de.rendavia.mticket.response.withDefaultAnimations

/**
 * Also listens for results from location search, the time picker, the feedback screens and the
 * accessibility toggle, and turns each into a stateMachine event.
 */
class RouteSearchFragment : BaseScreenFragment(layoutId = R.layout.route_search_fragment_route_search),
    LocationSearchResultListener, TimePickerListener, FeedbackFlowListener, CompoundButton.OnCheckedChangeListener {

    /**
     * This and the other lateinit dependencies must be assigned before onCreate, because the first
     * access to stateMachine there reads region, store and sustainabilityStore.
     */
    lateinit var region: Region

    lateinit var routeSearch: TransitApi

    lateinit var locationProvider: LocationSource

    lateinit var geocodeService: ReverseGeocodeService

    lateinit var feedbackService: FeedbackService

    lateinit var appImageLoader: AppImageLoader

    lateinit var newIntegrationsController: NewIntegrationsController

    lateinit var remoteConfigProvider: AbFlagProvider

    lateinit var router: ActionRegistry

    /**
     * Holds the selected tab and the one-time hint flags (scroll pointer, wheelchair bubble),
     * which this fragment both reads and clears.
     */
    lateinit var store: RouteSearchStore

    lateinit var sustainabilityStore: SustainabilityConfigStore

    /**
     * Passed to scheduleRefresh whenever server time polling is started in handleNetworkChange.
     */
    lateinit var networkStateReceiver: NetworkMonitor

    /**
     * Created in onViewCreated; renderContent and setAdapterMessage need it to exist before the
     * first state emission.
     */
    private lateinit var adapter: RouteSearchResultsDelegate
    /**
     * The active server time refresh, if any; handleNetworkChange disposes it before replacing or
     * stopping it.
     */
    private var networkStateJob: Disposable? = null
    /**
     * One subscription per request of the latest Search effect; all are disposed when a new search
     * starts, so results from an old search stop arriving.
     */
    private var searchJobs: List<Disposable>? = null
    /**
     * Stored in the fragment arguments. newInstance writes it first, and every state emission
     * rewrites it so a recreated fragment rebuilds the same state.
     */
    private var savedState: RouteSearchSavedState by parcelableArgument()
    /**
     * The adapter's own saved state, handed in and out through the restoreState and saveState
     * lambdas so it survives recreation.
     */
    private var adapterState: Parcelable? by instanceState(defaultValue = null)
    /**
     * The last computed bottom padding of the list, kept so onViewCreated can apply it before the
     * prompt or feedback bar has been laid out again.
     */
    private var recyclerViewPaddingBottom: Int? by instanceState(defaultValue = null)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Lazy because it needs context, which only exists once the fragment is attached.
     */
    private val timeFormatter: TimeFormatter by lazy { TimeFormatter(context) }
    private val binding by viewBinding(RouteSearchFragmentRouteSearchBinding::bind)
    /**
     * Built on first access from the argument saved state, the region route config, the stored tab
     * and the optional sustainability items; onCreate makes that first access.
     */
    internal val stateMachine: ViewBinder<RouteSearchState, RouteSearchEvent> by lazy {
        ViewBinder(
            RouteSearchState.fromSavedState(
                savedState,
                region.routeSearchConfig,
                store.selectedTabId,
                sustainabilityStore.sustainabilityConfig?.informationItems
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both analytics observers are bound to the fragment lifecycle, not the view lifecycle, so
        // they keep running while the view is destroyed and recreated.
        stateMachine.observeMapped(RouteSearchState::analyticsKeys) { tabId ->
            Analytics.track(AnalyticsEventFactory.tabShown(tabId))
            onceDisposable {}
        }.disposeOnLifecycleEvent(lifecycle)
        stateMachine.observeMapped(RouteSearchState::analyticsTags) {
            Analytics.track(AnalyticsEventFactory.tabResultsReceived(it.resultIds, it.tabId))
            onceDisposable {}
        }.disposeOnLifecycleEvent(lifecycle)
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here and adding it back in onResume means changes to the toggle
        // while the fragment is not resumed never reach onCheckedChanged.
        binding.accessibilityToggle.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.accessibilityToggle.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any toggle change closes the wheelchair hint bubble if it is still showing, before the
        // change is tracked and dispatched.
        if (binding.bubblePointer.isDisplayed()) {
            binding.bubblePointer.dismiss()
        }
        Analytics.track(AnalyticsEventFactory.accessibilitySwitchToggled(isChecked))
        stateMachine.dispatch(RouteSearchEvent.Done.INSTANCE)
    }

    override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
        // Pops the location search screen off first, so the event is handled with this screen back
        // on top.
        navigator.popTo(RouteSearchFragment::class)
        when (inputType) {
            LocationSearchInput.Type.FROM -> stateMachine.dispatch(RouteSearchEvent.OriginSelected(output))
            LocationSearchInput.Type.TO -> stateMachine.dispatch(RouteSearchEvent.DestinationSelected(output))
            // This screen only opens location search for origin and destination, so any other
            // input type reaching it is treated as an error.
            LocationSearchInput.Type.SET_HOME,
            LocationSearchInput.Type.SET_WORK,
            LocationSearchInput.Type.SET_FAVORITE ->
                throw IllegalStateException("Cannot edit home and work my places or favorites from result screen")
        }
    }

    /**
     * Forwards the picked value as TimePicked, with the flag and time exactly as the picker
     * delivered them.
     */
    override fun onRegionSelected(favorites: Boolean, time: RegionTime) {
        stateMachine.dispatch(RouteSearchEvent.TimePicked(favorites, time))
    }

    override fun onDismissed() {
        stateMachine.dispatch(RouteSearchEvent.Started.INSTANCE)
    }

    /**
     * Called by the feedback screens, which got this fragment as their listener; it pops back to
     * this screen and then reports the dismissal.
     */
    override fun onNavigateBack() {
        navigator.popTo(RouteSearchFragment::class)
        stateMachine.dispatch(FeedbackEvent.Dismissed.INSTANCE)
    }

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.routeSearchScreen()

    /**
     * Setup order matters: the adapter, then the views and listeners, then the first location
     * event, and last the state observer, whose first render needs all of these.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RouteSearchResultsDelegate(
            context = context,
            restoreState = { adapterState },
            saveState = { adapterState = it },
            onTabClick = { tabId ->
                Analytics.track(AnalyticsEventFactory.tabClicked(tabId))
                store.selectedTabId = tabId
                stateMachine.dispatch(RouteSearchEvent.TabTapped(tabId))
            },
            newIntegrationsController = newIntegrationsController,
            loadImage = appImageLoader.toLoadFunction(),
            onRouteClick = { route, resultId, tabId ->
                val disruption = route.disruption?.disruptions?.firstOrNull()
                Analytics.track(AnalyticsEventFactory.routeClicked(route.id, route.buildTitle(), resultId, disruption?.eventId.orEmpty(), DisruptionSeverityColors.trackingValue(disruption?.severity), tabId))
                stateMachine.dispatch(RouteSearchEvent.RouteTapped(route))
            },
            animateToHintTabScroll = { store.showScrollPointer },
            onUserInitiatedTabScroll = { store.showScrollPointer = false },
            onAccessibilityDisclaimerCloseClick = { stateMachine.dispatch(RouteSearchEvent.Back.INSTANCE) },
            selectedTabId = store.selectedTabId,
            onSustainabilityDetailsClick = {
                Analytics.track(AnalyticsEventFactory.sustainabilitySourceTap())
                stateMachine.dispatch(RouteSearchEvent.Opened.INSTANCE)
            })

        binding.run {
            recyclerView.apply {
                // Restores the padding computed by an earlier renderFeedbackPrompt, so the list
                // keeps its bottom inset before the new prompt height is known.
                recyclerViewPaddingBottom?.let { updatePadding(bottom = it) }
                adapter = this@RouteSearchFragment.adapter
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }
            swipeRefreshLayout.setOnRefreshListener {
                // The spinner is cleared at once; the refresh itself is started by the dispatched
                // event, which carries the last known location.
                swipeRefreshLayout.isRefreshing = false
                Analytics.track(AnalyticsEventFactory.pulledToRefresh())
                stateMachine.dispatch(RouteSearchEvent.PulledToRefresh(locationProvider.lastLocation))
            }
            backButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.backClicked())
                navigator.navigateBack()
            }
            enterFromButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.fromClicked())
                stateMachine.dispatch(RouteSearchEvent.OriginTapped.INSTANCE)
            }
            enterToButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.toClicked())
                stateMachine.dispatch(RouteSearchEvent.Cancelled.INSTANCE)
            }
            switchButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.swapClicked())
                stateMachine.dispatch(RouteSearchEvent.SwapTapped.INSTANCE)
            }
            pickTimeButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.timeButtonClicked())
                stateMachine.dispatch(RouteSearchEvent.Reset.INSTANCE)
            }
            feedbackThumbUpButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.feedbackThumbUpClicked())
                stateMachine.dispatch(FeedbackEvent.ThumbTapped(true))
            }
            feedbackThumbDownButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.feedbackThumbDownClicked())
                stateMachine.dispatch(FeedbackEvent.ThumbTapped(false))
            }
            fromText.enableMarquee()
            toText.enableMarquee()
            swipeRefreshLayout.apply {
                // Leave room for the tab bar when tabs are shown
                setProgressViewEndTarget(
                    false,
                    progressCircleDiameter + dpToPx(if (stateMachine.state.toResultParams().tabs != null) 28 else 7)
                )
            }
        }

        // Sends the current position right away, so the state has a location even if no update
        // ever arrives; later updates are sent the same way until the view is destroyed.
        stateMachine.dispatch(RouteSearchEvent.LocationUpdated(locationProvider.latLng))
        locationProvider.observeLocationUpdates {
            stateMachine.dispatch(RouteSearchEvent.LocationUpdated(locationProvider.latLng))
        }.disposeOnOwnerEvent(viewLifecycleOwner)

        stateMachine.observeState { previousState, state ->
            savedState = state.toSavedState()
            renderContent(binding, state.toResultParams())
            handleLocationChange(previousState, state)
            handleNetworkChange(previousState, state)
            handleNavigationEvent(state.effect)
            handleFeedbackEvent(state.feedbackDisplay)
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Receives the view-level state from toResultParams and fills the header fields and the
     * results list.
     */
    private fun renderContent(binding: RouteSearchFragmentRouteSearchBinding, state: RouteSearchViewState) {
        with(binding) {
            accessibilityContainer.goneUnless(state.isAccessibilityTabsEnabled)
            // The wheelchair bubble is set up only while the store flag is set and the
            // accessibility tabs are on. Dragging the list dismisses it, and closing it clears the
            // flag, so it will not appear again.
            if (store.showWheelchairBubble && state.isAccessibilityTabsEnabled) {
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            bubblePointer.dismiss()
                        }
                    }
                })
                bubblePointer.setOnCloseListener(object : BubblePointer.OnCloseListener {
                    override fun onClose() {
                        store.showWheelchairBubble = false
                    }
                })
                bubblePointer.setTitleAndSubtitle(R.string.ROUTE_SEARCH_WHEELCHAIR_BUBBLE_TITLE,
                    R.string.ROUTE_SEARCH_WHEELCHAIR_BUBBLE_MESSAGE)
                bubblePointer.show(accessibilitySwitchText, true)
            }
            // The label reflects both the chosen time and whether it is an arrival or a departure
            // time.
            pickTimeButton.text = timeFormatter.formatTimeLabel(state.timeIsArrival, state.time)
            fromText.text = state.from?.format(context).orEmpty()
            // Empty fields fall back to the hint for the content description, so screen readers
            // still announce something.
            enterFromButton.contentDescription = fromText.text.ifEmpty { fromText.hint }
            toText.text = state.to?.format(context).orEmpty()
            enterToButton.contentDescription = toText.text.ifEmpty { toText.hint }

            // Message content shows the large illustrated empty state, Progress shows plain text,
            // and only Routes content fills the results and renders the bottom prompt.
            when (val content = state.content) {
                is RouteSearchContent.Message -> setAdapterMessage(state, content.messageRes, alert = true)
                is RouteSearchContent.Progress -> setAdapterMessage(state, content.messageRes)
                is RouteSearchContent.Routes -> {
                    adapter.showResults(state.tabs, content)
                    renderFeedbackPrompt(promptContainer, content.prompt)
                }
            }
        }
    }

    /**
     * An alert uses the large illustration item with only the message set; otherwise a plain body
     * item with the message is used. Either way the current tabs are kept.
     */
    private fun setAdapterMessage(state: RouteSearchViewState, @StringRes message: Int, alert: Boolean = false) {
        adapter.showEmptyState(
            state.tabs,
            if (alert) EmptyStateItem(null, IllustrationSize.LARGE, null, message) else MessageItem(message))
    }

    /**
     * Each handled effect starts its side effect and then dispatches Retry; a null or unknown
     * effect does nothing.
     */
    private fun handleNavigationEvent(event: NavigationEvent?) {
        when (event) {
            is NavigationEvent.Search -> {
                searchJobs?.forEach(Disposable::dispose)
                // Starts one request per entry of the effect, all sharing the same search id. The
                // flags are sent as key:value pairs joined by commas, so the pairs (k1, v1) and
                // (k2, v2) become "k1:v1,k2:v2". Each response is dispatched with its request's
                // criteriaTag, so every result can be matched to its request.
                searchJobs = event.requests.map { request ->
                    routeSearch.searchRoutes(
                        event.searchId,
                        request.start.lat,
                        request.start.lng,
                        request.startName,
                        request.end.lat,
                        request.end.lng,
                        request.endName,
                        request.time,
                        request.isTimeArrival,
                        remoteConfigProvider.getAllAbFlags("AB_")
                            .toList()
                            .joinToString(",") { (key, value) -> "$key:$value" },
                        request.criteriaTag
                    ).subscribe { response ->
                        stateMachine.dispatch(RouteSearchEvent.ResultFetched(request.criteriaTag, response))
                    }.disposeOnOwnerEvent(viewLifecycleOwner)
                }
                stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
            }
            is NavigationEvent.RouteSelected -> {
                navigator.navigateToFragment(RouteDetailsFragment.create(event.route, event.context))
                stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
            }
            is NavigationEvent.ShowLocationSearch -> {
                // Location search is opened only once the fragment is resumed. It gets this
                // fragment as its result listener, so the result comes back through
                // onLocationSearchResult.
                showDialog {
                    navigator.navigate(RsLocationSearchFragment.newInstance(this, event.input))
                        .withDefaultAnimations()
                        .build()
                        .execute()
                }
                stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
            }
            is NavigationEvent.ShowTimePicker -> {
                // The time picker reports back through onRegionSelected and onDismissed on this
                // fragment.
                RouteSearchTimePickerModal.newInstance(event.timeIsArrival, event.time).showNowIfSafe(childFragmentManager)
                stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
            }
            is NavigationEvent.ShowDisruption -> {
                // Disruption details are handed to the router as an external call, together with
                // the child fragment manager.
                router.handleExternalCall(ExternalCall.ShowDisruption(event.disruption, childFragmentManager))
                stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
            }
            is NavigationEvent.ShowSustainabilityDetails -> {
                SustainabilitySourceModal.newInstance(event.details)
                    .showNowIfSafe(childFragmentManager)
                stateMachine.dispatch(RouteSearchEvent.Retry.INSTANCE)
            }
            else -> {}
        }
    }

    /**
     * Like handleNavigationEvent, each handled feedback effect starts its work and then dispatches
     * Closed; a null or unknown effect returns without dispatching.
     */
    private fun handleFeedbackEvent(event: FeedbackEffect?) {
        when (event) {
            is FeedbackEffect.SendRating -> {
                // This rating subscription is not tied to the view lifecycle, unlike the config
                // request below it.
                feedbackService.rate(RoutesFeedbackRateRequest(event.resultId, event.positive)).subscribe { response ->
                    stateMachine.dispatch(FeedbackEvent.RatingSent(response))
                }
                stateMachine.dispatch(FeedbackEvent.Closed.INSTANCE)
            }
            is FeedbackEffect.FetchConfig -> {
                feedbackService.config().subscribe { feedbackConfig ->
                    stateMachine.dispatch(FeedbackEvent.FeedbackConfigFetched(feedbackConfig))
                }.disposeOnOwnerEvent(viewLifecycleOwner)
                stateMachine.dispatch(FeedbackEvent.Closed.INSTANCE)
            }
            is FeedbackEffect.ShowCategories -> {
                // Gets this fragment as its listener, so leaving the feedback screens returns
                // through onNavigateBack.
                navigator.navigate(FeedbackCategoriesFragment.newInstance(this, event.routesResultId, event.feedbackEntryId, event.config))
                    .withDefaultAnimations()
                    .build()
                    .execute()
                stateMachine.dispatch(FeedbackEvent.Closed.INSTANCE)
            }
            is FeedbackEffect.ShowComment -> {
                navigator.navigate(FeedbackCommentFragment.newInstance(this, event.routesResultId, event.feedbackEntryId))
                    .withDefaultAnimations()
                    .build()
                    .execute()
                stateMachine.dispatch(FeedbackEvent.Closed.INSTANCE)
            }
            is FeedbackEffect.Delay -> {
                // The Submitted event fires after delayMillis even if the view is destroyed first,
                // since this task is not disposed with the view.
                Handler(Looper.getMainLooper()).postDelayedTask(event.delayMillis) {
                    stateMachine.dispatch(FeedbackEvent.Submitted.INSTANCE)
                }
                stateMachine.dispatch(FeedbackEvent.Closed.INSTANCE)
            }
            else -> return
        }
    }

    /**
     * A reverse geocode starts only when the requested point is non-null and differs from the
     * previous state's. For example, the same point in two emissions in a row triggers one lookup,
     * and a null previous state counts as a change.
     */
    private fun handleLocationChange(previousState: RouteSearchState?, state: RouteSearchState) {
        val from = state.reverseGeocodeFrom
        if (from != null && previousState?.reverseGeocodeFrom != from) {
            reverseGeocode(from)
        }
        val to = state.reverseGeocodeTo
        if (to != null && previousState?.reverseGeocodeTo != to) {
            reverseGeocode(to)
        }
    }

    private fun handleNetworkChange(previousState: RouteSearchState?, state: RouteSearchState) {
        // Acts only when hasSearchTime flips; a null previous state counts as a change,
        // so the first emission with updates enabled starts refreshing.
        if (previousState?.hasSearchTime == state.hasSearchTime) {
            return
        }
        // Any running refresh is disposed first, so turning hasSearchTime off stops polling and
        // turning it on never leaves two pollers running.
        networkStateJob?.dispose()
        if (state.hasSearchTime) {
            // Repeatedly loads the server time with the network monitor and dispatches each
            // response together with the region's time zone.
            networkStateJob = mainHandler.scheduleRefresh(networkStateReceiver, load = { routeSearch.serverTime() }) { response ->
                stateMachine.dispatch(RouteSearchEvent.ServerTimeUpdated(response, region.timeZone))
            }.disposeOnOwnerEvent(viewLifecycleOwner)
        }
    }

    /**
     * The result is dispatched together with the requested location, so the state can tell which
     * of its points the name belongs to.
     */
    private fun reverseGeocode(location: LatLng) {
        geocodeService.reverseGeocode(location)
            .subscribe { result -> stateMachine.dispatch(RouteSearchEvent.ReverseGeocodeFetched(result, location)) }
            .disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Ends in one of three layouts: the refresh prompt, the feedback bar, or neither. The list's
     * bottom padding is then sized to whichever is showing, so the last route is not covered.
     */
    private fun renderFeedbackPrompt(promptBinding: PromptContainerBinding, state: PromptState) {
        var hasFeedback = false
        val hasPrompt = when (state) {
            // The idle state shows the results-may-be-outdated prompt, and the empty state shows
            // the cannot-detect-location prompt; both use the refresh icon.
            PromptState.IdleState.INSTANCE -> {
                showPrompt(promptBinding, PromptItem(
                    context.getString(R.string.ROUTE_SEARCH_PULL_TO_REFRESH),
                    context.getString(R.string.ROUTE_SEARCH_RESULTS_MAY_BE_OUT_OF_DATE),
                    R.drawable.other_refresh, ::onOutdatedPromptClick))
                true
            }
            PromptState.EmptyState2.INSTANCE -> {
                showPrompt(promptBinding, PromptItem(
                    context.getString(R.string.ROUTE_SEARCH_ENTER_LOCATION_MANUALLY_OR_TRY_REFRESHING),
                    context.getString(R.string.ROUTE_SEARCH_CAN_NOT_DETECT_LOCATION),
                    R.drawable.other_refresh, ::onEnterLocationPromptClick))
                true
            }
            is PromptState.FeedbackState -> {
                // The feedback bar is rendered on the fragment's own binding, not on
                // promptBinding, and it counts as shown for any state except HIDDEN.
                binding.applyFeedbackState(state.ui)
                hasFeedback = state.ui != RatingPromptState.HIDDEN
                false
            }
            else -> false
        }

        if (hasPrompt) {
            promptBinding.promptContainer.showAnimated()
            binding.feedbackContainer.hideAnimated()
            // Padding is measured after layout so the real prompt height is known. For example, a
            // prompt 120 px tall gives a padding of 120 px plus dp(9).
            promptBinding.promptContainer.afterLayout {
                val paddingBottom = height + dp(9)
                recyclerViewPaddingBottom = paddingBottom
                binding.recyclerView.updatePadding(bottom = paddingBottom)
            }.disposeOnOwnerEvent(viewLifecycleOwner)
        } else {
            promptBinding.promptContainer.hideAnimated()
            if (hasFeedback) {
                binding.feedbackContainer.showAnimated()
            } else {
                binding.feedbackContainer.hideAnimated()
            }
            binding.feedbackContainer.afterLayout {
                // With the feedback bar shown the padding is its height plus dp(9); with nothing
                // shown only dp(9) is kept below the list.
                val paddingBottom = if (hasFeedback) height + dp(9) else dp(9)
                recyclerViewPaddingBottom = paddingBottom
                binding.recyclerView.updatePadding(bottom = paddingBottom)
            }.disposeOnOwnerEvent(viewLifecycleOwner)
        }
    }

    /**
     * Gratitude shows a centered thank-you on the primary color with no buttons. The other two
     * handled states show the prompt text aligned to top and start, and any other state leaves the
     * views unchanged.
     */
    private fun RouteSearchFragmentRouteSearchBinding.applyFeedbackState(state: RatingPromptState) {
        when (state) {
            RatingPromptState.SHOWING_GRATITUDE -> {
                feedbackContainer.color = context.color(R.color.primary2)
                feedbackText.setText(R.string.ROUTE_SEARCH_FEEDBACK_THANKS)
                feedbackText.setTextColor(context.color(R.color.light1))
                (feedbackText.layoutParams as? CellLayoutV2.LayoutParams)?.gravity = Gravity.CENTER
                feedbackThumbUpButton.gone()
                feedbackThumbDownButton.gone()
                feedbackProgress.gone()
            }
            RatingPromptState.UNRATED, RatingPromptState.IN_PROGRESS -> {
                feedbackContainer.color = context.color(R.color.background1)
                feedbackText.setText(R.string.ROUTE_SEARCH_FEEDBACK_PROMPT)
                feedbackText.setTextColor(context.color(R.color.primary2))
                (feedbackText.layoutParams as? CellLayoutV2.LayoutParams)?.gravity = Gravity.TOP or Gravity.START
                // The thumbs are visible only while UNRATED; in IN_PROGRESS the lambda calls
                // invisible() on them and the progress view is shown instead.
                feedbackThumbUpButton.setVisibleIf(state == RatingPromptState.UNRATED) { invisible() }
                feedbackThumbDownButton.setVisibleIf(state == RatingPromptState.UNRATED) { invisible() }
                feedbackProgress.goneUnless(state == RatingPromptState.IN_PROGRESS)
            }
            else -> {}
        }
    }

    /**
     * A new binder is created for each call and bound to the given item.
     */
    private fun showPrompt(binding: PromptContainerBinding, item: PromptItem) {
        PromptBinder(binding).bind(item)
    }

    /**
     * This and onEnterLocationPromptClick dispatch the same event with the last known location;
     * they differ only in the analytics event they track.
     */
    private fun onOutdatedPromptClick() {
        Analytics.track(AnalyticsEventFactory.outdatedPromptClicked())
        stateMachine.dispatch(RouteSearchEvent.RefreshPromptTapped(locationProvider.lastLocation))
    }

    private fun onEnterLocationPromptClick() {
        Analytics.track(AnalyticsEventFactory.enterLocationPromptClicked())
        stateMachine.dispatch(RouteSearchEvent.RefreshPromptTapped(locationProvider.lastLocation))
    }

    companion object Factory {

        /**
         * Only the waypoints are set here, through the argument-backed savedState; the lateinit
         * dependencies still have to be provided before onCreate.
         */
        fun newInstance(from: RouteWaypoint?, to: RouteWaypoint?) = RouteSearchFragment().apply {
            savedState = RouteSearchSavedState(
                from = from,
                to = to)
        }
    }
}
