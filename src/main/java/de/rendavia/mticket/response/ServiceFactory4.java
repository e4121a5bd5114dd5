/*
 * Produces a StationStore by taking a CompositeNavigator from its provider and passing it to
 * StationStoreModule; every get call repeats both steps.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceFactory4 implements TrackableResult<StationStore> {
    private final Provider<CompositeNavigator> provider;

    public ServiceFactory4(Provider<CompositeNavigator> provider) {
        this.provider = provider;
    }

    public static ServiceFactory4 create(Provider<CompositeNavigator> provider) {
        return new ServiceFactory4(provider);
    }

    public static StationStore provideService(CompositeNavigator service) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null store.
        return Preconditions.checkNotNullFromProvides(StationStoreModule.INSTANCE.provideStationStore(service));
    }

    @Override
    public StationStore get() {
        return provideService(this.provider.get());
    }
}
