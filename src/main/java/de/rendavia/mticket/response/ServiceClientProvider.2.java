/*
 * Factory that builds a StationStore on every get() call by passing the Navigator from its
 * provider to PublicTransportModule.INSTANCE.provideNavigator, then passing the result through
 * Preconditions2.checkNotNullProvided.
 */
package de.rendavia.mticket.response;

public final class ServiceClientProvider implements TrackableResult<StationStore> {
    private final Provider3<Navigator> provider;

    public ServiceClientProvider(Provider3<Navigator> provider) {
        this.provider = provider;
    }

    public static ServiceClientProvider create(Provider3<Navigator> provider) {
        return new ServiceClientProvider(provider);
    }

    public static StationStore provideInstance(Navigator navigator) {
        return Preconditions2.checkNotNullProvided(PublicTransportModule.INSTANCE.provideNavigator(navigator));
    }

    @Override
    public StationStore get() {
        return provideInstance(this.provider.get());
    }
}
