package de.rendavia.mticket.response;

/**
 * Dagger-style factory: each get() reads both providers and builds a new wrapped booking feature.
 */
public final class MapDataProviderFactory implements gu0<DataSource<?>> {
    private final yu2<BookingRepository> firstProvider;
    private final yu2<BookingConfig> secondProvider;

    public MapDataProviderFactory(yu2<BookingRepository> repositoryProvider, yu2<BookingConfig> configProvider) {
        this.firstProvider = repositoryProvider;
        this.secondProvider = configProvider;
    }

    public static MapDataProviderFactory create(yu2<BookingRepository> repositoryProvider, yu2<BookingConfig> configProvider) {
        return new MapDataProviderFactory(repositoryProvider, configProvider);
    }

    /**
     * Static entry point so generated code can build the value without a factory instance.
     */
    public static DataSource<?> provideMapData(BookingRepository repository, BookingConfig config) {
        // The result of the RentalModule call is passed through zr2.d before it is returned.
        return zr2.d(RentalModule.INSTANCE.provideBookingFeature(repository, config));
    }

    @Override
    public DataSource<?> get() {
        return provideMapData(this.firstProvider.get(), this.secondProvider.get());
    }
}
