/*
 * A Dagger-style provider for ActivityCallbacks. It holds four dependency providers and pulls one
 * value from each on every get.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the ActivityCallbacks built by RouteSearchModule.provideTripUpdater from four injected
 * dependencies.
 */
public final class ServiceProvider2 implements TrackableResult<ActivityCallbacks> {
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<LegacyLatenessTracker> latenessTrackerProvider;
    private final Provider<ActiveTripStore> activeTripStoreProvider;
    private final Provider<LocationSource> locationSourceProvider;

    public ServiceProvider2(Provider<NetworkMonitor> networkMonitorProvider, Provider<LegacyLatenessTracker> latenessTrackerProvider, Provider<ActiveTripStore> activeTripStoreProvider, Provider<LocationSource> locationSourceProvider) {
        this.networkMonitorProvider = networkMonitorProvider;
        this.latenessTrackerProvider = latenessTrackerProvider;
        this.activeTripStoreProvider = activeTripStoreProvider;
        this.locationSourceProvider = locationSourceProvider;
    }

    /**
     * Static factory that a generated graph can call instead of the constructor. It does the same
     * thing.
     */
    public static ServiceProvider2 create(Provider<NetworkMonitor> networkMonitorProvider, Provider<LegacyLatenessTracker> latenessTrackerProvider, Provider<ActiveTripStore> activeTripStoreProvider, Provider<LocationSource> locationSourceProvider) {
        return new ServiceProvider2(networkMonitorProvider, latenessTrackerProvider, activeTripStoreProvider, locationSourceProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module method returns null, so callers never receive
     * a null ActivityCallbacks.
     */
    public static ActivityCallbacks provide(NetworkMonitor networkMonitor, LegacyLatenessTracker legacyLatenessTracker, ActiveTripStore activeTripStore, LocationSource locationSource) {
        return Preconditions.checkNotNullFromProvides(
                RouteSearchModule.INSTANCE.provideTripUpdater(networkMonitor, legacyLatenessTracker, activeTripStore, locationSource)
        );
    }

    @Override
    public ActivityCallbacks get() {
        // No caching is done here. Each get reads all four providers in argument order and calls
        // the module again.
        return provide(this.networkMonitorProvider.get(), this.latenessTrackerProvider.get(), this.activeTripStoreProvider.get(), this.locationSourceProvider.get());
    }
}
