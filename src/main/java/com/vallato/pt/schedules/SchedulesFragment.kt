/*
 * Shows the schedules of a home item's providers, grouped by the plural name of each schedule's
 * transport, with loading, empty and error states shown through the adapter. onViewCreated wires
 * the toolbar, RecyclerView and adapter, so it must run before onResume, which the Fragment
 * lifecycle guarantees. onResume registers for network changes and either redisplays the cached
 * groups or starts a fetch. The fetch callback groups the results and hands them to the adapter. A
 * reconnect triggers a refetch only while the list is empty, and onPause unregisters the network
 * listener.
 */
package com.vallato.pt.schedules

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.HomeItem
import com.vallato.core.model.Schedule
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.search.SearchFragment
import com.vallato.pt.track.TrackFragment
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BooleanStateListener
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.EmptyStateBody
import de.rendavia.mticket.response.ErrorMessageWithAction
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.PendingCall
import de.rendavia.mticket.response.ScheduleListAdapter
import de.rendavia.mticket.response.ScheduleService
import de.rendavia.mticket.response.argumentProperty
import de.rendavia.mticket.response.callback
import de.rendavia.mticket.response.isAlive
import de.rendavia.mticket.response.loadIcon
import de.rendavia.mticket.response.parseColor
import de.rendavia.mticket.response.toImageViewLoader
import javax.inject.Inject

class SchedulesFragment : BaseScreenFragment(layoutId = R.layout.pt_fragment_schedules), BooleanStateListener {

    /**
     * Backs homeItem. newInstance sets it before the fragment is shown, and every screen method
     * reads it afterwards.
     */
    private val homeItemDelegate = argumentProperty<HomeItem>()
    private var homeItem: HomeItem by homeItemDelegate
    private lateinit var adapter: ScheduleListAdapter
    @Inject
    lateinit var networkStateReceiver: NetworkMonitor

    @Inject
    lateinit var appImageLoader: AppImageLoader

    companion object {

        fun newInstance(homeItem: HomeItem): Fragment {
            val fragment = SchedulesFragment()
            fragment.homeItem = homeItem
            return fragment
        }
    }

    @Inject
    lateinit var service: ScheduleService

    /**
     * Holds the latest fetch so that a new load can cancel the previous one first.
     */
    private var pendingRequest: PendingCall<*>? = null
    /**
     * Cache of grouped schedules kept across pause and resume. An empty map means nothing usable
     * has been loaded, so onResume fetches again.
     */
    private var schedulesByTransport: Map<String, List<Schedule>> = emptyMap()

    override fun getAnalytics(): Analytics.Event {
        // Provider ids are comma-joined, e.g. ["a","b"] becomes "a,b". The same format is sent to
        // fetchSchedules.
        return AnalyticsEventFactory.trackSchedulesScreen(
            homeItem.providerIds.joinToString(",")
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with addListener in onResume, so connectivity changes only reach onStateChanged
        // while the fragment is resumed.
        networkStateReceiver.removeListener(this)
    }

    private fun loadSchedules() {
        // The loading state is shown before the old call is cancelled and the new one is enqueued.
        // A retry or reconnect therefore always resets the list to loading.
        adapter.showEmptyState(EmptyStateLoading())
        pendingRequest?.cancel()
        pendingRequest = service.fetchSchedules(
            homeItem.providerIds.joinToString(separator = ",")
        ).apply {
            enqueue(callback(
                { schedules ->
                    if (!isAlive) {
                        return@callback
                    }
                    // Schedules with names "Buses", "Trams", "Buses" become {"Buses":[s1,s3],
                    // "Trams":[s2]}. mutableMapOf keeps first-seen group order.
                    val byTransport = mutableMapOf<String, MutableList<Schedule>>()
                    schedules.forEach { schedule ->
                        byTransport.getOrPut(schedule.transport.namePlural) { mutableListOf() }.add(schedule)
                    }
                    // Groups whose plural name is empty are dropped. If only such groups came
                    // back, the empty-list message is shown instead.
                    this@SchedulesFragment.schedulesByTransport = byTransport.filter { it.key.isNotEmpty() }
                    if (this@SchedulesFragment.schedulesByTransport.isNotEmpty()) {
                        this@SchedulesFragment.adapter.setSchedules(this@SchedulesFragment.schedulesByTransport, this@SchedulesFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view))
                    } else {
                        adapter.showEmptyState(EmptyStateBody(R.string.EMPTY_LIST_DEFAULT))
                    }
                },
                { _ ->
                    if (!isAlive) {
                        return@callback
                    }
                    // On any failure the retry action logs a tap and calls loadSchedules again,
                    // restarting the whole cycle.
                    adapter.showEmptyState(ErrorMessageWithAction(R.string.GENERIC_ERROR, R.string.ACTION_TRY_AGAIN, {
                        Analytics.track(AnalyticsEventFactory.trackRetryTap())
                        loadSchedules()
                    }))
                }
            ))
        }

    }

    override fun onStateChanged(connected: Boolean) {
        if (connected) {
            // A list already on screen is not refetched. Only an empty adapter, for example after
            // an error, is reloaded when the connection returns.
            if (adapter.hasNoItems()) {
                loadSchedules()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        networkStateReceiver.addListener(this)
        // Reuses the cached groups after returning from another screen instead of fetching again.
        if (schedulesByTransport.isNotEmpty()) {
            adapter.setSchedules(schedulesByTransport, requireView().findViewById<RecyclerView>(R.id.recycler_view))
        } else {
            loadSchedules()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Navigation>(R.id.navigation).inflateMenu(R.menu.pt_transport_menu)
        requireView().findViewById<Navigation>(R.id.navigation).setOnMenuItemIdClickListener(R.id.action_search) {
            Analytics.track(AnalyticsEventFactory.trackSearchTap())
            navigator.navigateToFragment(SearchFragment.newInstance(includeLocations = false, hint = R.string.INFO_SEARCH_SCREEN_STOP_INPUT_HINT, providerIds = homeItem.providerIds))
        }
        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener {
            navigator.navigateBack()
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        // Tapping a schedule logs its transport and id, then opens the track screen for it.
        adapter = ScheduleListAdapter(
            { schedule ->
            Analytics.track(AnalyticsEventFactory.trackScheduleTap(schedule.transportId, schedule.id))
            navigator.navigateToFragment(TrackFragment.newInstance(schedule))
        },
            appImageLoader.toImageViewLoader(),
            homeItem
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        requireView().findViewById<TextView>(R.id.header_title).text = homeItem.name
        // Loads the home item's icon with its parsed color into the header image.
        appImageLoader.loadIcon(homeItem.icon, homeItem.color.parseColor()).intoView(requireView().findViewById<ImageView>(R.id.header_icon))
    }
}
