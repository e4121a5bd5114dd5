package de.rendavia.mticket.response;

/**
 * Deep link to the nearby tab ("go/nearby"), optionally for one item and provider; both query parameters may be missing.
 */
public final class NearbyDeepLink extends ConstructorGuard {
    private final String id;
    private final String providerId;

    public NearbyDeepLink(String id, String providerId) {
        super(null);
        this.id = id;
        this.providerId = providerId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProviderId() {
        return this.providerId;
    }
}
