/*
 * Holds the nearby home screen's state as an immutable value, and reduce folds each HomeEvent into
 * a new copy instead of changing it in place. Navigation and other one-off requests travel in the
 * effect field. Many branches overwrite effect, some keep the previous one, and MapReady clears
 * it, so a caller reading effect after each reduce sees the latest request. The active city is
 * picked from the cities list by user location, map movement, background changes or the
 * single-city rule. toViewState turns the result into either city content or a city list, and
 * Factory.create builds the starting value.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.City
import com.vallato.core.model.HomeItemType
import com.vallato.core.model.LatLng
import com.vallato.core.model.NotificationOnClickAction
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.isMicromobility
import com.vallato.locationsearch.R
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.MyPlace
import com.vallato.map.model.MapCameraState
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.model.waypoint
import de.rendavia.mticket.response.CityUtilsKt.findCityAt

/**
 * effect holds the last requested action, and every copy carries it forward unless a branch
 * replaces it; mapCameraState stays null until the first MapMoveFinished or after
 * CityChangedInBackground.
 */
public data class NearbyState(    
    public val cities: List<City>,
    public val userLocationAvailable: Boolean,
    public val activeBookingCounts: Map<ProviderGroupType, List<*>>,
    public val activeCity: City?,
    public val mapCameraState: MapCameraState? = null,
    public val isAuthMigrationScreenActive: Boolean = false,
    public val effect: AppAction? = null
) : Reducer<NearbyState, HomeEvent> {

    /**
     * Each call handles exactly one event and returns either this or a copy, so unchanged branches
     * keep the earlier effect as well.
     */
    override fun reduce(event: HomeEvent): NearbyState = when (event) {
        is HomeEvent.DiscTapped -> event.item.let { item ->
            when (item.type) {
                // These item types return the state itself, leaving any pending effect untouched.
                HomeItemType.UNKNOWN,
                HomeItemType.TICKETS,
                HomeItemType.TRANSIT -> this

                // Disc taps
                HomeItemType.NEARBY_STOPS -> {
                    // The active city's subregion is null when no city is active, and the current
                    // camera, possibly null, is handed on with it.
                    copy(
                        effect = AppAction.NavigateToPublicTransport(
                            item.name,
                            item.filterItems,
                            activeCity?.subregionId,
                            mapCameraState
                        )
                    )
                }
                HomeItemType.SHARING -> {
                    copy(
                        effect = AppAction.NavigateToVehicleSharing(
                            item.name,
                            item.providerIds,
                            item.sharingVehicleType
                        )
                    )
                }
                // HAILING and POOLING lead to the same action; only the boolean differs, and it is
                // true for pooling.
                HomeItemType.HAILING -> {
                    copy(
                        effect = AppAction.NavigateToRideHailing(item.providerIds, false)
                    )
                }
                HomeItemType.POOLING -> {
                    copy(
                        effect = AppAction.NavigateToRideHailing(item.providerIds, true)
                    )
                }
                HomeItemType.RENTAL -> {
                    copy(
                        effect = AppAction.NavigateToVehicleRental(
                            item.providerIds,
                            item.sharingVehicleType
                        )
                    )
                }
                HomeItemType.VEHICLE_SUBSCRIPTION -> {
                    copy(
                        effect = AppAction.NavigateToVehicleSubscription(
                            item.providerIds,
                            item.sharingVehicleType
                        )
                    )
                }
                HomeItemType.COMING_SOON -> {
                    // A coming-soon item without info yields this, so no modal is requested.
                    item.comingSoonInfo?.let { info ->
                        copy(effect = AppAction.ShowComingSoonInfoModal(info, item.id))
                    } ?: this // Do nothing in case of not-expected case
                }
                HomeItemType.PRODUCTS -> {
                    copy(
                        effect = AppAction.NavigateToProductsShop(item.providerIds, item.name)
                    )
                }
            }
        }
        is HomeEvent.LocationUpdated -> {
            // Only the first location update can change state; once userLocationAvailable is true,
            // later updates return this.
            if (userLocationAvailable) {
                this
            } else {
                // Without a map camera or active city yet, the city at the user location becomes
                // the active city; the map camera stays untouched
                val activeCityOverride = if (mapCameraState == null && activeCity == null) {
                    // findCityAt may find no city, in which case activeCity stays null while
                    // userLocationAvailable still becomes true.
                    findCityAt(cities, event.location)
                } else {
                    activeCity
                }
                copy(
                    userLocationAvailable = true,
                    activeCity = activeCityOverride
                )
            }
        }
        is HomeEvent.MapReady -> copy(effect = null)
        is HomeEvent.MapMoveFinished -> {
            // Every branch below stores this new camera, whatever happens to the city.
            val newCamera =
                MapCameraState(event.visibleCenter, event.zoom)
            when {
                // The single-city rule wins before the zoom check, so with one city even a zoom of
                // 5 keeps that city active.
                cities.size == 1 -> {
                    // Only one city available, show it
                    copy(
                        activeCity = cities.first(),
                        mapCameraState = newCamera,
                    )
                }
                // A zoom of 9.5 clears the active city, while exactly 10 falls through to the
                // lookup below.
                event.zoom < 10f -> {
                    // Zoomed out too far to pick a city
                    copy(
                        activeCity = null,
                        mapCameraState = newCamera,
                    )
                }
                else -> {
                    val city = findCityAt(cities, event.visibleCenter)
                    // A welcome notification is requested only for a found city that differs from
                    // the active one. Panning inside the same city gives null, and then the
                    // earlier effect is kept. A center outside every city also keeps the current
                    // active city through the elvis below.
                    val effect = if (city != null && city != activeCity) {
                        // If new city we show info card
                        AppAction.ShowWelcomeToCityInAppNotification(city.name)
                    } else {
                        null
                    }
                    copy(
                        activeCity = city ?: activeCity,
                        mapCameraState = newCamera,
                        effect = effect ?: this.effect,
                    )
                }
            }
        }
        is HomeEvent.CityTapped -> {
            // Only the camera animation is requested; activeCity is left as it is here.
            copy(effect = AppAction.AnimateMapCameraToCity(event.city))
        }
        is HomeEvent.CityChangedInBackground -> {
            // The stored camera is dropped together with setting the new city, so the camera no
            // longer describes the previous view.
            copy(activeCity = event.city, mapCameraState = null)
        }
        is HomeEvent.NotificationTapped -> {
            // Any other onClick value, or a missing link for the chosen action, yields null, and
            // the copy below then keeps the previous effect.
            val effect = when (event.notification.onClick) {
                NotificationOnClickAction.OPEN_DEEP_LINK -> {
                    val deepLink = event.notification.deepLink
                    if (deepLink != null) {
                        AppAction.OpenNotificationDeeplink(deepLink, event.notification.id)
                    } else {
                        null
                    }
                }
                NotificationOnClickAction.OPEN_WEB_URL -> {
                    val webUrl = event.notification.webUrl
                    if (webUrl != null) {
                        AppAction.OpenNotificationWebLink(webUrl, event.notification.id)
                    } else {
                        null
                    }
                }
                else -> null
            }
            copy(effect = effect ?: this.effect)
        }
        is HomeEvent.NotificationClosed -> copy(effect = AppAction.DismissNotification(event.notification))
        is HomeEvent.MapPinTapped -> copy(
            effect = AppAction.OpenMapPinInfoModal(event.mapPin)
        )
        is HomeEvent.ActiveBookingsCountUpdated -> {
            copy(activeBookingCounts = event.activeBookingCounts)
        }
        is HomeEvent.Started -> {
            // Each lifecycle event (Started, Resumed, Paused, Dismissed) replaces the effect with
            // its singleton action, overwriting whatever was pending.
            copy(effect = AppAction.HomeStarted.INSTANCE)
        }
        is HomeEvent.Resumed -> {
            copy(effect = AppAction.HomeResumed.INSTANCE)
        }
        is HomeEvent.Paused -> {
            copy(effect = AppAction.HomePaused.INSTANCE)
        }
        is HomeEvent.Dismissed -> {
            copy(effect = AppAction.HomeDismissed.INSTANCE)
        }
        is HomeEvent.OnWorkTapped -> {
            // With a saved work place, route search opens with it as destination, named after the
            // event. Without one, the user is sent to set the work place.
            val action = event.work?.let { routeSource ->
                AppAction.OpenRouteSearch(
                    null, routeSource.location.waypoint().copy(
                        name = event.name,
                    )
                )
            } ?: AppAction.OpenMyPlaceSet(MyPlace.Type.WORK)
            copy(effect = action)
        }
        is HomeEvent.OnHomeTapped -> {
            // Same rule as the work case, for the home place.
            val action = event.home?.let { routeSource ->
                AppAction.OpenRouteSearch(
                    null, routeSource.location.waypoint().copy(
                        name = event.name,
                    )
                )
            } ?: AppAction.OpenMyPlaceSet(MyPlace.Type.HOME)
            copy(effect = action)
        }
        is HomeEvent.Stopped -> {
            // Stopped requests a destination-type location search showing the route-to hint.
            copy(
                effect = AppAction.OpenLocationSearch(
                    LocationSearchInput(
                        type = LocationSearchInput.Type.TO,
                        hint = R.string.ROUTE_SEARCH_TO_HINT,
                    )
                )
            )
        }
        is HomeEvent.SetOrigin -> {
            // The chosen location becomes the origin with type OTHER, and the destination is left
            // null.
            copy(
                effect = AppAction.OpenRouteSearch(
                    event.locationSearchInput.waypoint().copy(
                        type = RouteWaypoint.Type.OTHER
                    ), null
                )
            )
        }
        is HomeEvent.SetDestination -> {
            // Mirror of SetOrigin: the location becomes the destination and the origin is null.
            copy(
                effect = AppAction.OpenRouteSearch(
                    null, event.locationSearchInput.waypoint().copy(
                        type = RouteWaypoint.Type.OTHER
                    )
                )
            )
        }
        is HomeEvent.ProviderVehiclesClusterTapped -> {
            // first() throws on an empty list, so this event needs at least one vehicle. The first
            // vehicle also centres the camera.
            val headVehicle = event.sharedVehicles.first()
            // When no camera is stored, the action gets a null camera rather than one at zoom 17.
            // Provider ids are deduplicated, so vehicles from [a, a, b] give [a, b].
            copy(
                effect = AppAction.NavigateToVehicleSharingFromCluster(
                    mapCameraState?.copy(
                        centerLatLng = headVehicle.location,
                        zoom = 17f
                    ),
                    event.sharedVehicles.map { it.providerId }.distinct(),
                    headVehicle
                )
            )
        }
        is HomeEvent.AuthMigrationRequested -> {
            // A migrated user always gets CompleteAuthMigration, whatever the screen flag says.
            // Otherwise the migration screen is shown only when the flag is true, and any other
            // case returns an unchanged copy.
            if (event.userStore.isMigrated()) {
                copy(
                    isAuthMigrationScreenActive = event.isAuthMigrationScreenActive,
                    effect = AppAction.CompleteAuthMigration.INSTANCE
                )
            } else if (event.isAuthMigrationScreenActive) {
                copy(
                    isAuthMigrationScreenActive = event.isAuthMigrationScreenActive,
                    effect = AppAction.ShowAuthMigration.INSTANCE
                )
            } else {
                copy()
            }
        }
        is HomeEvent.Refreshed -> {
            // Refreshed asks for the migration screen only when it is not already marked active.
            if (isAuthMigrationScreenActive) {
                copy()
            } else {
                copy(effect = AppAction.ShowAuthMigration.INSTANCE)
            }
        }
        // HomeEvent is an open Java class: an event of no branch above leaves the state as it is.
        else -> this
    }

    /**
     * An active city gives its content, and no active city falls back to the full city list.
     */
    fun toViewState(): NearbyUiState {
        val cityViewState = activeCity?.let { city ->
            NearbyUiState.Content(
                productItems = city.homeItems,
                isMicromobilityCityAvailable = city.homeItems.find {
                    // Items without a sharing vehicle type count as not micromobility; one
                    // matching item is enough to set the flag.
                    it.sharingVehicleType?.isMicromobility == true
                } != null,
                activeBookingCounts = activeBookingCounts
            )
        }
        return cityViewState ?: NearbyUiState.CityList(
            cities = cities
        )
    }

    companion object Factory {
        /**
         * userLocationAvailable is true exactly when lng is given. Camera, migration flag and
         * effect start at their defaults.
         */
        fun create(
            cities: List<City>,
            city: City?,
            lng: LatLng?,
            activeBookingCounts: Map<ProviderGroupType, List<*>>,
        ) = NearbyState(
            cities = cities,
            userLocationAvailable = lng != null,
            activeBookingCounts = activeBookingCounts,
            activeCity = city,
        )
    }
}
