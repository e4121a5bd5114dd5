/*
 * Shows the departures running from one stop toward another, and lets the user open the times of
 * one of them. The screen state is a SegmentDeparturesState kept as a fragment argument and fed
 * into a Store, which calls this fragment back as its listener. Events go to the store, the
 * reducer sets one effect, and onStateChanged carries out that effect and then dispatches
 * DeparturesRefreshed to clear it. A load starts on each onResume and runs through scheduleRefresh
 * on the main handler. Its result returns as DeparturesFetched and becomes either adapter rows or
 * an error empty state.
 */
package com.vallato.pt.segmentdepartures

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.ExactDeparture
import com.vallato.core.model.IntervalDeparture
import com.vallato.core.model.Schedule
import com.vallato.core.model.Stop
import com.vallato.core.model.StopDeparturesResponse
import com.vallato.core.model.Track
import com.vallato.core.model.getNowMillis
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.times.TimesContext
import com.vallato.pt.times.TimesFragment
import com.vallato.ui.atom.Badge
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.DeparturesEvent
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.FragmentUtils2
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.StateObserver
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.ViewModel2
import de.rendavia.mticket.response.fragmentArgument
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.scheduleRefresh
import de.rendavia.mticket.response.toImageViewLoader

class SegmentDeparturesFragment : BaseScreenFragment(), StateObserver<SegmentDeparturesState, DeparturesEvent> {

    /**
     * Read and written through the fragmentArgument delegate. onStateChanged reassigns it on every
     * change, so getAnalytics and later reads see the latest state.
     */
    private var state: SegmentDeparturesState by fragmentArgument()

    /**
     * This class never assigns these lateinit dependencies. They must be set before onViewCreated
     * and the first state change, or access throws UninitializedPropertyAccessException.
     */
    lateinit var service: ViewModel2
    private lateinit var adapter: SegmentDepartureAdapter
    lateinit var localeProvider: LocaleProvider2
    lateinit var appImageLoader: AppImageLoader
    lateinit var networkStateReceiver: NetworkMonitor

    /**
     * Handler on the main looper, handed to scheduleRefresh for each load.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built lazily from whatever state holds at first use. Later reassignments of state therefore
     * do not recreate the store.
     */
    private val presenter by lazy { Store(state) }

    /**
     * Holds the current refresh. It is disposed before a new one is scheduled and again in
     * onPause.
     */
    private var departuresSubscription: Disposable? = null

    companion object {
        /**
         * Starts the state with both stops and no effect, so nothing loads until the first
         * onResume dispatches DeparturesRetried.
         */
        fun newInstance(fromStop: Stop, toStop: Stop): SegmentDeparturesFragment {
            return SegmentDeparturesFragment().also { fragment ->
                fragment.state = SegmentDeparturesState(
                    from = fromStop,
                    to = toStop
                )
            }
        }
    }

    override fun getAnalytics(): Analytics.Event {
        return AnalyticsEventFactory.segmentDeparturesScreen(
            state.from.id,
            state.to.id
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pt_fragment_segment_departures, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops state callbacks once the view and its RecyclerView are gone. onViewCreated
        // registers the listener again if the view is recreated.
        presenter.removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        departuresSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the first, leads the reducer to a LoadData effect, which
        // onStateChanged turns into a new refresh.
        presenter.dispatch(DeparturesEvent.DeparturesRetried.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener { navigator.navigateBack() }
        requireView().findViewById<TextView>(R.id.stop_name).text = state.from.name
        requireView().findViewById<TextView>(R.id.direction).text =
            getString(R.string.TRIP_DEPARTURES_DESTINATION, state.to.name)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
            // Linear layout manager with predictive item animations turned off.
            layoutManager = object : LinearLayoutManager(context) {
                override fun supportsPredictiveItemAnimations() = false
            }
        }

        // Inflates one departure cell against the recycler view only to take its Badge, which goes
        // to the adapter as its last argument. This code does not attach the cell itself.
        val measurementBadge = requireView().findViewById<RecyclerView>(R.id.recycler_view).inflateView(R.layout.pt_cell_departure)
            .findViewById<Badge>(R.id.badge)

        // The tap callback logs the selection with the departure's schedule, track and stop ids.
        // It then dispatches DepartureTapped, which the reducer turns into a ShowTimes effect.
        adapter = SegmentDepartureAdapter(
            appImageLoader.toImageViewLoader(),
            localeProvider.currentLocale,
            { departure ->
                Analytics.track(
                    AnalyticsEventFactory.departureSelected(
                        lineId = departure.schedule.id,
                        trackId = departure.track.id,
                        stopId = departure.stopId
                    )
                )

                presenter.dispatch(DeparturesEvent.DepartureTapped(departure))
            },
            measurementBadge
        )

        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Registered last, after the adapter exists, because onStateChanged calls adapter methods.
        presenter.addListener(this)
    }

    override fun onStateChanged(oldState: SegmentDeparturesState, newState: SegmentDeparturesState) {
        // Keeps the fragment argument in step with the store's current state.
        this.state = newState

        /** Side effects **/
        newState.loadData?.let { loadData ->
            if (adapter.hasEmptyState()) adapter.showEmptyState(emptyStateContent = EmptyStateLoading())
            // Disposing first means the field only ever holds the refresh scheduled most recently.
            departuresSubscription?.dispose()
            departuresSubscription = mainHandler.scheduleRefresh(
                network = networkStateReceiver,
                load = {
                    service.getStopDepartures(loadData.from.id, loadData.to.id)
                },
                onResult = {
                    presenter.dispatch(DeparturesEvent.DeparturesFetched(it))
                }
            )
            // Clears the LoadData effect at once, so a later state change does not schedule the
            // load a second time.
            presenter.dispatch(DeparturesEvent.DeparturesRefreshed.instance)
        }
        newState.showError?.let {
            // Reported even when the fragment is inactive. The empty state and the effect clearing
            // below happen only while it is active.
            ErrorReporter.report("Failed to load departures $it!")
            if (FragmentUtils2.isActive(this)) {
                if (adapter.hasEmptyState()) adapter.showEmptyState(
                    emptyStateContent = if (networkStateReceiver.isConnected) {
                        ErrorMessages.GENERIC
                    } else {
                        ErrorMessages.NO_INTERNET
                    }
                )
                presenter.dispatch(DeparturesEvent.DeparturesRefreshed.instance)
            }
        }
        newState.showData?.let { data ->
            if (FragmentUtils2.isActive(this)) {
                // Flattens schedule, then track, then departures into one list. Each exact
                // departure gets a null interval and each interval departure a null exact value,
                // with exact ones first within a track. For example, one schedule with one track
                // holding two exact and one interval departure yields three rows, which
                // SegmentDepartureSorter then orders.
                adapter.showDepartures(
                    data.stopDepartures.scheduleDepartures
                        .flatMap { scheduleDepartures ->
                            val schedule = scheduleDepartures.schedule
                            scheduleDepartures.trackDepartures.flatMap { trackDepartures ->
                                val track = trackDepartures.track
                                trackDepartures.exactDepartures.map { exactDeparture ->
                                    data.createSegmentDeparture(schedule, track, exactDeparture, null)
                                } + trackDepartures.intervalDepartures.map { intervalDeparture ->
                                    data.createSegmentDeparture(schedule, track, null, intervalDeparture)
                                }
                            }
                        }
                        .sortedWith(SegmentDepartureSorter.Companion)
                )
                // Logged only after the rows are handed to the adapter, together with the
                // response's realtime id.
                Analytics.track(
                    AnalyticsEventFactory.segmentDeparturesShown(
                        fromStopId = state.from.id,
                        toStopId = state.to.id,
                        realTimeResponseId = data.realtimeResponseId
                    )
                )
                presenter.dispatch(DeparturesEvent.DeparturesRefreshed.instance)
            }
        }
        newState.showTimes?.let { departure ->
            navigator.navigateTo(
                TimesFragment.newInstance(
                    timesContext = TimesContext.OTHER,
                    stop = newState.from,
                    schedule = departure.schedule,
                    track = departure.track
                )
            ).execute()
            // Clears ShowTimes so that a later state change does not navigate again.
            presenter.dispatch(DeparturesEvent.DeparturesRefreshed.instance)
        }
    }

    /**
     * Every row built from one response carries that response's stop id and the same getNowMillis
     * value.
     */
    private fun StopDeparturesResponse.createSegmentDeparture(
        schedule: Schedule,
        track: Track,
        exactDeparture: ExactDeparture?,
        intervalDeparture: IntervalDeparture?
    ): SegmentDeparture {
        return SegmentDeparture(
            stopId = stopDepartures.stop.id,
            schedule = schedule,
            track = track,
            exactDeparture = exactDeparture,
            intervalDeparture = intervalDeparture,
            nowMillis = stopDepartures.getNowMillis()
        )
    }
}
