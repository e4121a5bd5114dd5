package de.rendavia.mticket.response;

import com.vallato.core.model.Location;

/**
 * Deep link to the route search ("go/route"); either end may be missing.
 */
public final class RouteDeepLink extends ConstructorGuard {
    private final Location origin;
    private final Location destination;

    public RouteDeepLink(Location origin, Location destination) {
        super(null);
        this.origin = origin;
        this.destination = destination;
    }

    public final Location getOrigin() {
        return this.origin;
    }

    public final Location getDestination() {
        return this.destination;
    }
}
