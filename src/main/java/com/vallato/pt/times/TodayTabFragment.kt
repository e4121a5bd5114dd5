/*
 * Shows today's departures for one stop, schedule and track as a swipe-refreshable list, reading
 * data and loading state from a ScheduleViewModel shared with the parent fragment. This tab never
 * loads data itself: on resume and on pull-to-refresh it only posts an empty fragment result, and
 * whoever listens for that key reloads the view model. The view model's loading value drives the
 * refresh spinner, and each departures update is pushed into DepartureAdapter. Tapping a time logs
 * an analytics event and posts the trip id upward as another fragment result.
 */
package com.vallato.pt.times

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.vallato.analytics.Analytics
import com.vallato.core.model.Locale
import com.vallato.pt.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.SwipeRecyclerBinding as PtFragmentTodayListBinding
import de.rendavia.mticket.response.ScheduleViewModel
import de.rendavia.mticket.response.observeWith
import de.rendavia.mticket.response.parcelableArg
import de.rendavia.mticket.response.setUpList
import de.rendavia.mticket.response.stringArg

internal class TodayTabFragment : Fragment(R.layout.pt_fragment_today_list) {
    private var locale: Locale by parcelableArg()
    private var stopId: String by stringArg()
    private var scheduleId: String by stringArg()
    private var trackId: String by stringArg()

    /**
     * Scoped to the parent fragment, so this tab sees the same instance the parent refreshes;
     * requireParentFragment throws if this fragment is not nested in another.
     */
    private val viewModel by viewModels<ScheduleViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Made non-null so calls in onViewCreated can pass context directly; it throws
     * IllegalStateException with this message when the fragment is detached.
     */
    override fun getContext(): Context = checkNotNull(super.getContext()) {
        "Fragment $this not attached to Activity"
    }

    private lateinit var adapter: DepartureAdapter

    companion object Factory {
        fun newInstance(stopId: String, scheduleId: String, trackId: String, locale: Locale) =
            TodayTabFragment().also {
                it.locale = locale
                it.stopId = stopId
                it.scheduleId = scheduleId
                it.trackId = trackId
            }
    }

    /**
     * Fires on every resume, including the first display, so data is requested again each time the
     * tab comes back.
     */
    override fun onResume() {
        super.onResume()
        refreshTodayData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PtFragmentTodayListBinding.bind(view)
        val swipeLayout = binding.swipeRefreshLayout
        // The listener is only attached if the layout starts enabled; a disabled layout never
        // triggers a refresh by swipe.
        if (swipeLayout.isEnabled) {
            swipeLayout.setOnRefreshListener {
                refreshTodayData()
            }
        }
        val loading = viewModel.loading
        loading.observeWith(viewLifecycleOwner) {
            swipeLayout.isRefreshing = it
        }

        // The trip id goes both into analytics, together with the stop, schedule and track ids,
        // and into the result bundle for the parent.
        val onTimeClicked: (String) -> Unit = { tripId ->
            Analytics.track(
                AnalyticsEventFactory.departureTimeClicked(stopId, scheduleId, trackId, tripId)
            )
            setFragmentResult(
                "time_clicked_request_key",
                bundleOf("time_trip_id_bundle_key" to tripId),
            )
        }
        adapter = DepartureAdapter(context, locale, onTimeClicked)

        val recyclerView = binding.recyclerView
        recyclerView.setUpList(context, 0)
        recyclerView.adapter = adapter
        // Fills the list with whatever the view model already holds before observing, so the
        // adapter is not left empty until the next update.
        adapter.setDepartures(viewModel.departures.value)

        viewModel.departures.observe(viewLifecycleOwner) {
            adapter.setDepartures(it)
        }
    }

    /**
     * The bundle is empty on purpose; listeners act on the key alone.
     */
    private fun refreshTodayData() {
        setFragmentResult("refresh_today_data_invoked_request_key", bundleOf())
    }
}
