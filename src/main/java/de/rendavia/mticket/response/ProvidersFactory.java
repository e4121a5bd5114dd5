/*
 * Dagger factory that builds a StationStore: get() takes a CompositeNavigator and a
 * RentalBookingCache from their providers and passes them to
 * RentalModule.INSTANCE.provideStationStore, rejecting a null result.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersFactory implements Factory<StationStore> {
    private final Provider<CompositeNavigator> apiClientProvider;
    private final Provider<RentalBookingCache> preferencesProvider;

    public ProvidersFactory(Provider<CompositeNavigator> apiClientProvider, Provider<RentalBookingCache> preferencesProvider) {
        this.apiClientProvider = apiClientProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProvidersFactory create(Provider<CompositeNavigator> apiClientProvider, Provider<RentalBookingCache> preferencesProvider) {
        return new ProvidersFactory(apiClientProvider, preferencesProvider);
    }

    public static StationStore provideRepository(CompositeNavigator apiClient, RentalBookingCache preferences) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null store.
        return Preconditions.checkNotNullFromProvides(RentalModule.INSTANCE.provideStationStore(apiClient, preferences));
    }

    @Override
    public StationStore get() {
        // Both providers are queried on every call and nothing is cached here, so any reuse
        // depends on how the providers are scoped.
        return provideRepository(this.apiClientProvider.get(), this.preferencesProvider.get());
    }
}
