/*
 * Builds the flat row list for a route search results screen and hands it to the delegating
 * adapter, which draws each row with one of the delegates registered in the constructor.
 * showResults merges routes and groups from every response and removes short walking segments. It
 * then lays the routes out either by the declared group sections or, when no groups are declared,
 * by grouping on groupId. Tabs, disclaimers, notices, loading, sustainability and accessibility
 * rows are added around the routes only when their conditions hold. Each call to showResults or
 * showEmptyState replaces the whole list through submitItems.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.os.Parcelable
import android.widget.ImageView
import com.vallato.core.model.Group
import com.vallato.core.model.Route
import com.vallato.core.model.RouteSegmentMode
import com.vallato.routesearch.R
import com.vallato.routesearch.search.RouteSearchTabsDelegateAdapter
import com.vallato.ui.atom.Size

/**
 * onRouteClick, onAccessibilityDisclaimerCloseClick and onSustainabilityDetailsClick are kept as
 * fields because the items built later call them. The other callbacks go straight to the delegates
 * and the tab adapter.
 */
class RouteSearchResultsDelegate(
    private val context: Context,
    restoreState: () -> Parcelable?,
    saveState: (Parcelable) -> Unit,
    onTabClick: (String) -> Unit,
    newIntegrationsController: NewIntegrationsController,
    loadImage: (String?, Int, ImageView) -> Unit,
    private val onRouteClick: (Route, String, String) -> Unit,
    animateToHintTabScroll: () -> Boolean,
    onUserInitiatedTabScroll: () -> Unit,
    private val onAccessibilityDisclaimerCloseClick: () -> Unit,
    selectedTabId: String?,
    private val onSustainabilityDetailsClick: () -> Unit
) : DelegatingAdapter(
    AlertDelegate(loadImage),
    LabelDelegate(),
    DividerItemDelegate(),
    DefaultDelegate(),
    SustainabilityDelegate(),
    RouteItemDelegate(loadImage, newIntegrationsController),
    RouteSearchTabsDelegateAdapter(
        restoreState,
        saveState,
        loadImage,
        onTabClick,
        animateToHintTabScroll,
        onUserInitiatedTabScroll,
        selectedTabId,
    )
) {

    /**
     * The action callback does nothing, so closing the alert is the only way to react to it.
     * Margins and paddings are 6 dp, turned into pixels with this context.
     */
    private fun createWheelchairDisclaimer(): AlertDelegate.Item =
        AlertDelegate.Item(
            title = context.getString(R.string.ROUTE_SEARCH_WHEELCHAIR_DISCLAIMER_TITLE),
            message = context.getString(R.string.ROUTE_SEARCH_WHEELCHAIR_DISCLAIMER_MESSAGE),
            background = context.getColor(R.color.background1),
            icon = null,
            border = context.getColor(R.color.dark1),
            onAction = {},
            onClose = { onAccessibilityDisclaimerCloseClick() },
            verticalMargin = DimensionUtils.dpToPx(context, 6),
            gridPadding = DimensionUtils.dpToPx(context, 6),
            buttonPadding = DimensionUtils.dpToPx(context, 6),
        )

    /**
     * Fallback layout for when buildSections returns null. groupBy keeps buckets in order of first
     * appearance, so sections follow the order of the routes. A groupId with no matching group
     * still gets a section, titled with the generic label.
     */
    private fun groupRoutes(
        viewState: RouteSearchContent.Routes,
        groups: List<Group>,
        routes: List<Route>
    ): List<Any> =
        routes
            .groupBy { it.groupId }
            .map { (groupId, routes) ->
                val group = groups.firstOrNull { it.id == groupId }

                (listOf(
                    LabelItem(
                        getGroupTitle(group), null, true, 0,
                        R.color.dark1, true,
                    )
                ) + routes.map {
                    // The lookup compares route ids, not route objects, because the route here may
                    // be a copy with fewer segments. If no response holds the id, the click is
                    // ignored.
                    RouteItem(
                        route = it,
                        searchTimestamp = viewState.nowMillis,
                        isLive = viewState.fromNow,
                    ) {
                        // Looks up the response that contains the clicked route
                        val segment = viewState.responses.firstOrNull { result ->
                            result.routes.any { result -> result.id == it.id }
                        }
                        if (segment != null) onRouteClick(it, segment.id, viewState.tabId)
                    }
                }).plusIf(
                    routes.isEmpty(), EmptyStateContent(
                        content = TextLabel(getGroupEmptyMessage(group)),
                        showDivider = false,
                    )
                )
            }.flatten()

    /**
     * Used when the group is unknown or has no empty message of its own.
     */
    private fun getGroupEmptyMessage(group: Group?) =
        group?.emptyMessage ?: context.getString(R.string.ROUTES_GROUPS_OPTIMAL_EMPTY_DEFAULT)

    private fun getGroupTitle(group: Group?) =
        group?.title ?: context.getString(R.string.ROUTE_RESULTS_SECTION_GENERIC)

    /**
     * Returns null when no groups are declared, or when every section comes out empty, so that
     * showResults falls back to groupRoutes. Routes whose groupId matches no declared group are
     * left out here. For example, with groups A (3 routes) and B (none): if showEmptyGroups is
     * false you get A's title plus 3 routes; if it is true, B also adds a title, its empty message
     * and a divider.
     */
    private fun buildSections(
        viewState: RouteSearchContent.Routes,
        groups: List<Group>,
        routes: List<Route>,
        hasWheelchairRoutes: Boolean
    ): List<Any>? {
        if (groups.isEmpty()) return null

        return groups.map { group ->
            val groupRoutes = routes.filter { it.groupId == group.id }
            val hasRoutes = groupRoutes.isNotEmpty()
            val showEmptyState = viewState.showEmptyGroups && groupRoutes.isEmpty()

            // When any route is accessible, each group is headed by the wheelchair title instead
            // of its own title, even a group with nothing under it.
            emptyList<Any>()
                .plusIf(
                    hasWheelchairRoutes, LabelItem(
                        context.getString(R.string.ROUTE_SEARCH_WHEELCHAIR_PT_TITLE), null, true, 0,
                        R.color.dark1, true
                    ),
                )
                .plusIf(
                    (showEmptyState || hasRoutes) && !hasWheelchairRoutes, LabelItem(
                        group.title, null, true, 0,
                        R.color.dark1, true,
                    ),
                )
                .plusAllIf(hasRoutes, groupRoutes.map {
                    RouteItem(
                        route = it,
                        searchTimestamp = viewState.nowMillis,
                        isLive = viewState.fromNow,
                    ) {
                        // Looks up the response that contains the clicked route
                        val segment = viewState.responses.firstOrNull { result ->
                            result.routes.any { result -> result.id == it.id }
                        }
                        if (segment != null) onRouteClick(it, segment.id, viewState.tabId)
                    }
                })
                .plusIf(showEmptyState, EmptyStateContent(
                        content = TextLabel(getGroupEmptyMessage(group)),
                        showDivider = false,
                    ))
                .plusIf(showEmptyState, DividerItemDelegate.DividerItem())
        }.flatten().nullIfEmpty()
    }

    /**
     * Lets an all-empty section list count as "no sections" for the elvis fallback in showResults.
     */
    private fun List<Any>?.nullIfEmpty(): List<Any>? =
        if (isNullOrEmpty()) null else this

    /**
     * Distance is measured only between a segment's start and end coordinates. For example, walk
     * 5, train, walk 300 becomes train, walk 300. Returning null for a route made only of short
     * walks lets mapNotNull drop it entirely.
     */
    private fun removeShortWalkingSegments(route: Route): Route? {
        val segments = route.segments.filter {
            !(it.mode == RouteSegmentMode.WALKING &&
                    GeoDistance.distanceBetween(it.start.coordinate, it.end.coordinate) <= 10.0)
        }
        return if (segments.isEmpty()) null else route.copy(segments = segments)
    }

    private fun List<Any>.submit() = submitItems(this)

    /**
     * Shows only the tabs, when given, and a single empty-state row, replacing any earlier
     * results.
     */
    fun showEmptyState(tabs: TabItems?, emptyStateContent: NonInstantiableBase) =
        emptyList<Any>()
            .plusNotNull(tabs?.let { RouteSearchTabsDelegateAdapter.Item(it.tabs) })
            .plus(EmptyStateContent(emptyStateContent))
            .submit()

    fun showResults(tabs: TabItems?, viewState: RouteSearchContent.Routes) {
        val responses = viewState.responses
        // Groups repeated across responses are kept once, at their first occurrence.
        val groups = responses.flatMap { it.groups.orEmpty() }.distinctBy { it.id }
        val routes = responses
            .flatMap { it.routes }
            .mapNotNull(this::removeShortWalkingSegments)
        // Computed after filtering, so routes dropped by removeShortWalkingSegments don't count
        // toward the accessibility check.
        val hasWheelchairRoutes = routes.any { it.isAccessible }

        // Row order: tabs, wheelchair disclaimer, departed notice, route sections, loading row,
        // sustainability row, then the accessibility message.
        emptyList<Any>()
            .plusNotNull(tabs?.let { RouteSearchTabsDelegateAdapter.Item(it.tabs) })
            .plusIf(viewState.showAccessibilityDisclaimer && hasWheelchairRoutes, createWheelchairDisclaimer())
            .plusIf(
                viewState.allRoutesDeparted, EmptyStateContent(
                    TitledErrorMessage(
                        title = R.string.ROUTE_SEARCH_NO_RESULTS_FOR_TODAY,
                        message = R.string.ROUTE_SEARCH_SHOWING_RESULTS_FROM_EARLIER_SCHEDULED_DEPARTURES,
                    ),
                    showDivider = false,
                ),
            )
            .plus(
                buildSections(
                    viewState,
                    groups,
                    routes,
                    hasWheelchairRoutes
                ) ?: groupRoutes(viewState, groups, routes)
            )
            .plusMappedNotNull(viewState.loading) {
                EmptyStateContent(EmptyStateLoading(Size.LARGE, null, it))
            }
            .plusNotNull(viewState.sustainabilitySource?.let {
                SustainabilityDelegate.Item(
                    text = it.name,
                    onClick = { onSustainabilityDetailsClick() }
                )
            })
            .plusIf(
                viewState.showAccessibilityAwareMessage, EmptyStateContent(
                    TextLabel(context.getString(R.string.ROUTE_SEARCH_WHEELCHAIR_BE_AWARE_MESSAGE)),
                    showDivider = false,
                )
            )
            .submit()
    }
}
