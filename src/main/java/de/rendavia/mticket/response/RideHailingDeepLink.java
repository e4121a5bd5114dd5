/*
 * Immutable carrier for a ride-hailing request: the provider ids to offer, plus the origin and
 * destination locations. The fields are set once in the constructor and only read through getters.
 * The provider list is stored as given, not copied.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Location;

import java.util.List;

public final class RideHailingDeepLink extends ConstructorGuard {
    private final Location destination;

    private final List<String> providerIds;

    private final Location origin;

    public RideHailingDeepLink(List<String> providerIds, Location origin, Location destination) {
        super(null);
        this.providerIds = providerIds;
        this.origin = origin;
        this.destination = destination;
    }

    public final Location getDestination() {
        return this.destination;
    }

    public final Location getOrigin() {
        return this.origin;
    }

    public final List<String> getProviderIds() {
        return this.providerIds;
    }
}
