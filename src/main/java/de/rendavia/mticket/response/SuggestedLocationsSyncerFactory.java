/*
 * Creates a SuggestedLocationsSyncer from a LocationService and a SuggestedLocationsStore. create
 * and the constructor only keep the two providers. get asks the location-service provider first
 * and the store provider second, since Java evaluates arguments left to right, and passes both to
 * newInstance, which calls the syncer's constructor.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class SuggestedLocationsSyncerFactory implements TrackableResult<SuggestedLocationsSyncer> {
    private final Provider<LocationService> firstProvider;
    private final Provider<SuggestedLocationsStore> secondProvider;

    public SuggestedLocationsSyncerFactory(Provider<LocationService> provider3, Provider<SuggestedLocationsStore> provider32) {
        this.firstProvider = provider3;
        this.secondProvider = provider32;
    }

    public static SuggestedLocationsSyncerFactory create(Provider<LocationService> provider3, Provider<SuggestedLocationsStore> provider32) {
        return new SuggestedLocationsSyncerFactory(provider3, provider32);
    }

    public static SuggestedLocationsSyncer newInstance(LocationService locationService, SuggestedLocationsStore suggestedLocationsStore) {
        return new SuggestedLocationsSyncer(locationService, suggestedLocationsStore);
    }

    @Override
    public SuggestedLocationsSyncer get() {
        // A new syncer is built on every call; whether the service and store are shared depends on
        // the providers.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
