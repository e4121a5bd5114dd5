/*
 * Shows a subscriptions screen built with Compose inside a fragment and drives it from a state
 * machine. Bookings read from the injected rental booking cache are dispatched into the machine
 * when the view is created and on refresh. Each new state is mapped into a ScreenState that the
 * Compose screen reads, and any pending effect is handled and then acknowledged. UI callbacks
 * dispatch clicks back into the machine, whose effects open a help link or switch to the nearby
 * tab and show a provider list. The fragment registers itself with the booking cache only between
 * onResume and onPause.
 */
package com.vallato.home.vehiclesubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.vallato.analytics.Analytics
import com.vallato.core.model.City
import com.vallato.core.model.Region
import com.vallato.core.state.observeWithOwner
import com.vallato.home.R
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.NavigationTab
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.BookingsListener
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.RentalBookingCache
import de.rendavia.mticket.response.ScreenState
import de.rendavia.mticket.response.ScreenSurface
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.SubscriptionsScreen
import de.rendavia.mticket.response.VehicleSubscriptionUIDataMapper
import de.rendavia.mticket.response.VehicleSubscriptionsEvent as VehicleSubscriptionsAction
import de.rendavia.mticket.response.VehicleSubscriptionsEffect
import de.rendavia.mticket.response.VehicleSubscriptionsState
import de.rendavia.mticket.response.defaultCity
import javax.inject.Inject

/**
 * Home / Vehicle Subscription tab
 */
class VehicleSubscriptionsFragment : BaseScreenFragment(), BookingsListener {
    /**
     * Built lazily because it reads the injected cityManager and region, so it must not be touched
     * before injection; its first use is in onViewCreated. The starting city is the manager's
     * current city, or its default city when that is null.
     */
    private val stateMachine: StateMachine<VehicleSubscriptionsState, VehicleSubscriptionsAction> by lazy {
        val defaultCity: City = cityManager.currentCity ?: cityManager.defaultCity
        StateMachine(VehicleSubscriptionsState.initialState(defaultCity, region))
    }
    @Inject
    lateinit var region: Region
    @Inject
    lateinit var router: ActionRegistry
    @Inject
    lateinit var rentalBookingStore: RentalBookingCache
    @Inject
    lateinit var cityManager: CityManager
    @Inject
    lateinit var vehicleSubscriptionUIDataMapper: VehicleSubscriptionUIDataMapper
    /**
     * Written only by the state observer; the Compose screen reads its value, so each assignment
     * redraws the screen. It shows the empty state until the first mapped state arrives.
     */
    private val contentState: MutableState<ScreenState> = mutableStateOf(ScreenState.ScreenStateEmpty)

    /**
     * Called from the observer for the effect carried by the current state, so it runs while a
     * state is being delivered.
     */
    private fun handleEffect(effect: VehicleSubscriptionsEffect) {
        when (effect) {
            VehicleSubscriptionsEffect.PerformAction -> {
                navigator.navToUrl(getString(R.string.VEHICLE_SUBSCRIPTION_TAB_HELP_LINK))
            }
            is VehicleSubscriptionsEffect.OpenSubscription -> {
                // The navigation runs inside the tab request's callback. It clears the back stack
                // and then asks for the provider list of the effect's item. If handleDestination
                // returns null, nothing is executed.
                router.handleExternalCall(
                    ExternalCall.TabRequest(NavigationTab.NEARBY) {
                        navigator.popAll()
                        val destination = effect.homeItem
                        router.handleDestination(
                            NavigationScreenKeys.ProviderList(
                                destination.providerIds,
                                destination.sharingVehicleType
                            )
                        )?.execute()
                    }
                )
            }
            is VehicleSubscriptionsEffect.OpenItem -> {}
        }
        // This runs after every branch, including OpenItem, which does nothing, so each handled
        // effect is reported back to the machine as consumed.
        stateMachine.dispatch(VehicleSubscriptionsAction.EffectConsumed)
    }

    private fun requestInitialData() {
        // Passes the bookings the cache holds at this moment. Both the first load and onRefresh
        // reload through this call.
        stateMachine.dispatch(VehicleSubscriptionsAction.RentalBookingsLoaded(rentalBookingStore.bookings))
    }

    override fun onRefresh() {
        requestInitialData()
    }

    override fun trackingData(): Analytics.Event? {
        return AnalyticsEventFactory.screenOpenEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val composeView = ComposeView(this.requireContext())
        // Ties disposal of the composition to the view tree's lifecycle rather than to the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            ScreenSurface {
                SubscriptionsScreen(
                    contentState.value,
                    onHelpClicked = {
                        Analytics.track(AnalyticsEventFactory.helpTappedEvent())
                        stateMachine.dispatch(VehicleSubscriptionsAction.ActionClicked)
                    },
                    getStartedClick = {
                        stateMachine.dispatch(VehicleSubscriptionsAction.SubscriptionClicked)
                    },
                    onCardClick = {
                        Analytics.track(AnalyticsEventFactory.trackStringEvent(it))
                    }
                )
            }
        }
        return composeView
    }

    override fun onPause() {
        // Removed before super.onPause, matching the add after super.onResume, so the fragment
        // listens only while resumed.
        rentalBookingStore.removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rentalBookingStore.addListener(this)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Bound to the view lifecycle, so observation stops when the view is destroyed. The
        // previous state is ignored and only the new one is mapped.
        stateMachine.observeWithOwner(viewLifecycleOwner) { _: VehicleSubscriptionsState?, newState: VehicleSubscriptionsState ->
            contentState.value = vehicleSubscriptionUIDataMapper.map(
                newState.rentalBookings,
                newState.subscriptionHomeItem
            )
            // The content is updated before the effect is handled, so a navigation effect leaves
            // the screen in its latest state.
            newState.effect?.apply(::handleEffect)
        }
        // Dispatched after the observer is attached, so the state that results from loading the
        // bookings reaches the screen.
        requestInitialData()
    }

    companion object
}
