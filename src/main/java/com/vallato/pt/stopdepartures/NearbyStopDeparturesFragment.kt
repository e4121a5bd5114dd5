/*
 * Shows one stop's departures in a bottom sheet over a map, with transport filter chips and two
 * pager tabs for upcoming departures and timetables. The arguments set in newInstance seed a
 * lazily built state machine. Location updates, map readiness, camera moves, filter taps and
 * inline back clicks become NearbyEvents dispatched to it. One observeState callback applies each
 * new state to the filter list, map and walk prompt, and runs any pending effect. Map-bound
 * helpers exist only after the map callback runs, so state handling calls them null-safely, and
 * location updates flow only between onResume and onPause.
 */
package com.vallato.pt.stopdepartures

import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.vallato.analytics.Analytics
import com.vallato.anchorbottomsheetbehavior.bindBottomSheet
import com.vallato.core.model.LatLng
import com.vallato.core.model.Schedule
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.times.TimesContext
import com.vallato.pt.times.TimesFragment
import com.vallato.pt.trip.TripFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.CityMapCamera as CityBoundsLayer
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.TransitService as Departures
import de.rendavia.mticket.response.Directions
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.IndexCallback
import com.vallato.core.state.StateMachine as Holder
import de.rendavia.mticket.response.LocationSourceProvider
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.MapBottomSheetBinder
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapCameraController as MapLayer
import de.rendavia.mticket.response.NearbyEffect
import de.rendavia.mticket.response.NearbyEvent
import de.rendavia.mticket.response.NearbyStopDeparturesState
import de.rendavia.mticket.response.NetworkStateReceiver
import de.rendavia.mticket.response.PtStopFilterItem
import de.rendavia.mticket.response.StopFilterAdapter
import de.rendavia.mticket.response.StopMapController
import de.rendavia.mticket.response.EmptyHolder
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.addRecyclerDecorator
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.asyncSubscribe
import de.rendavia.mticket.response.bindTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.fetchWalkPath
import de.rendavia.mticket.response.formatMinutes
import de.rendavia.mticket.response.intProperty
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setInvisible
import de.rendavia.mticket.response.showIf
import de.rendavia.mticket.response.smallIconLoader
import de.rendavia.mticket.response.textSizeScale
import de.rendavia.mticket.response.toDepartureSummaryMapModel
import de.rendavia.mticket.response.visible
import javax.inject.Inject
import kotlin.math.max
import kotlinx.android.synthetic.main.pt_fragment_nearby_stop_departures.*
import de.rendavia.mticket.response.Reducer

/**
 * Acts as the LocationUpdateListener that locationProvider calls while the fragment is resumed.
 */
class NearbyStopDeparturesFragment : BaseScreenFragment(EmptyHolder.INSTANCE, layoutId = R.layout.pt_fragment_nearby_stop_departures),
    LocationUpdateListener {

    @Inject
    lateinit var bearingAnnotationBinding: BearingTracker

    @Inject
    lateinit var departures: Departures

    @Inject
    lateinit var cityManager: CityManager

    @Inject
    lateinit var mapBinding: MapController<Any>

    @Inject
    lateinit var directions: Directions

    @Inject
    lateinit var locationProvider: LocationSourceProvider

    @Inject
    lateinit var annotationManager: AnnotationManager<Any>

    @Inject
    lateinit var appImageLoader: AppImageLoader

    @Inject
    lateinit var networkStateReceiver: NetworkStateReceiver

    /**
     * These four delegates are written only by newInstance and are read back when the state
     * machine and views are built.
     */
    private var stopWithSchedules: StopWithSchedules by argument()
    private var shouldShowFilterHint: Boolean by booleanArgument()
    private var skipTimesFragment: Boolean by booleanArgument()
    private var incomingSchedule: Schedule? by nullableArgument()

    /**
     * Built on first access, so it reads the arguments at that point and must not be touched
     * before newInstance has set them. An incoming schedule becomes the preselected item;
     * otherwise selectedItem is null.
     */
    val stateMachine: Holder<NearbyStopDeparturesState, NearbyEvent> by lazy {
        Holder(
            NearbyStopDeparturesState.Factory(
                selectedItem = incomingSchedule?.let { schedule ->
                    PtStopFilterItem(
                        color = schedule.color,
                        textColor = schedule.textColor,
                        shortName = schedule.name,
                        isSelected = true,
                        transportId = schedule.id
                    )
                },
                stopLocation = stopWithSchedules.stop.location,
                ptStopFilterItems = stopWithSchedules.schedules
                    .map {
                        // Every schedule starts selected; distinctBy keeps the first item per id,
                        // so schedules A, A, B yield two chips.
                        PtStopFilterItem(
                            color = it.color,
                            textColor = it.textColor,
                            shortName = it.name,
                            isSelected = true,
                            transportId = it.id
                        )
                    }
                    .distinctBy { it.id },
                skipTimesFragment = skipTimesFragment)
        )
    }

    // Created together with the map, so it stays null until the map is ready.
    private var stopMapController: StopMapController? = null
    /**
     * Assigned in onViewCreated before observeState is registered, because the state callback uses
     * it.
     */
    private lateinit var filterAdapter: StopFilterAdapter

    /**
     * Ignores the passed Location and reports locationProvider.locationPair() instead.
     */
    override fun onLocationChanged(location: Location) {
        stateMachine(NearbyEvent.LocationChanged(locationProvider.locationPair()))
    }

    override fun onPause() {
        super.onPause()
        // Paired with enable in onResume, so no LocationChanged events arrive while the fragment
        // is paused.
        locationProvider.disable(this)
    }

    override fun onResume() {
        super.onResume()
        locationProvider.enable(this)
    }

    /**
     * The screen event is keyed by the stop id from the arguments.
     */
    override fun getAnalytics(): Analytics.Event =
        AnalyticsEventFactory.stopDeparturesScreen(stopWithSchedules.stop.id)

    /**
     * Fills both the normal and the centered header, because the bottom sheet slide crossfades
     * between them. When direction is null the subtitle text becomes null and visible() is not
     * called, so the subtitles keep their layout visibility.
     */
    private fun updateHeader() {
        title.text = stopWithSchedules.stop.name
        title_centered.text = stopWithSchedules.stop.name
        subtitle.text = stopWithSchedules.stop.direction?.let {
            subtitle.visible()
            getString(R.string.STOP_DIRECTION_TOWARDS, it)
        }
        subtitle_centered.text = stopWithSchedules.stop.direction?.let {
            subtitle_centered.visible()
            getString(R.string.STOP_DIRECTION_TOWARDS, it)
        }
        icon.bindModel(stopWithSchedules.stop.transports.toDepartureSummaryMapModel(), appImageLoader.smallIconLoader)
    }

    /**
     * Wiring runs in this order: bottom sheet, map, header, filters, tabs, pager, and state
     * observation last. This way every view and adapter the state callback touches already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigation_back.setOnClickListener {
            Analytics.track(AnalyticsEventFactory.backClicked())
            navigator.back()
        }

        // The back button's background only fades with the sheet at normal font scale.
        val isNormalFontScale = textSizeScale(context) == FontScale.NORMAL

        // These locals are captured by the slide and map closures. They are null until the map
        // callback assigns them and again after it disposes, so the null-safe calls skip work in
        // those windows.
        var cityBoundsLayer: CityBoundsLayer? = null
        var mapLayer: MapLayer? = null

        // Shapes only the fade-in of the centered header.
        val bottomSheetShade = AccelerateInterpolator()
        MapBottomSheetBinder(
            bottomSheetContainer = bottom_sheet,
            mapController = mapBinding,
            onInlineNavigationBackClick = { stateMachine(NearbyEvent.Initialized.INSTANCE) },
            onBottomSheetSlide = { factor: Float, expanded: Boolean ->
                if (isNormalFontScale) {
                    // With factor f from 0 to 1, downShade = max(0, 0.8 − f) / 0.8. For example,
                    // f=0.4 gives 0.5, and anything at or above 0.8 gives 0. The centered header's
                    // input max(0, f − 0.8) / 0.2 is 0.5 at f=0.9, which the accelerate curve maps
                    // to 0.25. At f=0.8 the plain header hides and the centered one shows.
                    navigation_back.setBackgroundAlpha(1 - factor)
                }
                val upShade = 0.8f
                val downShade = max(0.0f, upShade - factor) / upShade
                layout_drag.alpha = downShade
                map_prompt_container.alpha = downShade

                val outShadeFactor = 1.0f - upShade
                val outShade = bottomSheetShade.getInterpolation(
                    max(0.0f, factor - upShade) / outShadeFactor
                )
                header_text_container.alpha = downShade
                header_text_container_centered.alpha = outShade

                header_text_container.setInvisible(factor >= upShade)
                header_text_container_centered.setInvisible(factor < upShade)

                if (expanded) {
                    // On expansion the camera returns to the state's saved camera state. When
                    // there is none, it centers on the user or city instead.
                    stateMachine.state.mapCameraState?.let { cityBoundsLayer?.animateToCameraState(it) }
                        ?: cityBoundsLayer?.centerOnUserOrCity(null)
                }
            }
        ).disposeOnOwnerEvent(viewLifecycleOwner)

        // The block runs once a map view is available. Each add registers a component with the map
        // binding, and the block's dispose clears the captured layers.
        val mapRj = mapBinding.addMap { mapView ->
            add(bearingAnnotationBinding.bind(mapView))
            cityBoundsLayer = add(CityBoundsLayer(mapView, cityManager.cities, cityManager.selectedCity))
            mapLayer = add(MapLayer(mapView, false, null))

            // Reports camera moves back as VisibleCenterChanged, so the state machine tracks the
            // visible center and zoom.
            stopMapController = add(StopMapController(
                context,
                mapView,
                stopWithSchedules,
                networkStateReceiver,
                departures,
                annotationManager,
                { visibleCenter: LatLng, zoom: Float ->
                    stateMachine(NearbyEvent.VisibleCenterChanged(visibleCenter, zoom))
                }
            ))

            // Sent after the controllers are created, so states produced from this event can
            // already reach stopMapController and mapLayer.
            stateMachine(NearbyEvent.MapAdapterReady(
                locationProvider.locationPair(),
                mapView.getVisibleCenter(),
                mapView.getZoom()
            ))

            // Clearing the captured layers keeps later slide or state callbacks from using a
            // torn-down map.
            onDispose { mapLayer = null; cityBoundsLayer = null }
        }

        // Ties the map's lifetime to the view lifecycle rather than to the fragment.
        mapRj.disposeOnOwnerEvent(viewLifecycleOwner).bindTo(navigator)

        updateHeader()

        filter_recycler_view.addRecyclerDecorator(context, paddingPx = dpToPx(2))
        // With no item animator, each resubmitted filter list is drawn in place without change
        // animations.
        filter_recycler_view.itemAnimator = null
        // Taps only dispatch FilterItemTapped. The state decides which items end up selected.
        filterAdapter = StopFilterAdapter(
            context,
            shouldShowFilterHint,
            { filterItem: PtStopFilterItem -> stateMachine(NearbyEvent.FilterItemTapped(filterItem)) })
        filter_recycler_view.adapter = filterAdapter

        // The first tab's label shows a 60-minute window formatted for the locale.
        segmented_controls.setTabOneText(getString(
            R.string.STOP_DEPARTURES_TAB_NEXT_N_MIN,
            formatMinutes(context, 60)
        ))
        segmented_controls.setTabTwoText(getString(R.string.STOP_DEPARTURES_TAB_TIMETABLES))
        segmented_controls
            .bindPager(pager)
            .disposeOnOwnerEvent(viewLifecycleOwner)

        // Segment clicks move the pager, while bindPager links the controls to the pager.
        segmented_controls.onSegmentClickListener = IndexCallback { index -> pager.setCurrentItem(index) }

        pager.adapter = DeparturesPagerAdapter()

        // Tracks a tab analytics event only when the selected page actually changes.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Stored through the fragment's intProperty delegate, starting at 0, the
            // upcoming-departures page.
            private var latestPosition: Int by this@NearbyStopDeparturesFragment.intProperty(initialValue = 0)

            override fun onPageSelected(position: Int) {
                if (latestPosition != position) {
                    latestPosition = position

                    when (position) {
                        PAGE_UPCOMING_DEPARTURES -> Analytics.track(AnalyticsEventFactory.departuresTabSelected())
                        PAGE_SCHEDULED_TIMES -> Analytics.track(AnalyticsEventFactory.timetablesTabSelected())
                    }
                }
            }
        })
        // Applies bottom sheet behaviour to the pager.
        pager.bindBottomSheet()

        // Receives the previous state (null on the first call) and the new one. The chip list is
        // resubmitted on every state and shown only when there are two or more chips.
        stateMachine.observeState { previous, state ->
            filterAdapter.submitStops(state.ptStopFilterItems)
            filter_recycler_view.showIf(state.ptStopFilterItems.size > 1)

            // On the first call previous is null, so this branch runs and tracks filterChanged
            // with the joined transport ids, such as "3,7".
            if (previous?.ptStopFilterItems != state.ptStopFilterItems) {
                stopMapController?.setEnabledFilters(state.ptStopFilterItems.filter { it.isSelected })
                Analytics.track(AnalyticsEventFactory.filterChanged(
                    transportFilters = state.ptStopFilterItems.joinToString(separator = ",") { it.transportId },
                    stopId = stopWithSchedules.stop.id
                ))
            }

            // On the first call this branch runs only if walkPath is already non-null. The prompt
            // is hidden when the duration text is null or empty, but its text is set either way.
            if (previous?.walkPath != state.walkPath) {
                stopMapController?.setWalkPath(state.walkPath)
                val walkingDuration = state.walkPath?.duration?.text
                map_prompt_container.setGone(walkingDuration.isNullOrEmpty())
                map_prompt.text = getString(R.string.TRIP_WALK, walkingDuration)
            }

            // New points are set only for a non-null target, while fitRouteIfPending at zoom 15.5
            // runs on any change of target.
            if (previous?.mapCameraTarget != state.mapCameraTarget) {
                state.mapCameraTarget?.let { mapLayer?.setPoints(it) }
                mapLayer?.fitRouteIfPending(15.5f)
            }

            // The effect is read from the state on every emission, so it is handled again until
            // the reducer replaces it. Each branch therefore dispatches Ready right after starting
            // its work.
            when (val effect = state.effect) {
                is NearbyEffect.FindWalkPath -> {
                    // The walk path request runs asynchronously and returns its result as
                    // WalkingPathFetched. Its subscription is disposed with the view lifecycle.
                    fetchWalkPath(
                        directions = directions,
                        location = effect.location,
                        stopLocation = effect.stopLocation)
                        .asyncSubscribe { result -> stateMachine(NearbyEvent.WalkingPathFetched(result)) }
                        .disposeOnOwnerEvent(viewLifecycleOwner)

                    stateMachine(NearbyEvent.Ready.INSTANCE)
                }

                is NearbyEffect.OpenTimes -> {
                    // Opens the times screen for the stop, schedule and track carried by the
                    // effect.
                    navigator.push(
                        TimesFragment.newInstance(
                            timesContext = TimesContext.STOP,
                            stop = effect.stop,
                            schedule = effect.schedule,
                            track = effect.track)).execute()
                    stateMachine(NearbyEvent.Ready.INSTANCE)
                }

                is NearbyEffect.OpenTrip -> {
                    // Opens the trip screen, which additionally receives the effect's tripId.
                    navigator.push(
                        TripFragment.newInstance(
                            stop = effect.stop,
                            schedule = effect.schedule,
                            track = effect.track,
                            tripId = effect.tripId)).execute()
                    stateMachine(NearbyEvent.Ready.INSTANCE)
                }

                null -> Unit
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Creates the two pages by index, keyed to the stop from the arguments. Any other position
     * throws IllegalArgumentException.
     */
    private inner class DeparturesPagerAdapter : FragmentStateAdapter(this@NearbyStopDeparturesFragment) {

        override fun createFragment(position: Int): Fragment =
            when (position) {
                PAGE_UPCOMING_DEPARTURES -> StopDepartureListFragment.newInstance(stopWithSchedules.stop.id)
                PAGE_SCHEDULED_TIMES -> StopTrackListFragment.newInstance(stopWithSchedules.stop)
                else -> throw IllegalArgumentException("Incorrect position: $position")
            }

        /**
         * Must match the number of cases handled in createFragment.
         */
        override fun getItemCount(): Int = 2
    }

    companion object Factory {

        /**
         * Page indices shared by the pager adapter and the page-change analytics.
         */
        private const val PAGE_UPCOMING_DEPARTURES = 0
        private const val PAGE_SCHEDULED_TIMES = 1

        /**
         * By default skipTimesFragment is true, the filter hint is off and no schedule is
         * preselected. The apply block writes the argument delegates before the fragment is
         * returned.
         */
        fun newInstance(stopWithSchedules: StopWithSchedules, skipTimesFragment: Boolean = true, shouldShowFilterHint: Boolean = false, schedule: Schedule? = null): Fragment =
            NearbyStopDeparturesFragment().apply {
                this.stopWithSchedules = stopWithSchedules
                this.skipTimesFragment = skipTimesFragment
                this.shouldShowFilterHint = shouldShowFilterHint
                this.incomingSchedule = schedule
            }
    }
}

/** Dispatches [event] to the state machine. */
private operator fun <T : Reducer<T, E>, E> Holder<T, E>.invoke(event: E) = dispatch(event)
