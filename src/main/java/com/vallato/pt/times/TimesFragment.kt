/*
 * Shows a timetable for one stop, schedule and track as tabbed pages, driven by a StateMachine of
 * TimesState. The machine's state exposes load triggers; observers turn them into TimesService
 * calls whose results go back to the machine as events. The responses the machine then holds are
 * pushed into ScheduleViewModel, which the pager adapter observes. Another observer renders
 * loading, content or error whenever the derived view state changes, and runs effects such as
 * navigation, each followed by a Dismissed event. Menu taps and fragment results sent by the pages
 * also become events.
 */
package com.vallato.pt.times

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.vallato.analytics.Analytics
import com.vallato.core.model.Schedule
import com.vallato.core.model.Stop
import com.vallato.core.model.Track
import com.vallato.core.state.observeMapped
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.model.toBadgeViewModel
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment
import com.vallato.pt.track.TrackFragment
import com.vallato.pt.trip.TripFragment
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.EmptyStateBody as ErrorMessage
import de.rendavia.mticket.response.LayoutTabsBinding
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.TimesService
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.ScheduleViewModel
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TimesState
import de.rendavia.mticket.response.TimetablePagerAdapter
import de.rendavia.mticket.response.TitledErrorMessage
import de.rendavia.mticket.response.Tracker
import de.rendavia.mticket.response.executeAsync
import de.rendavia.mticket.response.hide
import de.rendavia.mticket.response.intArgumentLazy
import de.rendavia.mticket.response.toImageViewLoader
import de.rendavia.mticket.response.FragmentExtensionsKt.observeWithLatest as observeState
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.scheduleRefresh
import de.rendavia.mticket.response.setFragmentResultListener
import de.rendavia.mticket.response.show
import de.rendavia.mticket.response.showLoading
import de.rendavia.mticket.response.setContent
import de.rendavia.mticket.response.NavigationAnimationsKt.slideInFromBottom as wrap

internal class TimesFragment : BaseScreenFragment(layoutId = R.layout.pt_fragment_times) {

    /**
     * All four argument properties are written by newInstance and read back from the arguments
     * Bundle, so they survive fragment recreation.
     */
    private var timesContext by EnumArgumentDelegate()
    private var stop by parcelableArgument<Stop>()
    private var schedule by parcelableArgument<Schedule>()
    private var track by parcelableArgument<Track>()

    /**
     * Defaults to 0, is overwritten on every page selection and is read back when the view is
     * rebuilt, so the same tab is selected again.
     */
    private var pageIndex by intArgumentLazy { 0 }

    /**
     * Reads three argument properties, so it depends on newInstance having set them.
     */
    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.timesScreen(stop.id, schedule.id, track.id)

    lateinit var router: ActionRegistry

    lateinit var appImageLoader: AppImageLoader

    lateinit var service: TimesService

    lateinit var localeProvider: LocaleProvider2

    lateinit var networkStateReceiver: Tracker

    /**
     * Lazy because its initial state is built from the arguments, which must already be set; it
     * lives as long as the fragment, not its view, so state survives view recreation.
     */
    private val stateMachine: StateMachine<TimesState, TimesState.Event> by lazy {
        StateMachine(TimesState.FACTORY.create(schedule, track, stop, timesContext))
    }
    /**
     * Handler on the main looper that scheduleRefresh uses for the today tab's refresh.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val viewModel by viewModels<ScheduleViewModel>()
    private lateinit var adapter: TimetablePagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = LayoutTabsBinding.bind(view)

        // Registered before setCurrentItem, so the restored selection also passes through this
        // callback.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageIndex = position
            }
        })

        adapter =
            TimetablePagerAdapter(this, context, localeProvider.currentLocale, stop, schedule, track)
                .also {
                    binding.viewPager.adapter = it
                }

        // The adapter's timetable comes only from the view model, which is fed by the
        // tabs-response observer below.
        observeState(viewModel.getTimes(), viewLifecycleOwner) { times ->
            adapter.updateTimetable(times, view)
        }

        // Tab titles are asked from the adapter, so tabs and pages share one index.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()

        binding.viewPager.setCurrentItem(pageIndex)

        val navigationBinding = binding.navigation
        val navigation = navigationBinding.navigation

        navigation.setNavigationOnClickListener {
            navigator.navigateBack()
        }
        navigation.dividerEnabled = false

        navigation.setOnMenuItemClickListener(::onNavigationItemClick)

        navigationBinding.title.text = stop.name
        navigationBinding.subtitle.text = getString(R.string.SCHEDULE_TIMES_TRACK_DIRECTION, track.destination)
        navigationBinding.badge.bind(
            schedule.toBadgeViewModel(),
            appImageLoader.toImageViewLoader()
        )

        // Each times trigger starts a load with its four ids; the result, success or not, goes
        // back as OtherTabsResultReturned. The subscription is disposed with the view lifecycle.
        stateMachine
            .observeMapped(TimesState::getTimesDataTrigger) { trigger ->
                executeAsync(
                    service.loadTimes(trigger.scheduleId, trigger.trackDirection, trigger.stopId, trigger.trackId)
                ) { result ->
                    stateMachine.dispatch(TimesState.Event.OtherTabsResultReturned(result))
                }
            }
            .disposeOnOwnerEvent(viewLifecycleOwner)

        // Today's data goes through scheduleRefresh with the network tracker instead of a single
        // executeAsync call; every result is dispatched as TodayTabResultReturned.
        stateMachine
            .observeMapped(TimesState::getTodayDataTrigger) { trigger ->
                mainHandler.scheduleRefresh(networkStateReceiver, load = {
                    service.loadToday(trigger.scheduleId, trigger.trackDirection, trigger.stopId)
                }, onResult = { result ->
                    if (result is Result.Success) {
                        // Only a Success carries a realtimeResponseId, so the analytics event is
                        // sent only then.
                        Analytics.track(
                            AnalyticsEventFactory.realtimeDeparturesLoaded(
                                schedule.id,
                                track.id,
                                stop.id,
                                result.value.realtimeResponseId
                            )
                        )
                    }
                    stateMachine.dispatch(TimesState.Event.TodayTabResultReturned(result))
                })
            }
            .disposeOnOwnerEvent(viewLifecycleOwner)

        // Responses held in the state are copied into the view model, which outlives the view.
        stateMachine
            .observeMapped(TimesState::getTodayResponse) { departures ->
                viewModel.setDepartures(departures)
                // The block must return a disposable like the load observers; nothing asynchronous
                // starts here, so an empty one is returned.
                onceDisposable { }
            }
            .disposeOnOwnerEvent(viewLifecycleOwner)

        stateMachine
            .observeMapped(TimesState::getTabsResponse) { times ->
                viewModel.setTimes(times)
                onceDisposable { }
            }
            .disposeOnOwnerEvent(viewLifecycleOwner)

        // Rendering runs only when the derived view state differs from the previous one (always on
        // the first emission, when old is null), while any non-null effect is handled on every
        // emission.
        stateMachine.observeWithOwner(viewLifecycleOwner) { old, state ->
            if (old?.toViewState() != state.toViewState()) {
                renderState(state.toViewState(), binding, navigation)
            }
            state.effect?.let(::handleEffect)
        }

        // Pages send this request key to ask for a fresh load.
        setFragmentResultListener("refresh_today_data_invoked_request_key") {
            stateMachine.dispatch(TimesState.Event.Load.INSTANCE)
        }

        // A result without the trip id key is ignored; otherwise the tapped trip id becomes a
        // TimeTapped event.
        setFragmentResultListener("time_clicked_request_key") { bundle ->
            bundle.getString("time_trip_id_bundle_key")
                ?.let {
                    stateMachine.dispatch(TimesState.Event.TimeTapped(it))
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, including the first one after the view is created.
        stateMachine.dispatch(TimesState.Event.Reload.INSTANCE)
    }

    /**
     * Maps each view state to the empty-state view, the pager's visibility and, for content, the
     * toolbar menu.
     */
    private fun renderState(state: TimesState.ViewState, binding: LayoutTabsBinding, navigation: Navigation) {
        when (state) {
            is TimesState.ViewState.Idle -> {
                // While idle the pager is hidden behind the loading view.
                binding.emptyState.showLoading()

                with(binding.viewPager) {
                    hide()
                }
            }

            is TimesState.ViewState.Content -> {
                binding.emptyState.hideContent()

                with(binding.viewPager) {
                    show()
                }
                with(navigation) {
                    inflateMenu(R.menu.pt_times)
                    with(menu) {
                        // The tickets action is shown only when the router has a handler for
                        // ShowTicketsRoute.
                        findItem(R.id.action_tickets).isVisible =
                            router.hasDestinationHandler(NavigationScreenKeys.ShowTicketsRoute::class)
                        // STOP hides the stop action and TRACK hides the track action; OTHER shows
                        // both, and any other value leaves the inflated visibility unchanged.
                        when (state.timesContext) {
                            TimesContext.STOP -> findItem(R.id.action_stop).isVisible = false
                            TimesContext.TRACK -> findItem(R.id.action_track).isVisible = false
                            TimesContext.OTHER -> {
                                findItem(R.id.action_stop).isVisible = true
                                findItem(R.id.action_track).isVisible = true
                            }
                            else -> Unit
                        }
                    }
                }
                // Clears old departures when the today tab failed to load, so stale times are not
                // shown next to the error.
                if (state.shouldClearTodayTab()) {
                    viewModel.clearDepartures()
                }
                // The today tab's progress flag is passed on every content render, so it is
                // cleared once loading finishes.
                viewModel.setLoading(state.isTodayTabInProgress)
            }

            is TimesState.ViewState.Error -> {
                // A missing connection gets a titled message; any other error gets the generic
                // one, and the pager is hidden in both cases.
                binding.emptyState.setContent(
                    if (state.isNoInternetConnection) {
                        TitledErrorMessage(
                            R.string.ERROR_NO_INTERNET_CONNECTION_TITLE,
                            R.string.ERROR_NO_INTERNET_CONNECTION_TEXT
                        )
                    } else {
                        ErrorMessage(R.string.GENERIC_ERROR)
                    }
                )
                with(binding.viewPager) {
                    hide()
                }
            }
        }
    }

    /**
     * Each effect becomes one navigation action.
     */
    private fun handleEffect(effect: TimesState.Effect) {
        when (effect) {
            is TimesState.Effect.NoEffect -> {
                // If navigate returns null nothing runs; otherwise the wrapped action runs only
                // when wrap returns non-null.
                router.navigate(NavigationScreenKeys.ShowTicketsRoute(true))?.let {
                    wrap(it)?.execute()
                }
            }
            is TimesState.Effect.OpenTrackScreen -> {
                navigator.navigateToFragment(TrackFragment.newInstance(effect.schedule, effect.track))
            }
            is TimesState.Effect.OpenTripScreen -> {
                navigator.navigateToFragment(
                    TripFragment.newInstance(effect.stop, effect.schedule, effect.track, effect.tripId)
                )
            }
            is TimesState.Effect.OpenStopScreen -> {
                navigator.navigateToFragment(NearbyStopDeparturesFragment.newInstance(effect.stopWithSchedules))
            }
        }
        // Runs after every branch; the observer calls this method again for any later state that
        // still holds a non-null effect.
        stateMachine.dispatch(TimesState.Event.Dismissed.INSTANCE)
    }

    /**
     * Each known action logs its analytics event, dispatches an event and returns true to consume
     * the click; unknown ids return false.
     */
    private fun onNavigationItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_stop -> {
                Analytics.track(
                    AnalyticsEventFactory.stopButtonTap(
                        stop.id,
                        schedule.id,
                        track.id
                    )
                )
                stateMachine.dispatch(TimesState.Event.StopTapped.INSTANCE)
                true
            }
            R.id.action_track -> {
                Analytics.track(
                    AnalyticsEventFactory.trackButtonTap(
                        schedule.id,
                        track.id
                    )
                )
                stateMachine.dispatch(TimesState.Event.TrackTapped.INSTANCE)
                true
            }

            R.id.action_tickets -> {
                Analytics.track(AnalyticsEventFactory.buyTicketsSegmentTap())
                stateMachine.dispatch(TimesState.Event.TabsSelected.INSTANCE)
                true
            }

            else -> false
        }
    }

    companion object {

        /**
         * Writing the properties stores them in the new fragment's arguments; timesContext has to
         * be set, because reading it without a stored value goes to missingArgument.
         */
        fun newInstance(
            timesContext: TimesContext,
            stop: Stop,
            schedule: Schedule,
            track: Track
        ) = TimesFragment().also {
            it.timesContext = timesContext
            it.stop = stop
            it.schedule = schedule
            it.track = track
        }
    }
}
