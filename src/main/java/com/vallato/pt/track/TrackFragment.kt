/*
 * Shows one schedule's track on a map and in a stop list. onViewCreated wires the stop list, the
 * mirrored segment strip, the bottom sheet and the map. onResume shows the stored track or loads
 * the schedule's tracks first, then starts polling vehicle positions, which repeats every 15
 * seconds through one main-thread handler while the fragment is resumed. Map annotations come from
 * three sources: route and stop items, walking-path items, and the vehicle tracker's annotations.
 * Each update recombines all three with combineItems and replaces the whole annotation set.
 * Changing track clears everything with resetContent before showing the new track and polling for
 * it.
 */
package com.vallato.pt.track

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Schedule
import com.vallato.core.model.Track
import com.vallato.core.model.TrackWithStops
import com.vallato.core.model.TransitVehiclePositionsWithSchedule
import de.rendavia.mticket.response.disposeWith as disposeAfter
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.mapannotation.AnnotationSize
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.model.toBadgeViewModel
import com.vallato.pt.times.TimesContext
import com.vallato.pt.times.TimesFragment
import com.vallato.ui.atom.Badge
import de.rendavia.mticket.response.contentWidth
import com.vallato.ui.component.MirrorScrollView
import com.vallato.ui.molecule.EmptyState
import com.vallato.ui.molecule.Navigation
import com.vallato.ui.molecule.NavigationEmpty
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.BooleanStateListener
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.StopInformationService
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.PtStore
import de.rendavia.mticket.response.RouteLine
import de.rendavia.mticket.response.ScreenMode
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.TrackDirectionListener
import de.rendavia.mticket.response.TrackSegmentAdapterHolder
import de.rendavia.mticket.response.TrackSegmentStop
import de.rendavia.mticket.response.TrackShapeItem
import de.rendavia.mticket.response.TrackStopAnnotation
import de.rendavia.mticket.response.TrackStopsAdapter
import de.rendavia.mticket.response.Directions as TransitDirections
import de.rendavia.mticket.response.walkPath
import de.rendavia.mticket.response.TransitVehicleApi
import de.rendavia.mticket.response.VehiclePositionTracker
import de.rendavia.mticket.response.WalkingAnnotation
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.attachTo
import de.rendavia.mticket.response.bindBottomSheet
import de.rendavia.mticket.response.callback
import de.rendavia.mticket.response.decodePolyline
import de.rendavia.mticket.response.distance
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getTextSizeScale
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.gone
import de.rendavia.mticket.response.inflateView as inflate
import de.rendavia.mticket.response.isViewAvailable as isAlive
import de.rendavia.mticket.response.labelPosition
import de.rendavia.mticket.response.listArgument
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.orDefaultColor
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showLoading
import de.rendavia.mticket.response.toPolylineAnnotation
import de.rendavia.mticket.response.toImageViewLoader
import de.rendavia.mticket.response.visible
import de.rendavia.mticket.response.walkPath

class TrackFragment : BaseScreenFragment(ScreenMode.DEFAULT), BooleanStateListener, TrackDirectionListener, StringResultListener {

    /**
     * Needed by nearly every method. newInstance sets it before the fragment is shown.
     */
    private var schedule: Schedule by argument()

    /**
     * Chooses the track when the schedule loads. showTrack rewrites it, so a reload keeps
     * whichever track was shown last. trackingData falls back to it when no track is shown.
     */
    private var preselectedTrack: Track? by nullableArgument()

    /**
     * The track currently on screen. While it is non-null, onResume, refreshRunnable and
     * onStateChanged skip loading the schedule and go straight to polling.
     */
    private var trackWithStops: TrackWithStops? by nullableArgument()
    /**
     * Every track from the last schedule load. Its size decides whether the change-track menu item
     * is visible and how changeTrack behaves.
     */
    private var tracksWithStops: List<TrackWithStops> by listArgument()

    private fun bindTrackHeader(trackWithStops: TrackWithStops) {
        requireView().findViewById<TextView>(R.id.track_name).text = trackWithStops.track.name
        requireView().findViewById<TextView>(R.id.schedule_and_transport_name).text = "${schedule.name} ${schedule.transport.name}"
        requireView().findViewById<Badge>(R.id.badge).bind(
            schedule.toBadgeViewModel(),
            appImageLoader.toImageViewLoader()
        )
        requireView().findViewById<View>(R.id.navigation).visible()
    }

    /**
     * Finds the stop closest to the current location and passes its index to the segment strip.
     * With no location the index is null. For stops A, B, C with the user nearest B, the index is
     * 1. indexOf returns the first equal stop. Without positions an empty list is passed, which is
     * how showTrack draws the strip before any vehicle data arrives.
     */
    private fun updateStopSegments(tws: TrackWithStops, twpws: TransitVehiclePositionsWithSchedule? = null) {
        val nearestStop = locationProvider.latLng?.let {
            tws.stops.minByOrNull { stop -> it.distance(stop.location) }
        }

        segmentAdapter.setData(
            schedule.color.orDefaultColor(),
            tws.stops.map { TrackSegmentStop(null) },
            schedule,
            twpws?.positions ?: emptyList(),
            nearestStop?.let { tws.stops.indexOf(it) }
        )
    }

    /**
     * Stores the track first because the later steps and the polling callbacks read
     * trackWithStops. Storing it as preselectedTrack also makes a later loadSchedule pick the same
     * track again.
     */
    private fun showTrack(trackWithStops: TrackWithStops) {
        setTrackWithStops(trackWithStops)
        setPreselectedTrack(trackWithStops.track)
        val menuItem = requireView().findViewById<Navigation>(R.id.navigation).menu.findItem(R.id.action_change_track)
        menuItem.isVisible = hasMultipleTracks
        routeAndStopItems = buildStopItems(trackWithStops)
        // Replaces only the route and stop part. Any walking-path items and vehicle annotations
        // already held are sent again alongside it.
        annotationManager.setAnnotations(combineItems())

        bindTrackHeader(trackWithStops)
        updateStopSegments(trackWithStops)

        adapter.bindTrackWithStops(dpToPx(8), trackWithStops)

        showRouteToNearestStop(trackWithStops)
        showStopList()
    }

    /**
     * Pairs each vehicle position with the schedule from the same response before handing them to
     * the tracker. The tracker's callback then pushes the combined annotations.
     */
    private fun showVehiclePositions(trackWithStops: TrackWithStops, positions: TransitVehiclePositionsWithSchedule) {
        updateStopSegments(trackWithStops, positions)
        vehicleUpdater?.updatePositions(
            positions.positions.map { pos -> pos to positions.schedule },
            AnnotationSize.LARGE
        )
    }

    /**
     * With a known location and a nearest stop no more than 2000 away, requests a walking path and
     * frames the route line around it. Otherwise, or with no location, the route line spans all
     * the track's stops. For example, a nearest stop at 1500 gets a walking path, while one at
     * 2500 falls back to the stop line.
     */
    private fun showRouteToNearestStop(trackWithStops: TrackWithStops) {
        val userLatLng = locationProvider.latLng
        if (userLatLng != null) {
            val stopLatLng = trackWithStops.stops
                .minByOrNull { stop -> userLatLng.distance(stop.location) }
                ?.location
            // A walking route is only requested when the nearest stop is within 2 km
            if (stopLatLng != null && userLatLng.distance(stopLatLng) <= 2000.0) {
                directions.walkPath(userLatLng, stopLatLng)
                    .enqueue(
                        callback({ response ->
                            if (!isAlive()) return@callback
                            // A missing path yields an empty list, which also removes walking
                            // items from an earlier response. The duration label is added only
                            // when labelPosition returns a position.
                            vehicleItems = response.path?.let { path ->
                                listOfNotNull(
                                    path.toPolylineAnnotation(),
                                    path.labelPosition(userLatLng)?.let {
                                        WalkingAnnotation(it, path.duration.text)
                                    }
                                )
                            } ?: emptyList()
                            annotationManager.setAnnotations(combineItems())

                            // The line starts at the stop, continues with the decoded path shape,
                            // and ends at the user when any of those points lies within 2000 of
                            // them.
                            val routePolyline = mutableListOf(stopLatLng).apply {
                                response.path?.shape?.let { decodePolyline(it) }?.let { addAll(it) }
                                if (any { it.distance(userLatLng) <= 2000.0 }) add(userLatLng)
                            }
                            // Updates and zooms only when the points differ, so repeating the same
                            // result does not move the camera again.
                            routeLine?.takeIf { it.points != routePolyline }?.run {
                                points = routePolyline
                                zoomToFit()
                            }
                        })
                    )
                // Returning here keeps the fallback below from overwriting the line the callback
                // will set.
                return
            }
        }
        routeLine?.points = trackWithStops.stops.map { it.location }
        routeLine?.zoomToFit()
    }

    /**
     * Clears everything from the previous track first, so no stale stops, segments or annotations
     * remain when the new track is drawn.
     */
    private fun selectTrack(trackWithStops: TrackWithStops) {
        resetContent()
        showTrack(trackWithStops)
        startVehiclePolling(trackWithStops)
    }

    private var routeAndStopItems : List<Any> = emptyList()
    private var vehicleItems: List<Any> = emptyList()
    /**
     * Order of the result: route and stop items, then walking items, then the tracker's vehicle
     * annotations. With no tracker, vehicles contribute nothing.
     */
    private fun combineItems() : List<Any> {
        return routeAndStopItems + vehicleItems + (vehicleUpdater?.annotations ?: emptyList())
    }

    lateinit var vehicles: TransitVehicleApi
    private var vehicleUpdater: VehiclePositionTracker? = null
    /**
     * On the main looper, so the refresh and the tracker both run on the UI thread. The same
     * handler is passed to VehiclePositionTracker.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Without a track, the refresh reloads the schedule instead of polling.
     */
    private val refreshRunnable = Runnable {
        trackWithStops?.let { startVehiclePolling(it) } ?: loadSchedule()
    }

    private fun startVehiclePolling(trackWithStops: TrackWithStops) {
        // Drops any pending refresh so that only one polling chain is scheduled at a time.
        handler.removeCallbacks(refreshRunnable)
        vehicles.getTransitVehicles(
            schedule.id,
            trackWithStops.track.id,
            trackWithStops.track.direction
        ).enqueue(
            callback(
                { data ->
                    if (!isAlive()) return@callback
                    // Drops a response for a track that is no longer shown. Its polling chain ends
                    // here, because selectTrack has already started a new one for the current
                    // track.
                    if (this@TrackFragment.trackWithStops?.track != trackWithStops.track) return@callback
                    showVehiclePositions(trackWithStops, data)
                    // Positions are refreshed every 15 seconds
                    if (isResumed) handler.postDelayed(refreshRunnable, 15000)
                },
                {
                    if (!isAlive()) return@callback
                    // A failed request is retried after the same 15 seconds, again only while
                    // resumed.
                    if (isResumed) handler.postDelayed(refreshRunnable, 15000)
                }
            )
        )
    }

    private val hasMultipleTracks: Boolean
        get() = tracksWithStops.size > 1

    lateinit var schedules: StopInformationService
    lateinit var directions: TransitDirections
    lateinit var locationProvider: LocationSource
    lateinit var mapBinding: MapController<Any>
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var appImageLoader: AppImageLoader
    lateinit var networkStateReceiver: NetworkMonitor

    /**
     * Set only while the map is attached and cleared when it is disposed, hence the null-safe
     * calls wherever it is used.
     */
    private var routeLine: RouteLine? = null
    private lateinit var segmentAdapter: TrackSegmentAdapterHolder
    private lateinit var adapter: TrackStopsAdapter
    private lateinit var ptStore: PtStore

    /**
     * Hides the list and shows loading until the tracks arrive. Success uses the preselected track
     * if it is among them, otherwise the first one; an empty track list makes first() throw.
     */
    private fun loadSchedule() {
        hideStopList()
        schedules.getScheduleWithStops(schedule.id).enqueue(
            callback(
                { data ->
                    if (!isAlive()) return@callback
                    setTracksWithStops(data.tracks)
                    val trackWithStops = data.tracks
                        .firstOrNull { it.track == preselectedTrack }
                        ?: data.tracks.first()
                    showTrack(trackWithStops)
                    startVehiclePolling(trackWithStops)
                    showTrackChangeInfo(trackWithStops)
                },
                {
                    if (!isAlive()) return@callback
                    requireView().findViewById<EmptyState>(R.id.empty_state).content = when {
                        // The message depends on connectivity at failure time; the retry comes
                        // from onStateChanged once the network returns.
                        networkStateReceiver.isConnected -> ErrorMessages.GENERIC
                        else -> ErrorMessages.NO_INTERNET
                    }
                }
            )
        )
    }

    /**
     * Shown once per PtStore flag, and only when there is more than one track. onResult sets the
     * flag when the modal's button reports back.
     */
    private fun showTrackChangeInfo(trackWithStops: TrackWithStops) {
        if (hasMultipleTracks && !ptStore.trackChangeInfoShown) {
            TrackChangeInfoModal
                .newInstance(schedule.id, trackWithStops.track.id)
                .showIfSafe(childFragmentManager, "change_track_info_modal")
        }
    }

    override fun onTrackDirectionSelected(track: TrackWithStops) {
        selectTrack(track)
    }

    /**
     * With exactly two tracks, switches straight to the other one; with no other track found it
     * returns. With more tracks it opens a modal that receives this fragment, whose choice comes
     * back through onTrackDirectionSelected.
     */
    private fun changeTrack() {
        if (tracksWithStops.size == 2) {
            selectTrack(tracksWithStops.firstOrNull { it.track.id != trackWithStops?.track?.id } ?: return)
        } else {
            ChangeTrackDirectionModal.newInstance(
                this,
                context,
                schedule.id,
                tracksWithStops,
                trackWithStops
            )
        }
    }

    /**
     * Stops the tracker's refresh and empties both item lists. It then pushes the combined list,
     * which leaves only the tracker's remaining annotations on the map.
     */
    private fun resetContent() {
        segmentAdapter.clear()
        adapter.submitEmpty()
        vehicleUpdater?.cancelRefresh()
        routeAndStopItems = emptyList()
        vehicleItems = emptyList()
        annotationManager.setAnnotations(combineItems())
    }

    @JvmName("assignPreselectedTrack")
    private fun setPreselectedTrack(track: Track?) {
        preselectedTrack = track
    }

    @JvmName("assignSchedule")
    private fun setSchedule(schedule: Schedule) {
        this.schedule = schedule
    }

    @JvmName("assignTrackWithStops")
    private fun setTrackWithStops(trackWithStops: TrackWithStops?) {
        this.trackWithStops = trackWithStops
    }

    @JvmName("assignTracksWithStops")
    private fun setTracksWithStops(tracksWithStops: List<TrackWithStops>) {
        this.tracksWithStops = tracksWithStops
    }

    private fun showStopList() {
        requireView().findViewById<View>(R.id.stops_container).visible()
        requireView().findViewById<EmptyState>(R.id.empty_state).hideContent()
    }

    /**
     * Pairs with showStopList: the list stays hidden and the empty state shows loading until
     * showTrack runs.
     */
    private fun hideStopList() {
        requireView().findViewById<View>(R.id.stops_container).gone()
        requireView().findViewById<EmptyState>(R.id.empty_state).showLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = container?.inflate(R.layout.pt_fragment_track)

    /**
     * Ends polling and network callbacks while paused. onResume restarts both.
     */
    override fun onPause() {
        networkStateReceiver.removeListener(this)
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        networkStateReceiver.addListener(this)
        // A new tracker is created on every resume and disposed at the next pause. Each of its
        // updates re-sends the full combined annotation list.
        vehicleUpdater = VehiclePositionTracker(handler) { annotationManager.setAnnotations(combineItems()) }
            .disposeOnOwnerEvent(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
        trackWithStops?.let {
            showTrack(it)
            startVehiclePolling(it)
        } ?: loadSchedule()
    }

    override fun trackingData(): Analytics.Event {
        val transportId = schedule.transport.id
        val scheduleId = schedule.id
        // Uses the shown track, then the preselected one, then an empty id.
        val trackId = (trackWithStops?.track ?: preselectedTrack)?.id ?: ""

        return AnalyticsEventFactory.trackScreen(
            transportId,
            scheduleId,
            trackId
        )
    }

    override fun onStateChanged(
        success: Boolean
    ) {
        // Only a true state restarts work: polling if a track is shown, otherwise a fresh schedule
        // load. This is also the retry path after a failed load.
        if (success) {
            trackWithStops?.let {
                startVehiclePolling(it)
            } ?: loadSchedule()
        }
    }

    private fun buildStopItems(trackWithStops: TrackWithStops): List<Any> {
        val trackShapeItem = listOf(
            TrackShapeItem(schedule.color, trackWithStops.track.shape)
        )

        val stopItems = trackWithStops.stops.map { stop ->
            TrackStopAnnotation(
                stop,
                schedule,
                trackWithStops.track
            )
        }

        // Puts the shape first, before the stop annotations.
        return trackShapeItem + stopItems
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ptStore = PtStore(context)
        // A stop tap logs an analytics event, then opens the times screen for that stop, schedule
        // and track.
        adapter = TrackStopsAdapter(context) { track, stop ->
            Analytics.track(
                AnalyticsEventFactory.stopClick(
                    stop.id,
                    schedule.id,
                    track.id
                )
            )
            navigator.push(
                TimesFragment.newInstance(
                    TimesContext.TRACK,
                    stop,
                    schedule,
                    track
                )
            ).execute()
        }
        // Takes row offsets from the stop list adapter so the segment strip lines up with the list
        // rows.
        segmentAdapter = TrackSegmentAdapterHolder(
            context,
            adapter::getPositionOffset,
            appImageLoader
        )
        // Links the scroll view to the recycler view so the segment strip scrolls with the list.
        requireView().findViewById<MirrorScrollView>(R.id.mirror_scroll_view).attachRecyclerView(
            requireView().findViewById(R.id.recycler_view)
        )
        requireView().findViewById<MirrorScrollView>(R.id.mirror_scroll_view).adapter = segmentAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@TrackFragment.context)
            setHasFixedSize(true)
            adapter = this@TrackFragment.adapter
        }
        requireView().findViewById<Navigation>(R.id.navigation).inflateMenu(R.menu.pt_track_menu)
        requireView().findViewById<Navigation>(R.id.navigation).setOnMenuItemIdClickListener(R.id.action_change_track) {
            Analytics.track(
                AnalyticsEventFactory.changeTrackClick(
                    schedule.id
                )
            )
            changeTrack()
        }

        requireView().findViewById<NavigationEmpty>(R.id.navigation_back).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.backClick())
            navigator.back()
        }

        // Font scale is read once here, so the slide behaviour chosen below stays fixed for this
        // view.
        val isFontScaleNormal = context.getTextSizeScale() == FontScale.NORMAL
        bindBottomSheet(
            requireView().findViewById(R.id.bottom_sheet),
            mapBinding,
            onSlide = { slideOffset: Float, _: Boolean ->
                if (isFontScaleNormal) {
                    // At normal font scale, widens the navigation prefix as the sheet slides. For
                    // a badge 40 wide, a back inset of 16, offset 0.5 and a navigation start
                    // padding of 8, the width is 40 + 8 − 8 = 40. At other scales the badge fades
                    // out instead.
                    val width = requireView().findViewById<Badge>(R.id.badge).contentWidth() +
                            (requireView().findViewById<NavigationEmpty>(R.id.navigation_back).contentInsetStart * slideOffset)
                    requireView().findViewById<Navigation>(R.id.navigation).setPrefixMinWidth((width - ViewCompat.getPaddingStart(requireView().findViewById<Navigation>(R.id.navigation))).toInt())
                } else {
                    requireView().findViewById<Badge>(R.id.badge).alpha = 1f - slideOffset
                }
                requireView().findViewById<NavigationEmpty>(R.id.navigation_back).setBackgroundAlpha(1f - slideOffset)
                requireView().findViewById<ImageView>(R.id.layout_drag).alpha = 1f - slideOffset
            }
        ).disposeAfter(viewLifecycleOwner)

        // Each map attach creates the route line and clears old annotations. Disposal nulls the
        // route line and clears annotations again, so nothing points at a removed map.
        mapBinding
            .addMap { mapView ->
                routeLine = add(RouteLine(mapView))
                onDispose {
                    routeLine = null
                    annotationManager.setAnnotations(emptyList())
                }
                annotationManager.setAnnotations(emptyList())
                add(bearingAnnotationBinding.bind(mapView))
            }
            .disposeAfter(viewLifecycleOwner)
            .attachTo(navigator)
    }

    companion object {
        /**
         * Sets the arguments before the fragment is attached. Without a preselected track, the
         * first loaded track is shown.
         */
        fun newInstance(schedule: Schedule, preselectedTrack: Track? = null): TrackFragment {
            return TrackFragment().apply {
                setSchedule(schedule)
                setPreselectedTrack(preselectedTrack)
            }
        }
    }

    /**
     * Only this tag is handled. It marks the change-track info as seen so showTrackChangeInfo
     * skips it from then on.
     */
    override fun onResult(buttonTag: String) {
        when (buttonTag) {
            "got_it_button_tag" -> {
                ptStore.trackChangeInfoShown = true
            }
        }
    }
}
