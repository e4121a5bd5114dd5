/*
 * Drives the home tab from one state machine of NearbyState and HomeEvent. View clicks, the map,
 * lifecycle steps and the location, city, notification and NPS listeners each turn what happened
 * into a HomeEvent and dispatch it. The observer then renders the items or the city list into the
 * home adapter and keeps the selected city and the map camera in step. It also runs each new
 * effect once, mostly by opening another screen. Map objects exist only between the map-ready
 * callback and its teardown callback. Listeners are held only between onStart and onStop.
 */
package com.vallato.home

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.account.relogin.MigrationLogoutFragment
import com.vallato.core.model.SelectedVehicleData
import com.vallato.core.model.isMicromobility
import com.vallato.core.model.toLatLng
import com.vallato.core.state.StateMachine
import com.vallato.core.state.observeWithOwner
import com.vallato.feedback.fragments.NpsHeadlessFragment
import com.vallato.locationsearch.LocationSearchFragment
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.model.MyPlace
import com.vallato.map.MapView
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.rental.booking.list.RentalBookingListFragment
import com.vallato.ondemand.sharing.list.VehicleSharingFragment
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment
import com.vallato.pt.publictransport.PublicTransportFragment
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.routesearch.search.RouteSearchFragment
import com.vallato.router.NavigationTab
import dagger.Lazy
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppAction
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.CacheRepository
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.CityMapCamera
import de.rendavia.mticket.response.AppFeedbackStore
import de.rendavia.mticket.response.DeepLinkHandler2
import de.rendavia.mticket.response.MigrationLogoutListener
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.HomeAdapter
import de.rendavia.mticket.response.HomeApi
import de.rendavia.mticket.response.HomeEvent
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.LocaleProvider2
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.MapAnnotationPresenter
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapListener
import de.rendavia.mticket.response.MessageToaster
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.NearbyState
import de.rendavia.mticket.response.NearbyUiState
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.NotificationListAdapter
import de.rendavia.mticket.response.NotificationStore
import de.rendavia.mticket.response.NotificationsObserver
import de.rendavia.mticket.response.NotificationsPresenter
import de.rendavia.mticket.response.NpsBannerObserver
import de.rendavia.mticket.response.NpsFeedbackBanner
import de.rendavia.mticket.response.ServiceSet
import de.rendavia.mticket.response.CityListener
import de.rendavia.mticket.response.TicketStore
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.WhereToSearchBinding
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.toImageViewLoader

/**
 * Home tab: the shared city map with the "where to?" search, home and work shortcuts, banners and
 * the mobility discs of the active city (or the list of cities when none is active).
 */
class NearbyFragment : BaseScreenFragment(),
    LocationUpdateListener, LocationSearchResultListener, NotificationsObserver, NpsBannerObserver,
    CityListener, MapListener {

    /**
     * Reading any of these lateinit fields before it is set throws. The lazy state machine and
     * onViewCreated both read several of them.
     */
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var appImageLoader: AppImageLoader
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var bookingCounter: ServiceSet
    lateinit var christmasIcons: ChristmasIcons
    lateinit var cityManager: CityManager
    lateinit var feedbackStore: AppFeedbackStore
    lateinit var inAppNotificationPresenter: MessageToaster
    /**
     * A dagger Lazy, so the set of link handlers is obtained only when the first deep link is
     * opened.
     */
    lateinit var intentHandlers: Lazy<Set<DeepLinkHandler2>>
    lateinit var analyticsTracker: LocaleProvider2
    lateinit var locationProvider: LocationSource
    lateinit var mapBinding: MapController<Any>
    lateinit var migrationLogoutListener: MigrationLogoutListener
    lateinit var myPlaceStore: CacheRepository
    lateinit var networkStateReceiver: NetworkMonitor
    lateinit var newIntegrationsController: NewIntegrationsController
    lateinit var notificationsStore: NotificationStore
    lateinit var notificationsUpdater: NotificationsPresenter
    lateinit var npsNotificationBannerLauncher: NpsFeedbackBanner
    lateinit var permissionLauncher: TicketStore
    lateinit var router: ActionRegistry
    lateinit var service: HomeApi
    lateinit var userStore: UserSession

    /**
     * Lazy, so it is built after injection, from the configured cities, the selected city, the last
     * known position and the bookings running now.
     */
    private val stateMachine: StateMachine<NearbyState, HomeEvent> by lazy {
        // Built on first access, at the latest when the observer is registered in onViewCreated.
        // The starting state therefore reflects the cities, position and bookings at that moment;
        // later changes arrive as events.
        StateMachine(
            NearbyState.create(
                cityManager.cities,
                cityManager.selectedCity,
                locationProvider.latLng,
                bookingCounter.activeBookings
            )
        )
    }

    /**
     * These view-bound objects are null while the fragment has no view or the map is not ready.
     * The methods that use them return early or skip on null.
     */
    private var homeAdapter: HomeAdapter? = null
    private var notificationAdapter: NotificationListAdapter? = null
    private var mapView: MapView? = null
    private var cityCamera: CityMapCamera? = null
    private var mapReadyDisposable: Disposable? = null
    private var mapAnnotationPresenter: MapAnnotationPresenter? = null
    private var spanCountDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.home_fragment_nearby, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One image-loading function is shared by the home grid and the notification list.
        val loadImage = appImageLoader.toImageViewLoader()

        val whereToSearch = WhereToSearchBinding.bind(view.requireViewById(R.id.where_to_search_card))
        // The reducer answers Stopped with the location search for the destination.
        whereToSearch.root.setOnClickListener { stateMachine.dispatch(HomeEvent.Stopped.instance) }
        // Each tap sends the stored place and its label to the reducer, which picks the effect
        // that follows.
        whereToSearch.homeIcon.setOnClickListener {
            stateMachine.dispatch(HomeEvent.OnHomeTapped(myPlaceStore.home, getString(R.string.HOME_LOCATION_TEXT)))
        }
        whereToSearch.workIcon.setOnClickListener {
            stateMachine.dispatch(HomeEvent.OnWorkTapped(myPlaceStore.work, getString(R.string.WORK_LOCATION_TEXT)))
        }

        // Disc and city taps from the grid reach the reducer as events. The adapter's span count
        // seeds the grid layout.
        val adapter = HomeAdapter(
            loadImage,
            requireContext(),
            { true },
            { item -> stateMachine.dispatch(HomeEvent.DiscTapped(item)) },
            { false },
            { city -> stateMachine.dispatch(HomeEvent.CityTapped(city)) }
        )
        homeAdapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), adapter.spanCount)
        view.requireViewById<RecyclerView>(R.id.home_items).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // The adapter can change its span count later. This listener keeps the layout manager in
        // step until onDestroyView disposes it.
        spanCountDisposable = adapter.addSpanCountListener { spanCount -> layoutManager.spanCount = spanCount }

        notificationAdapter = NotificationListAdapter(
            requireContext(),
            loadImage,
            { notification -> stateMachine.dispatch(HomeEvent.NotificationTapped(notification)) },
            { notification -> stateMachine.dispatch(HomeEvent.NotificationClosed(notification)) },
            {
                // The NPS banner is marked as shown before the feedback sheet opens. The dismiss
                // callback below only marks it as shown.
                npsNotificationBannerLauncher.markShown()
                NpsHeadlessFragment.show(navigator)
            },
            { npsNotificationBannerLauncher.markShown() }
        )
        view.requireViewById<RecyclerView>(R.id.notifications_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = notificationAdapter
        }

        // The first callback runs when the map is ready and builds the map helpers. The second
        // removes them again and clears mapView, after which onMapIdle and the camera effects do
        // nothing.
        mapReadyDisposable = mapBinding.whenMapReady(
            { map ->
                mapView = map
                map.addListener(this)
                // The camera starts on the city that is active in the state at this moment. Later
                // changes reach it through setSelectedCity in the observer.
                cityCamera = CityMapCamera(map, cityManager.cities, stateMachine.state.activeCity)
                // The presenter reads the active city through a function, so it sees the current
                // state rather than the city at creation. Its taps and camera moves come back as
                // events.
                mapAnnotationPresenter = MapAnnotationPresenter(
                    map, service, networkStateReceiver, annotationManager, mapBinding, cityManager.cities,
                    { stateMachine.state.activeCity },
                    { city -> stateMachine.dispatch(HomeEvent.CityTapped(city)) },
                    { mapPin -> stateMachine.dispatch(HomeEvent.MapPinTapped(mapPin)) },
                    { vehicles -> stateMachine.dispatch(HomeEvent.ProviderVehiclesClusterTapped(vehicles)) },
                    { center, zoom -> stateMachine.dispatch(HomeEvent.MapMoveFinished(center, zoom)) }
                )
                // Dispatched only after the camera and the presenter exist, so the effects the
                // reducer answers with can use them.
                stateMachine.dispatch(HomeEvent.MapReady.instance)
            },
            { map ->
                map.removeListener(this)
                mapAnnotationPresenter?.dispose()
                mapAnnotationPresenter = null
                cityCamera?.dispose()
                cityCamera = null
                mapView = null
            }
        )

        // The observer is bound to the view's lifecycle owner. It stops with the view, while the
        // state machine lives on with the fragment across views.
        stateMachine.observeWithOwner(viewLifecycleOwner) { oldState: NearbyState?, newState: NearbyState ->
            render(newState)
            // On the first call oldState is null. A non-null active city is therefore written to
            // the city manager and the camera on that call too.
            if (oldState?.activeCity != newState.activeCity) {
                cityManager.selectedCityId = newState.activeCity?.id
                cityCamera?.setSelectedCity(newState.activeCity)
            }
            // An effect stays in the state until a later event replaces it, so it is run only
            // when it first appears.
            val effect = newState.effect
            // The comparison is by identity, so an effect that is equal to the previous one but a
            // different object still runs. On the first call, any effect already in the state
            // runs.
            if (effect != null && effect !== oldState?.effect) {
                handleEffect(effect)
            }
        }
    }

    override fun onDestroyView() {
        // The map-ready registration and the span listener are disposed here and the adapters
        // dropped, so callbacks that arrive without a view find nulls.
        mapReadyDisposable?.dispose()
        spanCountDisposable?.dispose()
        homeAdapter = null
        notificationAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Each listener added here is removed in onStop, so location, city, notification and NPS
        // callbacks arrive only while the fragment is started. Started reaches the reducer after
        // they are in place.
        locationProvider.addListener(this)
        cityManager.addListener(this)
        notificationsStore.addListener(this)
        npsNotificationBannerLauncher.addListener(this)
        // The notification presenter's own start and stop follow this fragment's onStart and
        // onStop.
        notificationsUpdater.onStart()
        stateMachine.dispatch(HomeEvent.Started.instance)
    }

    override fun onResume() {
        super.onResume()
        // The booking count and the migration state are read again on every resume, and both reach
        // the reducer before Resumed.
        stateMachine.dispatch(HomeEvent.ActiveBookingsCountUpdated(bookingCounter.activeBookings))
        stateMachine.dispatch(HomeEvent.AuthMigrationRequested(migrationLogoutListener.isActive, userStore))
        stateMachine.dispatch(HomeEvent.Resumed.instance)
        // Banners are refreshed here as well as from the notification and NPS callbacks.
        showBanners()
    }

    override fun onPause() {
        stateMachine.dispatch(HomeEvent.Paused.instance)
        super.onPause()
    }

    override fun onStop() {
        locationProvider.removeListener(this)
        cityManager.removeListener(this)
        notificationsStore.removeListener(this)
        npsNotificationBannerLauncher.removeListener(this)
        notificationsUpdater.onStop()
        // Dismissed reaches the reducer after the listeners are gone, so no listener event follows
        // it until the next onStart.
        stateMachine.dispatch(HomeEvent.Dismissed.instance)
        super.onStop()
    }

    override fun onLocationChanged(location: Location) {
        stateMachine.dispatch(HomeEvent.LocationUpdated(location.toLatLng()))
    }

    /**
     * The city manager reports the id of a newly selected city; a change made here comes back as
     * the city already active and leaves the state as it is.
     */
    override fun onMessage(str: String?) {
        val city = cityManager.selectedCity
        if (city != null && city != stateMachine.state.activeCity) {
            stateMachine.dispatch(HomeEvent.CityChangedInBackground(city))
        }
    }

    override fun onNotificationsChanged() {
        showBanners()
    }

    override fun onNpsStateChanged() {
        showBanners()
    }

    override fun onMapIdle() {
        // Each step returns quietly when the map is gone or has no centre or zoom yet. Otherwise
        // it dispatches the same MapMoveFinished event the presenter sends.
        val map = mapView ?: return
        val center = map.getViewCenterLatLng(null) ?: return
        val zoom = map.getZoom() ?: return
        stateMachine.dispatch(HomeEvent.MapMoveFinished(center, zoom))
    }

    override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
        // FROM and TO results go to the reducer. Home and work are stored directly and the stack
        // returns to its root. Favourites are ignored here.
        when (inputType) {
            LocationSearchInput.Type.FROM -> stateMachine.dispatch(HomeEvent.SetOrigin(output))
            LocationSearchInput.Type.TO -> stateMachine.dispatch(HomeEvent.SetDestination(output))
            LocationSearchInput.Type.SET_HOME -> {
                // The stored place keeps only the chosen location; its third argument is left
                // null.
                myPlaceStore.home = MyPlace(MyPlace.Type.HOME, output.location, null)
                // Popping to the root leaves the location search screen that produced the result.
                navigator.popToRoot()
            }
            LocationSearchInput.Type.SET_WORK -> {
                myPlaceStore.work = MyPlace(MyPlace.Type.WORK, output.location, null)
                navigator.popToRoot()
            }
            LocationSearchInput.Type.SET_FAVORITE -> Unit
        }
    }

    private fun showBanners() {
        // Without a view there is no list to fill, so a callback after onDestroyView does nothing.
        // Missing notifications count as none.
        val list = view?.findViewById<RecyclerView>(R.id.notifications_list) ?: return
        notificationAdapter?.setNotifications(
            list,
            notificationsUpdater.notifications.orEmpty(),
            npsNotificationBannerLauncher.buildBanner()
        )
    }

    private fun render(state: NearbyState) {
        // Returns when the view has gone, since homeAdapter is cleared in onDestroyView.
        val adapter = homeAdapter ?: return
        when (val uiState = state.toViewState()) {
            is NearbyUiState.Content -> adapter.setHomeItems(uiState.productItems, uiState.activeBookingCounts)
            is NearbyUiState.CityList -> adapter.setCities(uiState.cities)
        }
    }

    private fun handleEffect(effect: AppAction) {
        // Each effect becomes one UI action, mostly pushing a screen. Effects not named here fall
        // through to else and are ignored.
        when (effect) {
            is AppAction.AnimateMapCameraToCity -> effect.city.coordinates.bounds.let { cityCamera?.animateToBounds(listOf(it.northEast, it.southWest)) }
            is AppAction.ShowWelcomeToCityInAppNotification ->
                inAppNotificationPresenter.show(getString(R.string.NEARBY_WELCOME_TO_CITY, effect.cityName), WELCOME_DURATION_MS)
            is AppAction.DismissNotification -> notificationsUpdater.removeNotification(effect.notification.id)
            is AppAction.OpenNotificationWebLink -> navigator.navToUrl(effect.url, null, null)
            is AppAction.OpenNotificationDeeplink -> openDeepLink(effect.deeplinkPath)
            is AppAction.OpenMapPinInfoModal -> MapPinModal.newInstance(effect.mapPin).showIfSafe(childFragmentManager)
            is AppAction.ShowComingSoonInfoModal ->
                ComingSoonInfoModal.newInstance(effect.info, effect.providerId).showIfSafe(childFragmentManager)
            is AppAction.OpenRouteSearch -> push(RouteSearchFragment.newInstance(effect.from, effect.to))
            is AppAction.OpenLocationSearch -> push(LocationSearchFragment.newInstance(this, effect.input))
            is AppAction.OpenMyPlaceSet -> push(
                LocationSearchFragment.newInstance(
                    this,
                    if (effect.myPlaceType == MyPlace.Type.HOME) {
                        // The chosen place comes back through onLocationSearchResult as SET_HOME
                        // or SET_WORK, where it is stored.
                        LocationSearchInput(LocationSearchInput.Type.SET_HOME, R.string.MY_PLACE_HOME_SET_ACTION)
                    } else {
                        LocationSearchInput(LocationSearchInput.Type.SET_WORK, R.string.MY_PLACE_WORK_SET_ACTION)
                    }
                )
            )
            is AppAction.NavigateToPublicTransport -> push(
                PublicTransportFragment.newInstance(
                    effect.screenName,
                    effect.filterItems,
                    effect.subregionId,
                    null,
                    effect.initialMapCameraState
                )
            )
            is AppAction.NavigateToVehicleSharing -> {
                // Micromobility types open the micromobility screen with no preselected vehicle.
                // Other types, and a missing type, open the sharing list.
                val vehicleType = effect.vehicleType
                push(
                    if (vehicleType != null && vehicleType.isMicromobility) {
                        MicroMobilityFragment.create(effect.providerIds, vehicleType, null)
                    } else {
                        VehicleSharingFragment.newInstance(effect.headingText, effect.providerIds, vehicleType, null)
                    }
                )
            }
            is AppAction.NavigateToVehicleSharingFromCluster -> {
                // From a map cluster, the tapped vehicle is passed on as SelectedVehicleData, by
                // its provider and id.
                val vehicle = effect.sharedVehicle
                push(
                    MicroMobilityFragment.create(
                        effect.providerIds,
                        vehicle.type,
                        SelectedVehicleData(vehicle.providerId, vehicle.id)
                    )
                )
            }
            is AppAction.NavigateToVehicleRental -> effect.vehicleType?.let {
                // Runs only when the effect carries a vehicle type; without one, nothing opens.
                push(RentalBookingListFragment.newInstance(effect.providerIds, it))
            }
            is AppAction.NavigateToVehicleSubscription -> router.handleDestination(
                NavigationScreenKeys.ProviderList(effect.providerIds, effect.vehicleType)
            )?.execute()
            // The pickup key's route resumes a single provider's running ride, else opens the pickup.
            is AppAction.NavigateToRideHailing -> router.handleDestination(
                NavigationScreenKeys.RideHailingPickupKey(effect.providerIds, effect.isSharedRide)
            )?.execute()
            // As for an order link: the tickets tab is selected, then the ticket shop slides in.
            is AppAction.NavigateToProductsShop -> router.handleExternalCall(
                ExternalCall.TabRequest(NavigationTab.TICKETS) {
                    // handleDestination can return null, in which case nothing is executed. The
                    // same holds for the subscription and ride-hailing routes above.
                    router.handleDestination(NavigationScreenKeys.ShowTicketsRoute(false))?.slideInFromBottom()?.execute()
                }
            )
            is AppAction.ShowAuthMigration -> push(MigrationLogoutFragment())
            else -> Unit
        }
    }

    /**
     * The path is handed to the app's link handlers as a view intent; the first that accepts it
     * handles it.
     */
    private fun openDeepLink(path: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
        intentHandlers.get().firstOrNull { it.handleIntent(intent) }
    }

    private fun push(fragment: androidx.fragment.app.Fragment) {
        // The navigation is built first and takes place only on execute.
        navigator.navigateTo(fragment, null).execute()
    }

    companion object {
        /**
         * How long the welcome-to-city notice stays up, passed to the toaster together with the
         * city name.
         */
        private const val WELCOME_DURATION_MS = 3000L
    }
}
