/*
 * Each get call pulls a ServiceFactory from the injected provider and builds a RouteRepository
 * through ClientModule, rejecting a null result. create and provideRepository offer the same
 * construction as static calls.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteRepositoryProvider implements TrackableResult<RouteRepository> {
    private final Provider<ServiceFactory> provider;

    public RouteRepositoryProvider(Provider<ServiceFactory> provider) {
        this.provider = provider;
    }

    @Override
    public RouteRepository get() {
        // Builds a new repository on every call; nothing is cached here.
        return provideRepository(provider.get());
    }

    public static RouteRepositoryProvider create(Provider<ServiceFactory> provider) {
        return new RouteRepositoryProvider(provider);
    }

    public static RouteRepository provideRepository(ServiceFactory serviceFactory) {
        // Dagger's checkNotNullFromProvides throws NullPointerException if provideClient returns
        // null.
        return Preconditions.checkNotNullFromProvides(ClientModule.Instance.provideClient(serviceFactory));
    }
}
