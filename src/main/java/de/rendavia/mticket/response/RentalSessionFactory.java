package de.rendavia.mticket.response;

/**
 * Factory that builds a new HappinessFeedbackSync from the rental and config repositories on each
 * get().
 */
public final class RentalSessionFactory
    implements TrackableResult<HappinessFeedbackSync> {

    private final Provider3<RentalRepository> rentalRepositoryProvider;

    private final Provider3<ConfigRepository2> configRepositoryProvider;

    public RentalSessionFactory(Provider3<RentalRepository> rentalRepositoryProvider,
                                Provider3<ConfigRepository2> configRepositoryProvider) {
        this.rentalRepositoryProvider = rentalRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static RentalSessionFactory create(Provider3<RentalRepository> rentalRepositoryProvider,
                                              Provider3<ConfigRepository2> configRepositoryProvider) {
        return new RentalSessionFactory(rentalRepositoryProvider, configRepositoryProvider);
    }

    /**
     * Never caches: each call creates a new instance.
     */
    public static HappinessFeedbackSync newInstance(RentalRepository rentalRepository, ConfigRepository2 configRepository) {
        return new HappinessFeedbackSync(rentalRepository, configRepository);
    }

    @Override
    public HappinessFeedbackSync get() {
        return newInstance(rentalRepositoryProvider.get(),configRepositoryProvider.get());
    }
}
