package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import com.vallato.router.NavigationTab;
import com.vallato.routesearch.model.RouteWaypoint;
import com.vallato.routesearch.model.RouteWaypointKt;

import kotlin.Unit;

/**
 * Opens the route search on the nearby tab for a route deep link ("go/route"); an end the link
 * leaves out stays empty in the search. Every other intent is left for other handlers.
 */
public final class RouteNavigator implements DeepLinkHandler2 {
    private final ActionRegistry router;

    /**
     * The navigator is checked for null but not stored.
     */
    public RouteNavigator(ActionRegistry router, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.router = router;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri data = intent.getData();
        ConstructorGuard deepLink = data == null ? null : DeepLinkParser.resolve(new DeepLinkUri(data));
        if (!(deepLink instanceof RouteDeepLink)) {
            return false;
        }
        RouteDeepLink routeDeepLink = (RouteDeepLink) deepLink;
        final RouteWaypoint origin = routeDeepLink.getOrigin() == null ? null : RouteWaypointKt.waypoint(routeDeepLink.getOrigin());
        final RouteWaypoint destination = routeDeepLink.getDestination() == null ? null : RouteWaypointKt.waypoint(routeDeepLink.getDestination());
        this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.NEARBY, () -> {
            Action3 screen = this.router.handleDestination(new NavigationScreenKeys.RouteSearch(origin, destination, null, null));
            // Nothing is shown when the registry returns no screen for the key.
            if (screen != null) {
                NavigationAnimationsKt.slideInFromBottom(screen).execute();
            }
            return Unit.INSTANCE;
        }));
        return true;
    }
}
