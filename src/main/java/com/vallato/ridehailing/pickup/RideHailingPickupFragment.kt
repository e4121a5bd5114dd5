/*
 * Runs the ride-hailing pickup screen, where the start point comes from the map centre, from a
 * location search or from the argument waypoint, a passenger count is shown for shared rides, and
 * the choice is confirmed. Button taps, map callbacks and search results become PickupEvents sent
 * to one StateMachine. A single observer reacts to each new state in two ways. It first acts on
 * the state's one-shot effect (open search, go to drop-off selection, reverse geocode) and then
 * dispatches EffectConsumed. It then compares the derived view state with the previous one and
 * updates only the widgets whose part changed. Map references exist only while the map binding is
 * attached, so every map use goes through null checks.
 */
package com.vallato.ridehailing.pickup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.Region
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.locationsearch.LocationSearchFragment
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.map.MapView
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ridehailing.R
import com.vallato.ridehailing.options.RideHailingDropoffFragment
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.model.asPointOnMap
import com.vallato.routesearch.model.waypoint
import com.vallato.ui.atom.Button
import com.vallato.ui.atom.IconV2
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.MapListener
import de.rendavia.mticket.response.PickupEvent
import de.rendavia.mticket.response.PickupMessage
import de.rendavia.mticket.response.PickupPinController
import de.rendavia.mticket.response.RideHailingApi
import de.rendavia.mticket.response.ReverseGeocodeService
import de.rendavia.mticket.response.RideHailingPickupState
import de.rendavia.mticket.response.SearchAction
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.WaypointFormatter
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.disposeWith
import de.rendavia.mticket.response.getRouteWaypointIcon
import de.rendavia.mticket.response.isFrontmostFragment
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.observeLayout
import de.rendavia.mticket.response.onResult
import de.rendavia.mticket.response.setDrawableStart
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.stringListArgument
import de.rendavia.mticket.response.addMap

/**
 * Also acts as the map listener and as the location-search result target, so both kinds of
 * callback feed the same state machine.
 */
class RideHailingPickupFragment :
    BaseScreenFragment(
        layoutId = R.layout.ride_hailing_fragment_pickup
    ),
    MapListener,
    LocationSearchResultListener {

    /**
     * The screen event carries the comma-joined provider IDs, so every analytics event on this
     * screen is tagged with the same providers.
     */
    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.rideHailingPickupScreen(joinProviderIds)

    /**
     * These must be assigned before onViewCreated, because the lazy state machine reads region and
     * locationProvider on first access and the map and service calls run from there.
     */
    lateinit var region: Region
    lateinit var mapBinding: MapController<Any>
    lateinit var bearingAnnotationBinding: BearingTracker
    lateinit var locationProvider: LocationSource
    lateinit var annotationManager: AnnotationManager<Any>
    lateinit var service: RideHailingApi
    lateinit var geocodeService: ReverseGeocodeService

    /**
     * These are backed by fragment arguments; newInstance sets the first two, and fromWaypoint is
     * rewritten whenever the state's waypoint changes.
     */
    private var providerIds: List<String> by stringListArgument()
    private var isSharedRide: Boolean by booleanArgument()
    private var fromWaypoint: RouteWaypoint? by nullableArgument()

    private val waypointFormatter by lazy { WaypointFormatter(context) }
    /**
     * Built on first access, which happens in onViewCreated, from the values at that moment: the
     * argument waypoint, the provider's current position and the region. The passenger count
     * starts at 1 for shared rides and is null otherwise.
     */
    private val stateMachine by lazy {
        StateMachine<RideHailingPickupState, PickupEvent>(
            RideHailingPickupState.create(
                fromWaypoint,
                locationProvider.latLng,
                if (isSharedRide) 1 else null,
                region,
            )
        )
    }

    /**
     * Non-null only between the addMap callback and its dispose block; pickupMarker follows the
     * same window.
     */
    private var mapView: MapView? = null
    private var pickupMarker: PickupPinController? = null
    /**
     * Raised by onMapIdle or onMapReset and cleared by onMapLoaded, so a load with no preceding
     * idle or reset does not move the pickup.
     */
    private var pendingMapUpdate = false

    /**
     * For example, ["a", "b"] gives "a,b"; an empty list gives an empty string.
     */
    private val joinProviderIds: String get() = providerIds.joinToString(",")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything registered in this block is released together when the view lifecycle event
        // fires or the navigator disposes it.
        mapBinding.addMap { mapView ->
            this@RideHailingPickupFragment.mapView = mapView
            mapView.addListener(this@RideHailingPickupFragment)
            // The pin starts at the argument waypoint's coordinate, which may be null when no
            // waypoint was passed.
            pickupMarker = add(PickupPinController(mapView, view).apply {
                setLocation(fromWaypoint?.location?.coordinate)
                setZoom(DEFAULT_PICKUP_LVL)
            })
            // Clearing the references here makes later callbacks such as onMapLoaded and the
            // layout observer skip their map work.
            onDispose {
                pickupMarker = null
                mapView.removeListener(this@RideHailingPickupFragment)
                this@RideHailingPickupFragment.mapView = null
            }
            add(bearingAnnotationBinding.bind(mapView))
            // Annotations start empty on attach; the state observer fills them later.
            annotationManager.setAnnotations(emptyList())
        }.disposeOnOwnerEvent(viewLifecycleOwner).disposeWith(navigator)

        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener {
            navigator.navigateBack()
        }
        // Each tap is tracked first and then dispatched; the state machine decides what changes,
        // and the observer below applies it.
        requireView().findViewById<View>(R.id.enter_from_button).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.rideHailingPickupEnterFromTap(joinProviderIds))
            stateMachine.dispatch(PickupEvent.EnterFromClicked)
        }
        requireView().findViewById<IconV2>(R.id.minus_button).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.rideHailingPickupPassengerMinusTap(joinProviderIds))
            stateMachine.dispatch(PickupEvent.DecreasePassengers)
        }
        requireView().findViewById<IconV2>(R.id.plus_button).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.rideHailingPickupPassengerPlusTap(joinProviderIds))
            stateMachine.dispatch(PickupEvent.IncreasePassengers)
        }
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            Analytics.track(AnalyticsEventFactory.rideHailingPickupConfirmTap(joinProviderIds))
            stateMachine.dispatch(PickupEvent.Confirm)
        }
        // Products are fetched only for the first provider ID; with an empty list no fetch happens
        // and no ProductsLoaded event is sent.
        providerIds.firstOrNull()?.let { firstAceProviderId ->
            service.fetchProducts(firstAceProviderId).onResult {
                stateMachine.dispatch(PickupEvent.ProductsLoaded(it))
            }.disposeOnOwnerEvent(viewLifecycleOwner)
        }

        // oldState is null on the first emission, so every comparison below treats that first
        // state as changed and applies it in full.
        stateMachine.observeState { oldState, newState ->
            when (val effect = newState.effect) {
                is SearchAction.OpenLocationSearch -> {
                    navigator.beginTransaction(
                        LocationSearchFragment.newInstance(
                            this,
                            LocationSearchInput(
                                type = LocationSearchInput.Type.FROM,
                                hint = R.string.ROUTE_SEARCH_FROM_HINT,
                                zones = effect.operationZones,
                            )
                        )
                    ).slideInFromBottom().addToBackStack().execute()
                    // Tells the machine the effect has been acted on, so it is not handled again
                    // on a later emission.
                    stateMachine.dispatch(PickupEvent.EffectConsumed)
                }
                is SearchAction.OpenDestinationSelection -> {
                    // The drop-off screen gets the chosen start, passenger count and product
                    // restrictions, and its search is limited to the restrictions' zones when
                    // there are any.
                    navigator.navigateTo(
                        RideHailingDropoffFragment.createFragment(
                            effect.fromWaypoint,
                            this,
                            providerIds,
                            effect.passengerCount,
                            effect.productRestrictions,
                            LocationSearchInput(
                                type = LocationSearchInput.Type.TO,
                                hint = R.string.ROUTE_SEARCH_TO_HINT,
                                zones = effect.productRestrictions?.zones,
                            )
                        )
                    ).execute()
                    stateMachine.dispatch(PickupEvent.EffectConsumed)
                }
                is SearchAction.ReverseGeocode -> {
                    val (latitude, longitude) = effect.latLng
                    // The lookup finishes later and comes back as GeocodeLoaded; EffectConsumed is
                    // sent at once, without waiting for it.
                    geocodeService.reverseGeocode(latitude, longitude).onResult {
                        stateMachine.dispatch(PickupEvent.GeocodeLoaded(it))
                    }
                    stateMachine.dispatch(PickupEvent.EffectConsumed)
                }
                // No pending effect.
                null -> {}
            }
            // The full view states are compared first so that a state change affecting only the
            // effect leaves the widgets untouched.
            if (oldState?.toViewState() != newState.toViewState()) {
                requireView().findViewById<Button>(R.id.confirm_button).isEnabled =
                    newState.toViewState().isConfirmEnabled
                // Passenger count and error panels are mutually exclusive: each branch shows one
                // container and hides the other.
                if (oldState?.toViewState()?.message != newState.toViewState().message) {
                    when (val message = newState.toViewState().message) {
                        is PickupMessage.PassengerCount -> {
                            requireView().findViewById<View>(R.id.error_container).setGone()
                            requireView().findViewById<View>(R.id.passenger_count_container)
                                .setVisibleOr(isSharedRide)
                            requireView().findViewById<TextView>(R.id.passenger_count).text =
                                message.count.toString()
                            requireView().findViewById<IconV2>(R.id.minus_button).isEnabled =
                                message.canDecrease
                            // A disabled stepper button is dimmed to 35% opacity; an enabled one
                            // is fully opaque.
                            requireView().findViewById<IconV2>(R.id.minus_button).alpha =
                                if (message.canDecrease) 1f else 0.35f
                            requireView().findViewById<IconV2>(R.id.plus_button).isEnabled =
                                message.canIncrease
                            requireView().findViewById<IconV2>(R.id.plus_button).alpha =
                                if (message.canIncrease) 1f else 0.35f
                        }
                        is PickupMessage.Error -> {
                            requireView().findViewById<View>(R.id.error_container).setVisible()
                            requireView().findViewById<View>(R.id.passenger_count_container)
                                .setGone()
                            requireView().findViewById<TextView>(R.id.error).text = message.text
                        }
                        is PickupMessage.OutsideZone -> {
                            requireView().findViewById<View>(R.id.error_container).setVisible()
                            requireView().findViewById<View>(R.id.passenger_count_container)
                                .setGone()
                            requireView().findViewById<TextView>(R.id.error).text = getString(
                                R.string.RIDE_HAILING_PICKUP_ERROR_OUTSIDE_ZONE,
                                message.zoneName
                            )
                        }
                    }
                    // After the bottom container is laid out again with its new content, the map's
                    // bottom padding is set to that container's offset and the pin is recentred,
                    // so the pin stays above the sheet. A new observer is added each time the
                    // message changes.
                    requireView().findViewById<ConstraintLayout>(R.id.bottom_container).observeLayout {
                        mapView?.let { mapView ->
                            mapView.setVerticalPadding(
                                pxBottom = mapView.getViewOffsetFromBottom(requireView().findViewById<View>(R.id.bottom_container)),
                            )
                        }
                        pickupMarker?.recenter()
                    }.disposeOnOwnerEvent(viewLifecycleOwner)
                }
                if (oldState?.toViewState()?.annotations != newState.toViewState().annotations) {
                    if (newState.toViewState().annotations.isNotEmpty()) {
                        // Non-empty annotations are applied after 300 ms, whereas an empty list
                        // clears them at once.
                        mapView?.postDelayed(
                            {
                                // The screen may no longer be on top once the delay has passed.
                                if (isFrontmostFragment) {
                                    annotationManager.setAnnotations(newState.toViewState().annotations)
                                }
                            },
                            300L
                        )
                    } else {
                        annotationManager.setAnnotations(emptyList())
                    }
                }
                // A new start point is written back to the argument, moves and re-zooms the pin to
                // 16.5, and updates the label text and its type icon.
                if (oldState?.toViewState()?.fromWaypoint != newState.toViewState().fromWaypoint) {
                    fromWaypoint = newState.toViewState().fromWaypoint
                    pickupMarker?.setLocation(fromWaypoint?.location?.coordinate)
                    pickupMarker?.setZoom(DEFAULT_PICKUP_LVL)
                    requireView().findViewById<TextView>(R.id.from_text).text =
                        waypointFormatter.format(newState.toViewState().fromWaypoint)
                    requireView().findViewById<TextView>(R.id.from_text)
                        .setDrawableStart(newState.toViewState().fromWaypoint.type.getRouteWaypointIcon())
                }
            }
        }.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    /**
     * Only FROM results are handled. popUpTo brings the stack back to this screen, removing the
     * search screen opened by OpenLocationSearch.
     */
    override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
        if (inputType == LocationSearchInput.Type.FROM) {
            stateMachine.dispatch(PickupEvent.FromSelected(output.waypoint()))
            navigator.popUpTo(RideHailingPickupFragment::class)
        }
    }

    /**
     * Only marks that the map has moved; the pickup is read later, in onMapLoaded.
     */
    override fun onMapIdle() {
        pendingMapUpdate = true
    }

    override fun onMapLoaded() {
        if (pendingMapUpdate) {
            // The pickup becomes the map point under the view's centre. The flag is cleared even
            // when no centre can be read.
            mapView?.getViewCenterLatLng(view)?.let {
                stateMachine.dispatch(PickupEvent.FromSelected(it.asPointOnMap()))
            }
            pendingMapUpdate = false
        }
    }

    /**
     * A reset is treated like a move, so the next load re-reads the centre.
     */
    override fun onMapReset() {
        pendingMapUpdate = true
    }

    companion object Factory {
        /**
         * Zoom level used both when the map attaches and whenever the start point changes.
         */
        private const val DEFAULT_PICKUP_LVL = 16.5f

        /**
         * Only the provider list and shared-ride flag are set, so fromWaypoint stays unset and the
         * starting point falls back to the location provider's position as passed to the state
         * machine. The lateinit fields must still be assigned by the caller.
         */
        fun newInstance(
            providerIds: List<String>,
            isSharedRide: Boolean,
        ): Fragment {
            return RideHailingPickupFragment().apply {
                this.providerIds = providerIds
                this.isSharedRide = isSharedRide
            }
        }
    }
}
