/*
 * Shows one transit trip as a list of stops with times, a list of disruptions above it and a track
 * segment view beside the stop rows. onViewCreated builds the toolbar and the three adapters.
 * onResume binds the header from the required properties, then shows either a loading state or the
 * cached trip before calling loadTrip. A successful fetch stores the trip in the
 * optionalArgument-delegated property and rebinds disruptions and stops if the view still exists.
 * bindStops measures the widest time label to size the time column before handing rows to
 * StopAdapter and segments to the segment adapter.
 */
package com.vallato.pt.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.Region
import com.vallato.core.model.Schedule
import com.vallato.core.model.Stop
import com.vallato.core.model.StopWithSchedules
import com.vallato.core.model.Track
import com.vallato.core.model.TransitTrip
import com.vallato.core.model.TransitTripDisruption
import com.vallato.core.model.TransitTripResponse
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.pt.R
import com.vallato.pt.disruption.DisruptionModal
import com.vallato.pt.model.TripStop
import com.vallato.pt.model.toBadgeViewModel
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment
import com.vallato.pt.track.TrackFragment
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.DisruptionSeverityColors
import de.rendavia.mticket.response.DisruptionsAdapter
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.TrackSegmentAdapterHolder as SegmentAdapter
import de.rendavia.mticket.response.StopAdapter
import de.rendavia.mticket.response.TimeConverter
import de.rendavia.mticket.response.TimeFormatUtil
import de.rendavia.mticket.response.TitledErrorMessage
import de.rendavia.mticket.response.TrackSegmentStop
import de.rendavia.mticket.response.TransitTripApi
import de.rendavia.mticket.response.callbacks
import de.rendavia.mticket.response.orDefaultColor as colorOrFallback
import de.rendavia.mticket.response.dpToPixels
import de.rendavia.mticket.response.getColor
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.isViewAvailable
import de.rendavia.mticket.response.measureTextWidth
import de.rendavia.mticket.response.optionalArgument
import de.rendavia.mticket.response.requiredArgument
import de.rendavia.mticket.response.requiredStringArgument
import de.rendavia.mticket.response.setContent
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.setVisibleIf
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showLoading
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.toImageViewLoader
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.pt_fragment_trip.*

class TripFragment : BaseScreenFragment(), Toolbar.OnMenuItemClickListener {

    companion object Factory {
        /**
         * Sets the four required delegated properties on the new instance; trackingData, onResume,
         * the menu handlers and loadTrip all read them, so a fragment built any other way leaves
         * them unset.
         */
        fun newInstance(stop: Stop, schedule: Schedule, track: Track, tripId: String) =
            TripFragment().apply {
                this@apply.stop = stop
                this@apply.schedule = schedule
                this@apply.track = track
                this@apply.tripId = tripId
            }
    }

    // The event carries the stop, schedule, track and trip identifiers given to newInstance.
    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.createTripScreenEvent(stop.id, schedule.id, track.id, tripId)

    @Inject internal lateinit var region: Region
    @Inject internal lateinit var router: ActionRegistry
    @Inject internal lateinit var tripService: TransitTripApi
    @Inject internal lateinit var appImageLoader: AppImageLoader
    // Read only in the failure path of loadTrip, to choose between the generic and the no-internet
    // message.
    @Inject internal lateinit var networkStateReceiver: NetworkMonitor

    private lateinit var adapter: StopAdapter
    private lateinit var disruptionsAdapter: DisruptionsAdapter
    // Feeds mirror_scroll_view and maps stop indices to rows through adapter.stopIndexToPosition,
    // so adapter must exist before it is built.
    private lateinit var segmentAdapter: SegmentAdapter
    private var stop: Stop by requiredArgument()
    private var schedule by requiredArgument<Schedule>()
    private var track: Track by requiredArgument()
    private var tripId: String by requiredStringArgument()
    // Null until the first successful fetch unless already set; onResume branches on it.
    private var trip: TransitTrip? by optionalArgument()

    // region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container?.inflateView(R.layout.pt_fragment_trip)
    }

    override fun onResume() {
        super.onResume()
        bindHeader()
        // Both branches refetch on every resume: without a trip the empty state shows loading,
        // with one the cached stops are shown at once while realtime data is requested.
        when (val trip = trip) {
            null -> {
                empty_state.showLoading()
                loadTrip()
            }
            else -> {
                bindStops(trip)
                loadTrip()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigation.inflateMenu(R.menu.pt_trip_menu)
        navigation.setOnMenuItemClickListener(this)
        val ticketsMenuItem = navigation.menu.findItem(R.id.action_tickets)
        // The tickets entry is shown only when the router has a handler for the user tickets
        // route.
        ticketsMenuItem.isVisible = router.hasDestinationHandler(NavigationScreenKeys.UserTicketsRoute::class)
        navigation.setNavigationOnClickListener { navigator.navigateBack() }

        adapter = StopAdapter()
        // On a disruption tap, tracks an event with the disruption's eventId (empty if null) and
        // severity name, then opens the modal in the child fragment manager.
        disruptionsAdapter = DisruptionsAdapter {
            Analytics.track(
                AnalyticsEventFactory.createDisruptionModalShowEvent(
                    it.eventId.orEmpty(),
                    DisruptionSeverityColors.severityName(it.severity)
                )
            )
            DisruptionModal.create(it).showIfSafe(childFragmentManager)
        }
        // Created after adapter because it takes adapter's stopIndexToPosition as a function
        // reference.
        segmentAdapter = SegmentAdapter(context!!, adapter::stopIndexToPosition, appImageLoader)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        // The disruption list never scrolls vertically on its own.
        disruptions_recycler_view.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        disruptions_recycler_view.adapter = disruptionsAdapter
        // The segment view is attached to the stop list and filled by segmentAdapter, which
        // bindStops updates together with adapter.
        mirror_scroll_view.attachRecyclerView(recycler_view)
        mirror_scroll_view.adapter = segmentAdapter
        empty_state.topPaddingEnabled = true
        // Tapping the empty state retries the fetch.
        empty_state.setOnClickListener { loadTrip() }
    }

    // Returns true for the three known items even when no action runs, and false for any other
    // item.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_tickets -> {
                // If the router has no action for the route, actionFor yields null and nothing
                // opens.
                router.actionFor(NavigationScreenKeys.UserTicketsRoute(true))?.slideInFromBottom()?.execute()
                true
            }
            R.id.action_track -> {
                Analytics.track(AnalyticsEventFactory.createTrackOpenEvent(schedule.id, track.id))
                navigator.open(TrackFragment.newInstance(schedule, track))
                true
            }
            R.id.action_stop -> {
                Analytics.track(AnalyticsEventFactory.createStopOpenEvent(stop.id, schedule.id, track.id))
                // Opens departures for this stop restricted to the current schedule only.
                navigator.open(NearbyStopDeparturesFragment.newInstance(StopWithSchedules(stop, listOf(schedule))))
                true
            }
            else -> false
        }
    }
    // endregion

    private fun loadTrip() {
        // On success the trip copy is stored before the view check, so a result arriving while the
        // view is gone is still bound on the next onResume.
        tripService.fetchTripRealtime(tripId, stop.id)
            .enqueue(callbacks({ response: TransitTripResponse ->
                trip = response.trip.copy()
                if (isViewAvailable()) {
                    updateDisruptions(response.trip.disruption)
                    bindStops(response.trip)
                    Analytics.track(
                        AnalyticsEventFactory.createTripRealtimeLoadedEvent(
                            schedule.id,
                            track.id,
                            response.realtimeResponseId
                        )
                    )
                }
            }, { _: Status ->
                // Only show an error when there is no trip data to display yet
                if (isViewAvailable() && trip == null) {
                    // Once a trip has been shown, a failed refresh keeps the old data on screen.
                    empty_state.setContent(
                        if (networkStateReceiver.isConnected) ErrorMessages.GENERIC else ErrorMessages.NO_INTERNET
                    )
                }
            }))
    }

    private fun updateDisruptions(disruptions: TransitTripDisruption?) {
        // A null disruption object or a null list both become an empty list, which hides the
        // disruption view.
        val d = disruptions?.disruptions.orEmpty()
        disruptions_recycler_view.setVisibleIf(d.isNotEmpty())
        disruptionsAdapter.items = d
    }

    private fun bindHeader() {
        title.text = stop.name

        val destination = track.destination
        subtitle.text = context!!.getString(R.string.STOP_DIRECTION_TOWARDS, destination)
        badge.bind(schedule.toBadgeViewModel(), appImageLoader.toImageViewLoader())
    }

    private fun bindStops(trip: TransitTrip) {
        // When currentStopIdx is null, no row is marked as the current stop.
        val currentStopIdx = trip.currentStopIdx
        val stops = trip.trackWithStops.stops.mapIndexed { index, it ->
            val stopTime = buildStopTime(trip, index)
            val isRealtime = stopTime.isRealtime
            val time = stopTime.formattedTime
            TripStop(trip.trackWithStops.track, it, time, currentStopIdx != null && currentStopIdx == index, isRealtime)
        }
        // With no stops, the no-departures message replaces the data container and measuring and
        // segment setup are skipped.
        if (stops.isEmpty()) {
            empty_state.setVisible()
            empty_state.setContent(TitledErrorMessage(
                    R.string.TIMES_SCREEN_NO_UPCOMING_DEPARTURES,
                    R.string.TIMES_SCREEN_NO_UPCOMING_DEPARTURES_TODAY
            ))
            data_container.setGone()
            return
        }
        empty_state.hideContent()
        data_container.setVisible()

        // Detached view used only to measure the rendered width of the time labels
        val hack = TextView(context)
        // Label widths are measured with this text appearance.
        TextViewCompat.setTextAppearance(hack, R.style.Appearance_Subtitle)
        hack.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // stops is non-empty here, so maxOf cannot fail; e.g. labels "9:05" and "10:15" give 5,
        // and only labels of that length are measured, taking the widest pixel result.
        val longestTimeCharLen = stops.maxOf { it.time?.length ?: 0 }
        val longestTimes = stops.filter { it.time?.length == longestTimeCharLen }
        val longestTimePx = longestTimes.map { hack.measureTextWidth(it.time!!) }.maxOrNull() ?: 0
        // The column is dpToPixels(4) plus the widest measurement, or dpToPixels(2) when nothing
        // measured wider than 0; item height is dpToPixels(8) plus the same measurement.
        val labelWidth = if (longestTimePx > 0) dpToPixels(4) + longestTimePx else dpToPixels(2)
        val itemHeight = dpToPixels(8) + longestTimePx

        val layoutParams = mirror_scroll_view.layoutParams as FrameLayout.LayoutParams
        // Shifts the segment view right by the time column width so it sits beside the labels.
        layoutParams.leftMargin = labelWidth

        adapter.setData(longestTimePx, itemHeight, stops)
        // The schedule colour falls back to the dark2 colour resource.
        val tramColor = trip.schedule.color.colorOrFallback(getColor(context!!, R.color.dark2))
        val adapterStops = trip.trackWithStops.stops
        // One empty segment per stop, so segment count always equals stop count; the vehicle list
        // holds zero or one position and its track fraction is truncated by toInt.
        val segments = adapterStops.map { TrackSegmentStop(null) }
        segmentAdapter.setData(tramColor, segments, trip.schedule,
                listOfNotNull(trip.vehiclePosition), trip.vehiclePosition?.trackStopFraction?.toInt())
    }

    // Picks the label in order: exact time, then a positive interval duration in minutes, then an
    // empty string; only an exact time can be marked realtime.
    private fun buildStopTime(trip: TransitTrip, index: Int): FormattedTripTime {
        val exactTime = trip.exactTimes.getOrNull(index)
        val staticDuration = trip.intervalDurations.getOrNull(index)
        return when {
            // e.g. 30600 seconds after midnight becomes 30600000 milliseconds before formatting.
            exactTime != null -> FormattedTripTime(exactTime.isRealtime, TimeFormatUtil.formatTime(TimeUnit.SECONDS.toMillis(exactTime.secondsAfterMidnight.toLong())))
            // A duration of zero or less falls through to the empty label.
            staticDuration != null && staticDuration.durationSeconds > 0 -> {
                val minutes = TimeConverter.toMinutes(staticDuration.durationSeconds).toString()
                FormattedTripTime(false, context!!.getString(R.string.MINUTES_FORMAT, minutes))
            }
            else -> FormattedTripTime(false, "")
        }
    }
}
