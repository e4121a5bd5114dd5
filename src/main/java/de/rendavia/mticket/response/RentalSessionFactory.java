/*
 * Pairs a HappinessFeedbackService provider with an AppFeedbackStore provider. create only stores
 * them, newInstance calls the HappinessFeedbackSync constructor directly, and get resolves both
 * providers before passing them to newInstance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

/**
 * Factory that builds a new HappinessFeedbackSync from the feedback service and the config
 * repository on each get().
 */
public final class RentalSessionFactory
    implements TrackableResult<HappinessFeedbackSync> {

    /**
     * Held as providers rather than instances, so each get resolves a value anew.
     */
    private final Provider<HappinessFeedbackService> serviceProvider;

    private final Provider<AppFeedbackStore> configRepositoryProvider;

    public RentalSessionFactory(Provider<HappinessFeedbackService> serviceProvider,
                                Provider<AppFeedbackStore> configRepositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static RentalSessionFactory create(Provider<HappinessFeedbackService> serviceProvider,
                                              Provider<AppFeedbackStore> configRepositoryProvider) {
        return new RentalSessionFactory(serviceProvider, configRepositoryProvider);
    }

    public static HappinessFeedbackSync newInstance(HappinessFeedbackService service, AppFeedbackStore configRepository) {
        return new HappinessFeedbackSync(service, configRepository);
    }

    /**
     * No instance is cached, so a second call builds a second HappinessFeedbackSync.
     */
    @Override
    public HappinessFeedbackSync get() {
        return newInstance(serviceProvider.get(),configRepositoryProvider.get());
    }
}
