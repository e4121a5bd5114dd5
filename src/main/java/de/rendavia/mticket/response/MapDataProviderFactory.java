/*
 * Builds a map data source for dependency injection. It pulls a booking repository and a booking
 * config from its two providers and hands them to the rental module. The static create and
 * provideMapData methods let callers build a factory or a data source directly, without going
 * through an instance.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapDataProviderFactory implements Factory<DataSource<?>> {
    private final Provider<BookingRepository> firstProvider;
    private final Provider<BookingConfig> secondProvider;

    public MapDataProviderFactory(Provider<BookingRepository> repositoryProvider, Provider<BookingConfig> configProvider) {
        this.firstProvider = repositoryProvider;
        this.secondProvider = configProvider;
    }

    public static MapDataProviderFactory create(Provider<BookingRepository> repositoryProvider, Provider<BookingConfig> configProvider) {
        return new MapDataProviderFactory(repositoryProvider, configProvider);
    }

    public static DataSource<?> provideMapData(BookingRepository repository, BookingConfig config) {
        // The result of the RentalModule call is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(RentalModule.INSTANCE.provideBookingFeature(repository, config));
    }

    @Override
    public DataSource<?> get() {
        // Each call asks both providers again, so whether repository and config instances are
        // shared between calls depends on how those providers are scoped.
        return provideMapData(this.firstProvider.get(), this.secondProvider.get());
    }
}
