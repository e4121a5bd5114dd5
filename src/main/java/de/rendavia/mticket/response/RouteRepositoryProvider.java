package de.rendavia.mticket.response;

/**
 * Provides a RouteRepository built from a ServiceFactory instance.
 */
public final class RouteRepositoryProvider implements TrackableResult<RouteRepository> {
    private final InstanceProvider<ServiceFactory> provider;

    public RouteRepositoryProvider(InstanceProvider<ServiceFactory> provider) {
        this.provider = provider;
    }

    @Override
    public RouteRepository get() {
        return provideRepository(provider.get());
    }

    public static RouteRepositoryProvider create(InstanceProvider<ServiceFactory> provider) {
        return new RouteRepositoryProvider(provider);
    }

    public static RouteRepository provideRepository(ServiceFactory serviceFactory) {
        // Fails with an error when the client module returns null instead of passing null on.
        return ProvisionChecks.checkNotNullProvided(ClientModule.Instance.provideClient(serviceFactory));
    }
}
