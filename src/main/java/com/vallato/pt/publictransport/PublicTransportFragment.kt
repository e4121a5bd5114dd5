/*
 * Shows a list of nearby stops and their departures in a bottom sheet over a map, with a row of
 * transport filters above it. All input goes through one StateStore: taps, map moves, layout
 * passes and poll results are dispatched as StopListEvent, and observers draw the list, the
 * filters and one-off map effects from each new PublicTransportState. While resumed, nearby stops
 * are polled again whenever the request built from the state changes. Map controllers exist only
 * between the map being added and disposed, and filter enabled states are saved per subregion
 * after every state change.
 */
package com.vallato.pt.publictransport

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.FilterItem
import com.vallato.core.model.ProviderWithTracks
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.map.model.MapCameraState
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.search.SearchFragment
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.ui.atom.IconV2
import com.vallato.ui.molecule.CellLayoutV2
import com.vallato.ui.molecule.NavigationEmpty
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.DefaultScreenStyle
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.EmptyStateContent
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.ErrorMessageWithAction as EmptyStateMessage
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.FilterAdapter
import de.rendavia.mticket.response.FilterPreferenceStore
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.GeocodeApi
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapAction
import de.rendavia.mticket.response.MapController as MapBinding
import de.rendavia.mticket.response.CityMapCamera as MapCameraController
import de.rendavia.mticket.response.MapReticleController
import de.rendavia.mticket.response.NearbyStopsAdapter
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.PublicTransportState
import de.rendavia.mticket.response.StateStore
import de.rendavia.mticket.response.StopListEvent
import de.rendavia.mticket.response.TransitMapController
import de.rendavia.mticket.response.ListUiState as UiState
import com.vallato.pt.publictransport.TransportDataState
import de.rendavia.mticket.response.addItemSpacing
import de.rendavia.mticket.response.applyPadding
import de.rendavia.mticket.response.asCommand
import de.rendavia.mticket.response.bindMapToSheet
import de.rendavia.mticket.response.ListReplacer.applyDisabledFilters as createPtFilterItemStates
import de.rendavia.mticket.response.disposeOnNavigation
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.observeLayout
import de.rendavia.mticket.response.nullableParcelableArgument as parcelableArgument
import de.rendavia.mticket.response.parcelableListArgument
import de.rendavia.mticket.response.pollWhenConnected
import de.rendavia.mticket.response.requiredStringArgument
import de.rendavia.mticket.response.getScreenWidth
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.setVisibleIf
import de.rendavia.mticket.response.ListReplacer.putFilters as storePtFilterItemStates
import de.rendavia.mticket.response.textSizeScale
import de.rendavia.mticket.response.toImageViewLoader
import kotlin.math.max

class PublicTransportFragment : BaseScreenFragment(
    DefaultScreenStyle,
    layoutId = R.layout.pt_fragment_public_transport,
) {

    /**
     * These lateinit collaborators are read in onViewCreated, onResume and the lazy state store,
     * so they must be assigned before the view is created.
     */
    lateinit var christmasIcons: ChristmasIcons
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var ptService: GeocodeApi
    lateinit var cityManager: CityManager
    lateinit var mapBinding: MapBinding<Any>
    lateinit var locationProvider: LocationSource
    lateinit var ptFilterStore: FilterPreferenceStore
    lateinit var reticleBinding: MapReticleController
    lateinit var localeProvider: LocaleProvider2
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var appImageLoader: AppImageLoader

    lateinit var networkStateReceiver: NetworkMonitor

    /**
     * Holds the poll for the current nearby-stops request; onResume disposes it and replaces it
     * when the request changes.
     */
    private var nearbyStopsSubscription: Disposable? = null

    private lateinit var filterAdapter: FilterAdapter
    private lateinit var departureAdapter: NearbyStopsAdapter
    /**
     * Stays null until the map has been added, so map filtering in onResume is skipped before
     * that.
     */
    private var transitMapController: TransitMapController? = null

    /**
     * A plain field, not an argument, so it is held only by the instance that newInstance
     * configured; it is passed on to TransitMapController.
     */
    private var providersWithTracks: List<ProviderWithTracks>? = null
    /**
     * Backed by a fragment argument, so the value is read back from the arguments rather than kept
     * as a plain field.
     */
    private var screenName: String by requiredStringArgument()

    /**
     * The filter list loaded from the arguments, merged with the saved disabled ids when the store
     * is first built.
     */
    private var filterItems: List<FilterItem> by parcelableListArgument()

    private var subregionId: String? by nullableStringArgument()

    /**
     * Also rewritten by the state observer whenever the camera state changes, so the argument
     * follows the latest camera.
     */
    private var initialMapCameraState: MapCameraState? by parcelableArgument()

    /**
     * Main-thread handler that pollWhenConnected uses to schedule the repeated nearby-stop
     * requests.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built lazily on first access, so filterItems, subregionId, ptFilterStore and
     * initialMapCameraState must already be set then. Saved disabled filter ids are looked up
     * under subregionId, or under "default" when it is null.
     */
    val stateStore: StateStore<PublicTransportState, StopListEvent> by lazy {
        StateStore(
            initialState = PublicTransportState(
                null, false, createPtFilterItemStates(
                    ptFilterStore.ptDisabledFilterIdsBySubregionId,
                    filterItems,
                    subregionId ?: "default",
                ),
                initialMapCameraState, false, false, null, 115, null,
            )
        )
    }

    /**
     * Screen event sent by the base screen for analytics.
     */
    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.publicTransportScreen()

    /**
     * Starts a fresh observation on every resume, and it is disposed on pause. This means
     * nearby-stop polling runs only while the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        stateStore.observeState { prevState, state ->
            if (prevState?.buildNearbyStopsRequest() != state.buildNearbyStopsRequest()) {
                // The old poll is disposed first so that two requests never poll side by side.
                // When the new request is null, the field is left null.
                nearbyStopsSubscription?.dispose()
                nearbyStopsSubscription = state.buildNearbyStopsRequest()?.let { filter ->
                    mainHandler.pollWhenConnected(
                        networkStateReceiver,
                        request = { ptService.fetchNearby(filter.copy(userCoordinate = locationProvider.getLatLng())) },
                        onResult = { stateStore.dispatch(StopListEvent.ListUpdated(it)) },
                    ).disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
                }
                // Limits the map's transport layer to the request's transport ids; skipped while
                // transitMapController is still null.
                state.buildNearbyStopsRequest()?.let { transitMapController?.filterTransports(it.transportIds) }
            }
        }.disposeOnLifecycleEvent(lifecycle, Lifecycle.Event.ON_PAUSE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The search icon variant is picked from the seasonal remote flag when the view is
        // created.
        view.findViewById<IconV2>(R.id.header_search).setImageResource(if (christmasIcons.enabled()) R.drawable.christmas_pt_flow_search_36 else R.drawable.pt_flow_search_36)
        view.findViewById<NavigationEmpty>(R.id.navigation_back).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.backTapped())
            navigator.back()
        }
        view.findViewById<TextView>(R.id.header_title).text = screenName
        view.findViewById<IconV2>(R.id.header_search).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.searchTapped())
            // Dispatches the same Empty event as the search action in the empty-results state
            // further down.
            stateStore.dispatch(StopListEvent.Empty.INSTANCE)
        }

        // Computed once per view; at any font scale other than NORMAL, the title-inset and
        // back-button fade in onSlide are skipped.
        val showBearingIcon = context.textSizeScale == FontScale.NORMAL
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            layoutManager = object : LinearLayoutManager(this@PublicTransportFragment.context) {
                // Predictive item animations are turned off for this list.
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
        }

        // Captured by the map callbacks and the state observer. It is null before the map is added
        // and after it is disposed, so camera effects do nothing then.
        var mapCameraController: MapCameraController? = null
        bindMapToSheet(
            view.findViewById<View>(R.id.bottom_sheet),
            mapBinding,
            onSlide = { slideOffset, _ ->
                if (showBearingIcon) {
                    // Shift the title as the back button inset collapses with the sheet
                    val titleInset = view.findViewById<NavigationEmpty>(R.id.navigation_back).contentInsetStart * slideOffset
                    // Example: with a back-button inset of 72 px, slideOffset 0.5 and a container
                    // start padding of 16 px, the padding is 36 − 16 = 20 px. At slideOffset 0 the
                    // value is −16, which max clamps to 0.
                    val titleStartPadding = max(
                        0,
                        (titleInset - view.findViewById<CellLayoutV2>(R.id.header_text_container).paddingStart).toInt(),
                    )
                    view.findViewById<View>(R.id.header_title).applyPadding(titleStartPadding)
                    // The back-button background fades as the sheet slides: fully opaque at offset
                    // 0 and transparent at 1. The drag handle and map prompt below fade the same
                    // way.
                    view.findViewById<NavigationEmpty>(R.id.navigation_back).setBackgroundAlpha(1f - slideOffset)
                }
                view.findViewById<ImageView>(R.id.layout_drag).alpha = 1f - slideOffset
                view.findViewById<CardView>(R.id.map_prompt_container).alpha = 1f - slideOffset
            },
        ).disposeOnOwnerEvent(viewLifecycleOwner)
        // Runs once a map view exists; add returns the object it is given, which is how the
        // controllers end up stored.
        mapBinding.addMap { mapView ->
            mapCameraController = add(MapCameraController(mapView, cityManager.cities, cityManager.currentCity))
            transitMapController = add(
                TransitMapController(
                    context,
                    mapView,
                    ptService,
                    networkStateReceiver,
                    annotationManager,
                    mapBinding,
                    providersWithTracks,
                )
            )

            // Each layout pass of the bottom sheet is reported to the store as BottomSheetLaidOut.
            add(view.findViewById<FrameLayout>(R.id.bottom_sheet).observeLayout {
                stateStore.dispatch(StopListEvent.BottomSheetLaidOut.INSTANCE)
            })
            add(bearingAnnotationBinding.bind(mapView))
            // The reticle reports the map center and zoom when a move ends; these become
            // MapMoveEnd events.
            add(
                reticleBinding.createReticle(
                    mapView,
                    view,
                    view.findViewById<View>(R.id.reticle),
                ) { center, zoom ->
                    stateStore.dispatch(StopListEvent.MapMoveEnd(center, zoom))
                }
            )
            // On dispose the filter hint is no longer shown on later visits.
            onDispose {
                ptFilterStore.shouldShowFilterHint = false
                // Cleared so that later camera effects in the observer become no-ops instead of
                // driving a disposed map.
                mapCameraController = null
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner).disposeOnNavigation(navigator)

        // Must run before the state observer below, because that observer uses the lateinit
        // filterAdapter on its first emission.
        filterAdapterSetup()
        // Each click callback first tracks its analytics event and then dispatches the matching
        // event; navigation itself happens later through the state's effect.
        departureAdapter = NearbyStopsAdapter(
            view.findViewById<ViewGroup>(R.id.recycler_view),
            appImageLoader,
            localeProvider.currentLocale,
            onDepartureClick = { stopWithSchedules, clickedSchedule, track ->
                Analytics.track(
                    AnalyticsEventFactory.departureTapped(
                        stopWithSchedules.stop.id,
                        clickedSchedule.id,
                        track.id,
                    )
                )
                stateStore.dispatch(StopListEvent.OnDepartureTapped(stopWithSchedules, clickedSchedule))
            },
            onStopClick = { stopWithSchedules ->
                Analytics.track(AnalyticsEventFactory.stopTapped(stopWithSchedules.stop.id))
                stateStore.dispatch(StopListEvent.OnStopTapped(stopWithSchedules))
            },
            onShowInactiveStopsClick = {
                Analytics.track(AnalyticsEventFactory.retryTapped())
                stateStore.dispatch(StopListEvent.Retry.INSTANCE)
            },
        )
        // The adapter is attached only after construction, so the recycler view has no adapter
        // until this point.
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = departureAdapter

        // Runs for every emitted state for as long as the view exists. Filters are redrawn and
        // saved on every emission, while the list and camera argument are updated only when their
        // part of the state changed.
        stateStore.observeState { prevState, state ->
            filterAdapter.submitFilterItems(state.filtersList)
            // A single filter is hidden: the row shows only when there are at least two filters.
            view.findViewById<View>(R.id.filter_recycler_view).setVisibleIf(state.filtersList.size > 1)

            // Copies the saved map, writes this subregion's disabled ids into the copy and assigns
            // the whole map back. The store's property therefore receives a new map rather than
            // being changed in place.
            ptFilterStore.ptDisabledFilterIdsBySubregionId =
                ptFilterStore.ptDisabledFilterIdsBySubregionId.toMutableMap().apply {
                    storePtFilterItemStates(this, state.filtersList, subregionId)
                }

            if (prevState?.mapCameraState != state.mapCameraState) {
                initialMapCameraState = state.mapCameraState
            }

            if (prevState?.ui != state.ui) {
                when (val uiState = state.ui) {
                    is UiState.Loaded -> {
                        // Tracks the event only when the analytics value differs from the previous
                        // Loaded state. If the previous state was Idle or Failed, the cast yields
                        // null, the values differ and the event is sent.
                        if ((prevState?.ui as? UiState.Loaded)?.analyticsValue != uiState.analyticsValue) {
                            Analytics.track(AnalyticsEventFactory.nearbyStopsLoaded(uiState.analyticsValue))
                        }
                        // Example of the enabled ids: with filter A enabled holding transports [1,
                        // 2] and filter B disabled holding [3], the list gets [1, 2]. The loading
                        // flag of the Loaded state is passed as showInActive.
                        departureAdapter.submitStops(
                            columnSize = context.getScreenWidth(),
                            stops = uiState.stopsWithSchedules,
                            userLocation = locationProvider.getLatLng(),
                            enabledTransportIds = state.filtersList
                                .filter { it.isEnabled }
                                .flatMap { it.filterItem.transportsIds },
                            showInActive = uiState.loading,
                        )
                        // Reported after every list submission triggered by a change in the UI
                        // state.
                        stateStore.dispatch(StopListEvent.DeparturesShown.INSTANCE)
                    }
                    // Idle shows the loading placeholder, with the list header and footer hidden.
                    UiState.Idle.INSTANCE -> {
                        departureAdapter.setEmpty(
                            EmptyStateContent(EmptyStateLoading(), showHeader = false, showFooter = false)
                        )
                    }
                    is UiState.Failed -> {
                        departureAdapter.setEmpty(
                            when (uiState.error) {
                                // A network error shows the generic message while a connection
                                // exists, and the no-internet message otherwise.
                                TransportDataState.Network -> EmptyStateContent(
                                    if (networkStateReceiver.isConnected) ErrorMessages.GENERIC else ErrorMessages.NO_INTERNET,
                                    showHeader = false,
                                    showFooter = false,
                                )
                                // An empty result offers a search action that tracks and
                                // dispatches exactly like the header search icon.
                                TransportDataState.Empty -> EmptyStateContent(
                                    EmptyStateMessage(
                                        R.string.NEARBY_STOPS_EMPTY,
                                        R.string.NEARBY_STOPS_EMPTY_SEARCH_ACTION,
                                        {
                                            Analytics.track(AnalyticsEventFactory.searchTapped())
                                            stateStore.dispatch(StopListEvent.Empty.INSTANCE)
                                        },
                                    ),
                                    showHeader = false,
                                    showFooter = false,
                                )
                            }
                        )
                    }
                }
            }

            // Effects are not compared with prevState, so each handled branch dispatches Dismissed
            // after acting. If the effect were still present on a later emission, it would be
            // handled again.
            when (val action = state.effect) {
                is MapAction.TrackFilterItem -> {
                    Analytics.track(AnalyticsEventFactory.mapLayersShown(action.enabledFilterIds))
                    stateStore.dispatch(StopListEvent.Dismissed.INSTANCE)
                }
                is MapAction.NavigateToNearbyStopDepartures -> {
                    // The departures screen receives the current filter-hint flag, which becomes
                    // false once the map in this screen is disposed.
                    navigator.navigateTo(
                        NearbyStopDeparturesFragment.newInstance(
                            action.stopWithSchedules,
                            shouldShowFilterHint = ptFilterStore.shouldShowFilterHint,
                            schedule = action.clickedSchedule,
                        )
                    ).execute()
                    stateStore.dispatch(StopListEvent.Dismissed.INSTANCE)
                }
                is MapAction.OpenSearch -> {
                    // Opens search scoped to this screen's subregion, which may be null.
                    navigator.screenTransaction(
                        SearchFragment.createWithDefaults(
                            false,
                            R.string.INFO_SEARCH_SCREEN_INPUT_HINT,
                            false,
                            subregionId = subregionId,
                        )
                    ).asCommand().execute()
                    stateStore.dispatch(StopListEvent.Dismissed.INSTANCE)
                }
                is MapAction.Refreshed -> {
                    // The prompt fades in over 500 ms, stays shown for 2.5 s, fades out over 500
                    // ms and is then set gone, about 3.5 s in all.
                    view.findViewById<CardView>(R.id.map_prompt_container).apply {
                        alpha = 0f
                        setVisible()
                        // Fade the prompt in, keep it shown for a while, then fade it out again
                        animate()
                            .setDuration(500L)
                            .alpha(1f)
                            .withEndAction {
                                animate()
                                    ?.setStartDelay(2500L)
                                    ?.setDuration(500L)
                                    ?.alpha(0f)
                                    ?.withEndAction { setGone() }
                            }
                    }
                    stateStore.dispatch(StopListEvent.Dismissed.INSTANCE)
                }
                is MapAction.AnimateMapCameraToState -> {
                    // Does nothing when no map is present, but Dismissed is still dispatched.
                    mapCameraController?.animateToCameraState(action.state)
                    stateStore.dispatch(StopListEvent.Dismissed.INSTANCE)
                }
                is MapAction.ResetCamera -> {
                    mapCameraController?.resetToInitialCamera()
                    stateStore.dispatch(StopListEvent.Dismissed.INSTANCE)
                }
                else -> Unit
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Uses requireView, so it can only be called once the view exists, as it is from
     * onViewCreated.
     */
    private fun filterAdapterSetup() {
        // Spaces the filter chips 2 dp apart.
        requireView().findViewById<RecyclerView>(R.id.filter_recycler_view).addItemSpacing(context, 0, dpToPx(2))
        // With no item animator, changes from resubmitting filters on each state are applied
        // without animation.
        requireView().findViewById<RecyclerView>(R.id.filter_recycler_view).itemAnimator = null
        // The hint flag is read once here, so a later change to it does not reach this adapter.
        // Selecting a filter only dispatches FilterItemSelected; the resulting state drives the
        // redraw.
        filterAdapter = FilterAdapter(
            context,
            ptFilterStore.shouldShowFilterHint,
            { ptFilterItem ->
                stateStore.dispatch(StopListEvent.FilterItemSelected(ptFilterItem))
            },
            appImageLoader.toImageViewLoader(),
        )
        requireView().findViewById<RecyclerView>(R.id.filter_recycler_view).adapter = filterAdapter
    }

    companion object {

        /**
         * Every value except providersWithTracks is written into fragment arguments, while
         * providersWithTracks is kept only in a field of this instance.
         */
        fun newInstance(
            screenName: String,
            filterItems: List<FilterItem>,
            subregionId: String?,
            providersWithTracks: List<ProviderWithTracks>?,
            initialMapCameraState: MapCameraState?,
        ): PublicTransportFragment = PublicTransportFragment().apply {
            this.screenName = screenName
            this.filterItems = filterItems
            this.subregionId = subregionId
            this.providersWithTracks = providersWithTracks
            this.initialMapCameraState = initialMapCameraState
        }
    }
}
