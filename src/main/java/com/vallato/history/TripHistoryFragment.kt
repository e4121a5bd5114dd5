/*
 * Shows a trip history list driven by a state machine. The view observes each state change and
 * renders the ui part into the adapter. When the loadTrips flag turns on, it starts the history
 * request. It turns pending effects into navigation to a detail screen. Row taps are tracked for
 * analytics and fed back as TripTapped actions. A link passed to the factory is kept in the
 * fragment arguments; after the first successful fetch it is resolved against the returned
 * periods, dispatched as a tap and then cleared.
 */
package com.vallato.history

import android.os.Bundle
import android.view.View
import com.vallato.analytics.Analytics
import com.vallato.core.model.HistoryLinkContext
import com.vallato.core.model.HistoryPeriod
import com.vallato.core.model.HistoryRentalItem
import com.vallato.core.model.HistoryRideHailingItem
import com.vallato.core.model.HistoryResponse
import com.vallato.core.model.HistorySubscriptionItem
import com.vallato.core.model.HistoryTicketActivationItem
import com.vallato.core.model.HistoryTicketItem
import com.vallato.core.model.HistoryVehicleSharingItem
import com.vallato.core.state.observeWithOwner
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.EmptyStateBody as EmptyMessage
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.EmptyStateBodyLink
import de.rendavia.mticket.response.HistoryAction
import de.rendavia.mticket.response.HistoryAdapter
import de.rendavia.mticket.response.HistoryApi
import de.rendavia.mticket.response.HistoryEffect
import de.rendavia.mticket.response.HistoryState
import de.rendavia.mticket.response.NavigationRecyclerViewBinding
import de.rendavia.mticket.response.ResponseCall
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TripHistoryState
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.configure
import de.rendavia.mticket.response.elevateOnScroll as setupWithNavigation
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.toImageViewLoader

class TripHistoryFragment : BaseScreenFragment(layoutId = R.layout.history_fragment_my_history) {
    /**
     * Lateinit, so it must be assigned before onViewCreated; otherwise building the adapter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appImageLoader: AppImageLoader

    /**
     * Also lateinit; it is first read when loadTrips turns true, which can happen on the first
     * state emission.
     */
    lateinit var service: HistoryApi

    // Keep a reference of the call in progress so that it can be forcibly canceled
    private var pendingRequest: ResponseCall<*>? = null

    /**
     * Created lazily on first access from the default TripHistoryState and held by the fragment
     * instance, so it outlives a destroyed view; only the observer below is tied to the view
     * lifecycle.
     */
    val stateMachine: StateMachine<TripHistoryState, HistoryAction> by lazy {
        StateMachine<TripHistoryState, HistoryAction>(TripHistoryState())
    }

    /**
     * Backed by the fragment arguments, so the link survives recreation until it is cleared after
     * use; the account tab opens the screen without one, which reads as null.
     */
    private var historyItemLink: HistoryLinkContext? by nullableArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row tap first sends an analytics event chosen by the item's subtype, then hands the
        // item to the state machine.
        val adapter = HistoryAdapter(
            context,
            appImageLoader.toImageViewLoader()
        ) { trip ->
            when (trip) {
                is HistoryVehicleSharingItem -> Analytics.track(
                    AnalyticsEventFactory.historyVehicleSharingTapped(trip.providerId, trip.id)
                )
                is HistoryRentalItem -> Analytics.track(
                    AnalyticsEventFactory.historyRentalTapped(trip.providerId, trip.id)
                )
                is HistoryRideHailingItem -> Analytics.track(
                    AnalyticsEventFactory.historyRideHailingTapped(trip.providerId, trip.id)
                )
                is HistoryTicketItem -> Analytics.track(AnalyticsEventFactory.historyTicketTapped(trip.providerId))
                is HistorySubscriptionItem -> Analytics.track(AnalyticsEventFactory.historySubscriptionTapped())
                is HistoryTicketActivationItem -> Analytics.track(
                    AnalyticsEventFactory.historyTicketActivationTapped(trip.providerId)
                )
            }
            // The tap is dispatched for every subtype, so navigation is driven by the resulting
            // effect rather than by the adapter.
            stateMachine.dispatch(HistoryAction.TripTapped(trip))
        }

        val binding = NavigationRecyclerViewBinding.bind(view)
        binding.navigation.setNavigationOnClickListener { navigator.navigateBack() }
        // Sets up the list with the context and then links its scrolling to the navigation bar
        // through setupWithNavigation.
        binding.recyclerView.configure(context)
        binding.recyclerView.setupWithNavigation(binding.navigation)

        binding.recyclerView.adapter = adapter

        // The callback gets the previous state, null on its first call, alongside the current one,
        // so each block below can react only to the part that changed.
        stateMachine.observeWithOwner(viewLifecycleOwner) { prevState, curState ->
            if (prevState?.ui != curState.ui) {
                // The adapter is only touched when ui differs, so state changes that only affect
                // loadTrips or the effect leave the list as it is.
                with(adapter) {
                    when (val ui = curState.ui) {
                        is HistoryState.Empty -> showEmptyState(EmptyStateLoading())
                        is HistoryState.Error -> {
                            // An Error state picks its body from the error kind: a network error
                            // offers a retry action, and an empty result shows a plain message.
                            showEmptyState(
                                when (ui.error) {
                                    // Tapping retry records an analytics event and dispatches
                                    // Dismiss to the state machine.
                                    HistoryContentState.Network -> EmptyStateBodyLink(
                                        R.string.GENERIC_ERROR,
                                        R.string.ACTION_TRY_AGAIN,
                                        onAction = {
                                            Analytics.track(AnalyticsEventFactory.historyRetryTapped())
                                            this@TripHistoryFragment.stateMachine.dispatch(HistoryAction.Dismiss.INSTANCE)
                                        }
                                    )
                                    HistoryContentState.Empty -> EmptyMessage(
                                        R.string.MY_HISTORY_EMPTY_MESSAGE
                                    )
                                }
                            )
                        }
                        is HistoryState.Loaded -> showTrips(ui.trips)
                    }
                }
            }

            // The request starts on a transition, not on every emission. The first emission counts
            // when loadTrips is already true. Later emissions where the flag stays true start
            // nothing new.
            if (prevState == null || prevState.loadTrips != curState.loadTrips) {
                if (curState.loadTrips) {
                    // Any earlier request is cancelled before a new one starts. Its failure
                    // callback then sees Status.Canceled and dispatches nothing.
                    pendingRequest?.cancel()
                    service.getHistory().also { request ->
                        request.enqueue(Callbacks.of({ response: HistoryResponse ->
                            stateMachine.dispatch(HistoryAction.TripsFetched(response.periods))
                            // The link is resolved once, on the first successful response, and
                            // then cleared. Because it lives in the arguments, leaving it set
                            // would reopen the same item after the fragment is recreated.
                            historyItemLink?.let {
                                openLinkedItem(response.periods, historyItemLink)
                                historyItemLink = null
                            }
                        }, { result: Status ->
                            if (result !is Status.Canceled) {
                                // Every failure other than cancellation dispatches Refresh.
                                stateMachine.dispatch(HistoryAction.Refresh.INSTANCE)
                            }
                        }))
                        // Stored after enqueue so that the next load can cancel it.
                        pendingRequest = request
                    }
                }
            }

            // The effect is checked on every emission, not only when it changes. Each branch opens
            // the matching detail screen with a slide-in from the bottom and then dispatches Load.
            when (val effect = curState.effect) {
                is HistoryEffect.OpenRideHailing -> {
                    navigator.navigateTo(
                        RideHailingHistoryFragment.create(effect.item)
                    ).slideInFromBottom().execute()
                    stateMachine.dispatch(HistoryAction.Load.INSTANCE)
                }
                is HistoryEffect.OpenVehicleSharing -> {
                    navigator.navigateTo(
                        VehicleSharingHistoryFragment.create(effect.item)
                    ).slideInFromBottom().execute()
                    stateMachine.dispatch(HistoryAction.Load.INSTANCE)
                }
                is HistoryEffect.OpenRental -> {
                    navigator.navigateTo(
                        RentalHistoryFragment.create(effect.item)
                    ).slideInFromBottom().execute()
                    stateMachine.dispatch(HistoryAction.Load.INSTANCE)
                }
                is HistoryEffect.OpenTicket -> {
                    navigator.navigateTo(
                        TicketHistoryFragment.create(effect.item)
                    ).slideInFromBottom().execute()
                    stateMachine.dispatch(HistoryAction.Load.INSTANCE)
                }
                is HistoryEffect.OpenSubscription -> {
                    navigator.navigateTo(
                        SubscriptionHistoryFragment.create(effect.item)
                    ).slideInFromBottom().execute()
                    stateMachine.dispatch(HistoryAction.Load.INSTANCE)
                }
                is HistoryEffect.OpenTicketActivation -> {
                    navigator.navigateTo(
                        TicketActivationHistoryFragment.create(effect.item)
                    ).slideInFromBottom().execute()
                    stateMachine.dispatch(HistoryAction.Load.INSTANCE)
                }
                // No pending effect: nothing to open.
                null -> {}
            }
        }
    }

    /**
     * Reports the history screen event for screen tracking.
     */
    override fun trackingData(): Analytics.Event? =
        AnalyticsEventFactory.historyScreen()

    // Opens the first item of each period whose id and type match the link
    private fun openLinkedItem(periods: List<HistoryPeriod>, historyLinkContext: HistoryLinkContext?) {
        // The link is matched against every item in every period.
        periods.forEach { period ->
            run loop@{
                // return@loop leaves only this period's run block, and the outer forEach then goes
                // on to the next period. So a link matching items in three periods dispatches
                // three TripTapped actions.
                period.items.forEach { item ->
                    val linkedItem = when {
                        // Only the rental, ride-hailing and vehicle-sharing fields are checked, in
                        // that order. An item whose rental id and type both match is returned
                        // before its other fields are looked at.
                        item.rental?.id == historyLinkContext?.id &&
                            historyLinkContext?.matchesLinkType(item.rental) == true -> item.rental
                        item.rideHailing?.id == historyLinkContext?.id &&
                            historyLinkContext?.matchesLinkType(item.rideHailing) == true -> item.rideHailing
                        item.vehicleSharing?.id == historyLinkContext?.id &&
                            historyLinkContext?.matchesLinkType(item.vehicleSharing) == true -> item.vehicleSharing
                        else -> null
                    }
                    // A null result means this item had no matching field, and the scan goes on to
                    // the next item.
                    linkedItem?.let {
                        stateMachine.dispatch(HistoryAction.TripTapped(it))
                        return@loop
                    }
                }
            }
        }
    }

    /**
     * Maps the item's class to a fixed prefix and checks whether the link's type starts with it.
     * For example, a HistoryRideHailingItem requires a type beginning with RideHailing.
     */
    private fun HistoryLinkContext.matchesLinkType(item: Any?): Boolean {
        val type = when (item) {
            is HistoryRentalItem -> "Rental"
            is HistoryRideHailingItem -> "RideHailing"
            is HistoryVehicleSharingItem -> "Sharing"
            else -> ""
        }
        // For an item of none of the three types the prefix is the empty string, but callers only
        // pass the rental, ride-hailing or vehicle-sharing field after its id already matched. A
        // link without a type matches no item.
        return this.type?.startsWith(type) == true
    }

    companion object Factory {
        /**
         * A null link opens the plain list. A non-null one is written into the arguments before
         * the fragment is attached, so it is still there when the first fetch completes.
         */
        fun create(deeplink: HistoryLinkContext?): TripHistoryFragment {
            return TripHistoryFragment().apply {
                historyItemLink = deeplink
            }
        }
    }
}
