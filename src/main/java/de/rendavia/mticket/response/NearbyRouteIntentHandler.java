/*
 * Handles intents whose URI data DeepLinkParser resolves to a RideHailingDeepLink or a
 * ProviderSearchParams, and turns either into navigation in the nearby tab. handleIntent takes
 * provider ids, origin, destination and, for provider searches, a result limit from the link.
 * routeNearby wraps these in a deferred action and sends it to the router with a TabRequest for
 * NavigationTab.NEARBY. When the action runs, it opens a route search if both origin and
 * destination are known and the nearby-providers screen otherwise, each with the
 * slide-in-from-bottom animation.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import com.vallato.core.model.Location;
import com.vallato.core.model.Region;
import com.vallato.router.NavigationTab;
import com.vallato.routesearch.model.RouteWaypoint;
import com.vallato.routesearch.model.RouteWaypointKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NearbyRouteIntentHandler implements DeepLinkHandler2 {
    private final ActionRegistry router;

    public NearbyRouteIntentHandler(ActionRegistry router, Region region) {
        Intrinsics.f(router, "router");
        Intrinsics.f(region, "region");
        this.router = router;
    }

    /**
     * Does not navigate itself: the search is packaged as a Function0 and handed to the router
     * with the NEARBY tab request, so it runs whenever the router invokes it.
     */
    private final void routeNearby(final List<String> providerIds, final boolean spinnerVisible, final Location origin, final Location destination, final Integer limit) {
        // Keeps its own references to the arguments, taken at construction, so the deferred search
        // works with the values routeNearby was called with.
        final class NearbyRouteSearchAction extends Lambda<Unit> implements Function0<Unit> {
            final NearbyRouteIntentHandler handler;
            final boolean spinnerVisible;
            final List<String> providerIds;
            final Location destination;
            final Integer limit;
            final Location origin;

            NearbyRouteSearchAction(
                    Location origin, Location destination,
                    NearbyRouteIntentHandler handler, List<String> providerIds,
                    boolean spinnerVisible, Integer limit) {
                super(0);
                this.origin = origin;
                this.destination = destination;
                this.handler = handler;
                this.providerIds = providerIds;
                this.spinnerVisible = spinnerVisible;
                this.limit = limit;
            }

            @Override
            public Unit invoke() {
                search();
                return Unit.INSTANCE;
            }

            public final void search() {
                RouteWaypoint originWaypoint;
                RouteWaypoint destinationWaypoint = null;
                if (this.origin == null) {
                    originWaypoint = null;
                } else {
                    originWaypoint = RouteWaypointKt.waypoint(this.origin);
                }
                Location destinationLocation = this.destination;
                if (destinationLocation != null) {
                    destinationWaypoint = RouteWaypointKt.waypoint(destinationLocation);
                }
                // Missing either end is enough to skip the route search. For example, a link with
                // an origin but no destination shows the provider list for providerIds instead.
                if (originWaypoint == null || destinationWaypoint == null) {
                    ActionRegistry actionRegistry = this.handler.router;
                    List<String> providerIds = this.providerIds;

                    Action3 screen = actionRegistry.handleDestination(new NavigationScreenKeys.NearbyProviders(providerIds, this.spinnerVisible));

                    // A null screen or a null animated action leaves the current screen unchanged,
                    // yet handleIntent has already reported the intent as handled.
                    if (screen != null) {
                        Action3 animated = NavigationAnimationsKt.slideInFromBottom(screen);
                        if (animated != null) {
                            animated.execute();
                            return;
                        }
                        return;
                    }
                    return;
                }
                ActionRegistry actionRegistry2 = this.handler.router;
                // The spinner flag is also the switch for the limit. With spinnerVisible true, a
                // null limit gives 1 and a limit of 3 gives 3; with spinnerVisible false, null is
                // passed whatever limit holds.
                boolean showLimit = this.spinnerVisible;
                List<String> providerIds2 = this.providerIds;
                Integer limit2 = this.limit;
                // The limit is only passed on when requested, defaulting to one result.
                Action3 routeScreen = actionRegistry2.handleDestination(new NavigationScreenKeys.RouteSearch(originWaypoint, destinationWaypoint, providerIds2, showLimit ? limit2 == null ? 1 : limit2.intValue() : null));
                if (routeScreen != null) {
                    Action3 animated = NavigationAnimationsKt.slideInFromBottom(routeScreen);
                    if (animated != null) {
                        animated.execute();
                    }
                }
            }
        }

        this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.NEARBY, new NearbyRouteSearchAction(origin, destination, this, providerIds, spinnerVisible, limit)));
    }

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.f(intent, "intent");
        // With no URI data nothing is parsed, and a null parsedLink fails both instanceof checks,
        // so the intent is declined with false.
        Uri data = intent.getData();
        ConstructorGuard parsedLink = null;
        if (data != null) {
            parsedLink = DeepLinkParser.resolve(new DeepLinkUri(data));
        }
        // Ride-hailing links never show the spinner and never pass a limit.
        if (parsedLink instanceof RideHailingDeepLink) {
            RideHailingDeepLink rideHailingDeepLink = (RideHailingDeepLink) parsedLink;
            List<String> providerIds = rideHailingDeepLink.getProviderIds();
            routeNearby(providerIds, false, rideHailingDeepLink.getOrigin(), rideHailingDeepLink.getDestination(), null);
            return true;
        } else if (!(parsedLink instanceof ProviderSearchParams)) {
            return false;
        } else {
            // Provider searches set the spinner flag, which also makes the route search use
            // getMaxResults() or its default.
            ProviderSearchParams providerSearchParams = (ProviderSearchParams) parsedLink;
            List<String> providerIds = providerSearchParams.getProviderIds();
            routeNearby(providerIds, true, providerSearchParams.getOrigin(), providerSearchParams.getDestination(), providerSearchParams.getMaxResults());
            return true;
        }
    }
}
