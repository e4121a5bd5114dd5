/*
 * Injection factory that builds a RentalBookingRepository from six providers. get resolves five of
 * them directly on each call and hands the bookings poller over through a DoubleCheck wrapper.
 * That wrapper creates the poller only when the repository first asks for it and then reuses it.
 * The static create and provide methods let generated wiring build the factory or the repository
 * without an existing instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class FeatureDependencyFactory implements TrackableResult<RentalBookingRepository> {

    /**
     * Each field is passed to provide in declaration order; the provider types, not the field
     * names, tell which repository argument each one feeds.
     */
    private final Provider<RentalService> serviceProvider;
    private final Provider<RentalBookingCache> repositoryProvider;
    private final Provider<BookingsPoller> dataStoreProvider;
    private final Provider<FirebaseTokenStore> analyticsProvider;
    private final Provider<UserSession> clockProvider;
    private final Provider<AccountService> loggerProvider;

    public FeatureDependencyFactory(final Provider<RentalService> serviceProvider,
                                    final Provider<RentalBookingCache> repositoryProvider,
                                    final Provider<BookingsPoller> dataStoreProvider,
                                    final Provider<FirebaseTokenStore> analyticsProvider,
                                    final Provider<UserSession> clockProvider,
                                    final Provider<AccountService> loggerProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    public static FeatureDependencyFactory create(final Provider<RentalService> serviceProvider,
                                                  final Provider<RentalBookingCache> repositoryProvider,
                                                  final Provider<BookingsPoller> dataStoreProvider,
                                                  final Provider<FirebaseTokenStore> analyticsProvider,
                                                  final Provider<UserSession> clockProvider,
                                                  final Provider<AccountService> loggerProvider) {
        return new FeatureDependencyFactory(serviceProvider,
                repositoryProvider,
                dataStoreProvider,
                analyticsProvider,
                clockProvider,
                loggerProvider);
    }

    /**
     * Builds the repository directly from already resolved dependencies, with the poller still
     * supplied lazily.
     */
    public static RentalBookingRepository provide(final RentalService service,
                                                  final RentalBookingCache repository,
                                                  final Supplier<BookingsPoller> dataStore,
                                                  final FirebaseTokenStore analytics,
                                                  final UserSession clock,
                                                  final AccountService logger) {
        return new RentalBookingRepository(service, repository, dataStore, analytics, clock, logger);
    }

    @Override
    public RentalBookingRepository get() {
        // Each get call builds a new repository and a new lazy poller wrapper. Whether the other
        // dependencies are fresh instances depends on how each provider is scoped.
        return provide(serviceProvider.get(),
                repositoryProvider.get(),
                DoubleCheck.asSingleton(dataStoreProvider),
                analyticsProvider.get(),
                clockProvider.get(),
                loggerProvider.get());
    }
}
