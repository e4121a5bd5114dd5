/*
 * Records routes marked as failed. Every method synchronizes on the instance, so adds, lookups and
 * removals from different threads do not interleave.
 */
package de.rendavia.mticket.response;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteBlacklist {
    /**
     * The LinkedHashSet keeps insertion order and ignores duplicates, as judged by Route2's equals
     * and hashCode.
     */
    private final Set<Route2> failedRoutes = new LinkedHashSet();

    public final synchronized void addFailedRoute(Route2 failedRoute) {
        Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
        this.failedRoutes.add(failedRoute);
    }

    public final synchronized boolean isFailedRoute(Route2 route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return this.failedRoutes.contains(route);
    }

    public final synchronized void removeFailedRoute(Route2 route) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.failedRoutes.remove(route);
    }
}
