/*
 * Immutable search inputs: a required list of provider ids plus an optional origin, destination
 * and result limit, each exposed through a getter.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Location;

import java.util.List;

public final class ProviderSearchParams extends ConstructorGuard {
    private final List<String> providerIds;
    private final Location origin;
    private final Location destination;
    private final Integer maxResults;

    public ProviderSearchParams(List<String> list, Location location, Location location2, Integer num) {
        super(null);
        // Only the id list is checked; a null origin, destination or limit is accepted and later
        // returned as null.
        Intrinsics.checkNotNullParameter(list, "providerIds");
        this.providerIds = list;
        this.origin = location;
        this.destination = location2;
        this.maxResults = num;
    }

    public final Location getOrigin() {
        return this.origin;
    }

    public final Integer getMaxResults() {
        return this.maxResults;
    }

    public final List<String> getProviderIds() {
        return this.providerIds;
    }

    public final Location getDestination() {
        return this.destination;
    }
}
