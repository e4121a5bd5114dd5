/*
 * Holds the route-search screen state as an immutable value and advances it through reduce, which
 * maps each view event to a copied state. Nothing is launched here: the next action is stored in
 * effect for the caller to run, such as a location search, a time picker, or a Search carrying one
 * RoutesRequest per tab id. resolveSearch ends most events by resetting the tabs and choosing that
 * effect, and withConfig installs a new config and passes tab changes on to the feedback and
 * analytics sub-states. A pending reverse geocode, held in reverseGeocodeFrom or reverseGeocodeTo,
 * holds back searching until a ReverseGeocodeFetched event clears it. toResultState and
 * toResultParams turn the state into what the screen shows.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.Location
import com.vallato.core.model.RouteSearchConfig
import com.vallato.core.model.SustainabilityInformation
import com.vallato.core.model.SustainabilitySourceDetails
import com.vallato.core.model.getDisplayName
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.router.RouteContext
import com.vallato.routesearch.R
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.model.asCurrentLocation
import com.vallato.routesearch.model.hasCoordinate
import com.vallato.routesearch.model.getNowMillis
import com.vallato.routesearch.model.waypoint
import com.vallato.routesearch.search.RatingPromptState
import com.vallato.routesearch.search.RegionTime
import com.vallato.routesearch.search.RouteSearchSavedState
import java.util.TimeZone
import java.util.UUID
import de.rendavia.mticket.response.RouteSearchAnalyticsState as AnalyticsState
import de.rendavia.mticket.response.RouteSearchContent as RouteResultStatus
import de.rendavia.mticket.response.RouteUi as RouteResultParams
import de.rendavia.mticket.response.ViewEvent as RouteSearchEvent
import de.rendavia.mticket.response.ViewEvent.*

internal data class RouteSearchState2(
    private val from: RouteWaypoint? = null,
    private val to: RouteWaypoint? = null,
    private val time: RegionTime? = null,
    private val timeIsArrival: Boolean = false,
    private val nowMillis: Long? = null,
    private val feedbackState: RouteFeedbackState = RouteFeedbackState(),
    private val configState: RouteSearchConfigState = RouteSearchConfigState(),
    private val showAccessibilityDisclaimer: Boolean = false,
    private val analyticsState: AnalyticsState = AnalyticsState(),
    private val sustainabilityInformationList: List<SustainabilityInformation>? = null,
    val reverseGeocodeFrom: LatLng? = from?.run { if (hasCoordinate()) location.coordinate else null },
    val reverseGeocodeTo: LatLng? = to?.run { if (hasCoordinate()) location.coordinate else null },
    private val lastKnowAccuracy: Float = 0.0f,
    val effect: RouteSearchEffect? = null,
) : Reducer<RouteSearchState2, RouteSearchEvent> {

    val feedbackDisplay: FeedbackEffect?
        get() = feedbackState.effect
    // Hidden while the last known location is too imprecise or the results are stale, so feedback
    // is only asked for on results that can be trusted.
    private val feedbackVisibility: RatingPromptState
        get() = if (isLowAccuracy().not() && isStaleResult().not()) {
            feedbackState.displayState
        } else {
            RatingPromptState.HIDDEN
        }
    private val isTimeUnset: Boolean
        get() = time == null
    // True once the active tabs hold a response time, read through earliestNowMillis.
    val hasSearchTime: Boolean
        get() = routeState.earliestNowMillis != null

    val analyticsKeys: Set<String>
        get() = analyticsState.resultIdsShown
    val analyticsTags: Set<TabResultIds>
        get() = analyticsState.tabResultsReceived

    // Every route, response and tab lookup below goes through the active tabs of configState, so
    // toggling accessibility tabs changes what all of them read.
    private val routeState: TabsState
        get() = configState.activeTabsState

    // Only the waypoints and time settings are saved; tabs, responses and effects are rebuilt by
    // fromSavedState.
    fun toSavedState(): RouteSearchSavedState = RouteSearchSavedState(
        from = from,
        to = to,
        time = time,
        timeIsArrival = timeIsArrival
    )

    fun toResultParams(): RouteResultParams = RouteResultParams(
        from,
        to,
        time,
        timeIsArrival,
        routeState.buildTabItems(),
        configState.isAccessibilityTabsEnabled,
        toResultState(),
    )

    // The branches are checked in order, so a pending reverse geocode hides a missing endpoint and
    // an all-empty result wins over a missing clock. For example, with from of type
    // CURRENT_LOCATION still awaiting geocoding, the reverse-geocoding progress text is shown even
    // if to is null.
    fun toResultState(): RouteResultStatus {
        return when {
            reverseGeocodeFrom != null && from?.type == RouteWaypoint.Type.CURRENT_LOCATION ->
                RouteResultStatus.Progress(R.string.ROUTE_PARAMS_REVERSE_GEOCODING_IN_PROGRESS)
            reverseGeocodeFrom != null || reverseGeocodeTo != null ->
                RouteResultStatus.Progress(R.string.ROUTE_RESULT_SEARCHING)
            from == null ->
                RouteResultStatus.Message(R.string.ROUTE_RESULT_MISSING_DEPARTURE_LOCATION)
            to == null ->
                RouteResultStatus.Message(R.string.ROUTE_RESULT_MISSING_DESTINATION_LOCATION)
            routeState.allResponsesEmpty() ->
                RouteResultStatus.Message(R.string.ROUTE_RESULT_NOT_FOUND)
            // Routes are only shown once a reference time is known, from ServerTimeUpdated or a
            // fetched response.
            nowMillis == null ->
                RouteResultStatus.Progress(R.string.ROUTE_RESULT_SEARCHING)
            else -> {
                // A failed tab suppresses sustainability details and the accessible flag, and sets
                // a disclaimer text.
                val disclaimerRes = if (routeState.hasFailedResponse()) R.string.ROUTE_RESULT_SEARCHING else null
                val sustainability = if (routeState.hasFailedResponse().not()) findSustainabilityDetails() else null
                val isAccessible = configState.isAccessible && routeState.hasFailedResponse().not()
                val showAccessibleInfo = showAccessibilityDisclaimer && configState.isAccessibilityTabsActive
                // Staleness is checked before accuracy, so stale results show the idle state even
                // when accuracy is also low.
                val showFeedback = when {
                    isStaleResult() -> RouteSearchState.IdleState.INSTANCE
                    isLowAccuracy() -> RouteSearchState.EmptyState2.INSTANCE
                    else -> RouteSearchState.FeedbackState(feedbackVisibility)
                }
                RouteResultStatus.Routes(
                    routeState.routeSearchResponses,
                    nowMillis,
                    routeState.allLoadingOrFailed(),
                    disclaimerRes,
                    isTimeUnset,
                    routeState.activeTab.id,
                    timeIsArrival,
                    isAccessible,
                    showAccessibleInfo,
                    sustainability,
                    showFeedback,
                )
            }
        }
    }

    // Unlisted events leave the state unchanged. Note that copy keeps the current
    // reverseGeocodeFrom and reverseGeocodeTo; the constructor defaults, which mark any waypoint
    // with a coordinate as awaiting geocoding, apply only when a new instance is constructed.
    override fun reduce(event: RouteSearchEvent): RouteSearchState2= when (event) {
        is LocationUpdated -> event.latLng?.takeIf { from == null }?.let {
            copy(from = it.asCurrentLocation(), reverseGeocodeFrom = it).resolveSearch()
        } ?: this
        is OriginSelected -> with(event.output.waypoint()) {
            // A picked origin with a coordinate is queued for reverse geocoding, so no search
            // starts until the result arrives.
            copy(from = this, reverseGeocodeFrom = location.coordinate.takeIf { hasCoordinate() }).resolveSearch()
        }
        is DestinationSelected -> with(event.output.waypoint()) {
            copy(to = this, reverseGeocodeTo = location.coordinate.takeIf { hasCoordinate() }).resolveSearch()
        }
        is ReverseGeocodeFetched -> when (event.result) {
            is Result.Success -> {
                // Results are matched to an endpoint by the coordinate that was sent, so a reply
                // for a coordinate no longer pending falls to the else branch and is dropped. If
                // both endpoints await the same coordinate, only the origin is resolved.
                val originalCoord = event.originalCoordinate
                val geocoded = Location(event.originalCoordinate, address = event.result.value!!.address).waypoint()
                val location = geocoded.location
                when (originalCoord) {
                    reverseGeocodeFrom -> {
                        // The new address replaces the waypoint while the name already shown for
                        // it is kept, and clearing the pending marker lets resolveSearch search.
                        copy(from = geocoded.copy(location = location.copy(name = from?.location?.name)), reverseGeocodeFrom = null).resolveSearch()
                    }
                    reverseGeocodeTo -> {
                        copy(to = geocoded.copy(location = location.copy(name = to?.location?.name)), reverseGeocodeTo = null).resolveSearch()
                    }
                    else -> this
                }
            }
            is Result.Failure -> {
                // On failure the waypoint stays as it was; only the pending marker is cleared, so
                // the search can go ahead.
                val originalCoord = event.originalCoordinate
                when (originalCoord) {
                    reverseGeocodeFrom -> {
                        copy(reverseGeocodeFrom = null).resolveSearch()
                    }
                    reverseGeocodeTo -> {
                        copy(reverseGeocodeTo = null).resolveSearch()
                    }
                    else -> this
                }
            }
        }
        is PulledToRefresh, is RefreshPromptTapped -> {
            // Only a current-location origin is refreshed from the device; any other origin simply
            // searches again.
            if (from?.type != RouteWaypoint.Type.CURRENT_LOCATION) {
                resolveSearch()
            } else {
                // Without a last known location the search is repeated with the current origin.
                val lastKnownLocation = (event as? PulledToRefresh)?.lastKnownLocation
                    ?: (event as? RefreshPromptTapped)?.lastKnownLocation
                    ?: return resolveSearch()
                val latLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
                // Setting reverseGeocodeFrom holds the search until the new position is geocoded,
                // and the stored accuracy feeds isLowAccuracy.
                copy(
                    from = latLng.asCurrentLocation(),
                    reverseGeocodeFrom = latLng,
                    lastKnowAccuracy = lastKnownLocation.accuracy,
                ).resolveSearch()
            }
        }
        is OriginTapped -> copy(effect = RouteSearchEffect.ShowLocationSearch(fromSearchInput()))
        is Cancelled -> copy(effect = RouteSearchEffect.ShowLocationSearch(toSearchInput()))
        is SwapTapped -> copy(from = to?.copy(type = RouteWaypoint.Type.OTHER), to = from?.copy(type = RouteWaypoint.Type.OTHER), reverseGeocodeFrom = reverseGeocodeTo, reverseGeocodeTo = reverseGeocodeFrom).resolveSearch()
        is Reset -> copy(effect = RouteSearchEffect.ShowTimePicker(timeIsArrival, time))
        is Started -> copy(time = null, timeIsArrival = false).resolveSearch()
        is Retry -> copy(effect = null)
        is TimePicked -> copy(time = event.time, timeIsArrival = event.timeIsArrival).resolveSearch()
        is ServerTimeUpdated -> {
            // The server time is shifted by the zone offset at that instant, so nowMillis holds
            // local wall-clock millis; for a zone one hour ahead, 3,600,000 is added. A failed
            // result leaves the state unchanged.
            val currentTime = (event.result as? Result.Success)?.value
                ?.let { it.currentTimeMillis + TimeZone.getTimeZone(event.timezoneId).getOffset(it.currentTimeMillis) }
            currentTime?.let {
                copy(nowMillis = it)
            } ?: this
        }
        is TabTapped -> {
            applyTabEvent(TabsEvent.TabSelectedEvent(event.tabId))
        }
        is ResultFetched -> {
            // A successful response also moves the reference time; otherwise the previous
            // nowMillis is kept.
            val responseNowMillis = (event.result as? Result.Success)?.value?.getNowMillis()
            applyTabEvent(TabsEvent.TabResponseEvent(event.tag, event.result))
                .copy(nowMillis = responseNowMillis ?: nowMillis)
        }
        is RouteTapped -> {
            val route = event.route
            val delayDisruption = route.disruption?.disruptions?.firstOrNull()
            // The tapped route is traced back to the response containing it, which supplies the
            // result id for the context.
            val response = routeState.routeSearchResponses.find { response ->
                response.routes.any { it.id == route.id }
            }
            copy(
                effect = when {
                    // Opening a route needs its response and availability; otherwise its first
                    // disruption is shown, and with neither the current effect stays.
                    response != null && route.isAvailable -> {
                        val context = RouteContext(
                            resultId = response.id,
                            from = from,
                            to = to,
                            nowMillis = nowMillis ?: response.getNowMillis(),
                            isForDepartureNow = isTimeUnset,
                        )
                        RouteSearchEffect.RouteSelected(route, context)
                    }
                    delayDisruption != null -> RouteSearchEffect.ShowDisruption(delayDisruption)
                    else -> effect
                }
            )
        }
        is Back -> copy(showAccessibilityDisclaimer = false)
        is Done -> with(configState.reduce(RouteSearchConfigEvent.ToggleAccessibility)) {
            copy(configState = this, showAccessibilityDisclaimer = isAccessible).resolveSearch()
        }
        is Opened -> {
            // Nothing is shown when no matching sustainability entry exists.
            findSustainabilityDetails()
                ?.let { copy(effect = RouteSearchEffect.ShowSustainabilityDetails(it)) }
                ?: this
        }
        is FeedbackEvent -> copy(feedbackState = feedbackState.reduce(event))
        else -> this
    }

    // Tabs are reset on every call. With no destination, the destination search is requested; with
    // no origin or a pending geocode, the previous effect is kept; otherwise a Search with a fresh
    // random id is issued.
    private fun resolveSearch(): RouteSearchState2 {
        val newConfig = configState.reduce(RouteSearchConfigEvent.TabsEvent(TabsEvent.ResetEvent))
        return if (to == null) {
            withConfig(
                state = newConfig,
                effect = RouteSearchEffect.ShowLocationSearch(toSearchInput()),
            )
        } else if (from == null || reverseGeocodeFrom != null || reverseGeocodeTo != null) {
            withConfig(
                state = newConfig,
                effect = effect
            )
        } else {
            val params = RouteSearchEffect.Search(
                searchId = UUID.randomUUID().toString(),
                requests = newConfig.activeTabsState.failedTabIds.map {
                    RoutesRequest(
                        from.location.coordinate,
                        from.location.getDisplayName(),
                        to.location.coordinate,
                        to.location.getDisplayName(),
                        time?.toCalendar()?.let {
                            DateFormatter.format(
                                time = it.timeInMillis,
                                format = "yyyy-MM-dd'T'HH:mm:ssZ",
                            )
                        },
                        timeIsArrival,
                        it,
                    )
                }.toSet(),
            )
            withConfig(
                state = newConfig,
                effect = params
            )
        }
    }

    private fun isLowAccuracy(): Boolean {
        // The stored accuracy defaults to 0, so accuracy counts as low only after a refresh
        // recorded a value above 100.
        return lastKnowAccuracy > 100
    }

    private fun applyTabEvent(event: TabsEvent): RouteSearchState2= withConfig(
        state = configState.reduce(RouteSearchConfigEvent.TabsEvent(event)),
        effect = effect,
    )

    // All tab changes pass through here so feedback and analytics only react when the active tabs
    // state actually differs by equality.
    private fun withConfig(
        state: RouteSearchConfigState,
        effect: RouteSearchEffect?,
    ): RouteSearchState2 {
        val oldState = routeState
        val newState = state.activeTabsState
        // A result id is only derived while every tab is loading or failed and responses exist;
        // responses with ids a and b give "a,b", any other change gives null.
        val routesResultId =
            if (oldState != newState) {
                if (newState.allLoadingOrFailed() && newState.routeSearchResponses.isNotEmpty()) {
                    newState.routeSearchResponses.joinToString(",") { it.id }
                } else {
                    null
                }
            } else {
                null
            }
        return copy(
            feedbackState = if (oldState != newState) feedbackState.reduce(FeedbackEvent.RouteResultIdChanged(routesResultId)) else feedbackState,
            configState = state,
            analyticsState = if (oldState != newState) analyticsState.reduce(TabResponseState.DataChanged(newState.tabResponses)) else analyticsState,
            effect = effect,
        )
    }

    // No reference time, no routes, or no response time means not stale. For example, now
    // 1,000,400,000 against earliest 1,000,000,000 differs by 400,000, above the 300,000
    // threshold, so the result is stale.
    private fun isStaleResult(): Boolean {
        val nowMillis = nowMillis ?: return false
        if (routeState.hasNoRoutes()) {
            return false
        }
        val earliestNowMillis = routeState.earliestNowMillis ?: return false
        return (nowMillis - earliestNowMillis) > staleThresholdMillis
    }

    private fun findSustainabilityDetails(): SustainabilitySourceDetails? {
        // Gathers the sustainability entry of every route across all responses of the active tabs.
        val sustainabilityProperties = routeState.routeSearchResponses
            .map { it.routes.map { it.sustainability } }
            .flatten()
        // The first entry in list order whose informationId occurs among the routes wins; a null
        // list or no match gives null.
        val sustainabilityInformation = sustainabilityInformationList?.find { info ->
            sustainabilityProperties.any { propertyInfo -> propertyInfo.informationId == info.informationId }
        } ?: return null
        return sustainabilityInformation.sourceDetails
    }

    // Prefills the destination search with the current destination, if any.
    private fun toSearchInput(): LocationSearchInput = LocationSearchInput(
        type = LocationSearchInput.Type.TO,
        hint = R.string.ROUTE_SEARCH_TO_HINT,
        location = to?.location
    )

    // Prefills the origin search with the current origin, if any.
    private fun fromSearchInput(): LocationSearchInput = LocationSearchInput(
        type = LocationSearchInput.Type.FROM,
        hint = R.string.ROUTE_SEARCH_FROM_HINT,
        location = from?.location
    )

    companion object RouteSearchStateFactory {

        /** Results older than this, by the server clock, are shown as possibly out of date. */
        private const val staleThresholdMillis = 5 * 60 * 1000L

        fun fromSavedState(
            savedState: RouteSearchSavedState,
            config: RouteSearchConfig,
            fcmToken: String?,
            sustainabilityInformationList: List<SustainabilityInformation>?,
        ): RouteSearchState2 {
            // Constructing a new instance marks any restored waypoint that has a coordinate as
            // awaiting reverse geocoding, so the closing resolveSearch requests the destination
            // search if to is missing and otherwise holds the search until geocoding ends.
            return RouteSearchState2(
                from = savedState.from,
                to = savedState.to,
                time = savedState.time,
                timeIsArrival = savedState.timeIsArrival,
                configState = RouteSearchConfigState.Factory(null).create(config, fcmToken, false),
                sustainabilityInformationList = sustainabilityInformationList,
            ).resolveSearch()
        }
    }
}
