package de.rendavia.mticket.response;

public final class FeatureDependencyFactory implements TrackableResult<RentalBookingRepository> {

    private final Provider3<RentalApi2> serviceProvider;
    private final Provider3<RentalBookingCache> repositoryProvider;
    private final Provider3<BookingsPoller> dataStoreProvider;
    private final Provider3<FirebaseTokenStore> analyticsProvider;
    private final Provider3<UserSession> clockProvider;
    private final Provider3<AccountService> loggerProvider;

    public FeatureDependencyFactory(final Provider3<RentalApi2> serviceProvider,
                                    final Provider3<RentalBookingCache> repositoryProvider,
                                    final Provider3<BookingsPoller> dataStoreProvider,
                                    final Provider3<FirebaseTokenStore> analyticsProvider,
                                    final Provider3<UserSession> clockProvider,
                                    final Provider3<AccountService> loggerProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    public static FeatureDependencyFactory create(final Provider3<RentalApi2> serviceProvider,
                                                  final Provider3<RentalBookingCache> repositoryProvider,
                                                  final Provider3<BookingsPoller> dataStoreProvider,
                                                  final Provider3<FirebaseTokenStore> analyticsProvider,
                                                  final Provider3<UserSession> clockProvider,
                                                  final Provider3<AccountService> loggerProvider) {
        return new FeatureDependencyFactory(serviceProvider,
                repositoryProvider,
                dataStoreProvider,
                analyticsProvider,
                clockProvider,
                loggerProvider);
    }

    public static RentalBookingRepository provide(final RentalApi2 service,
                                                  final RentalBookingCache repository,
                                                  final Supplier<BookingsPoller> dataStore,
                                                  final FirebaseTokenStore analytics,
                                                  final UserSession clock,
                                                  final AccountService logger) {
        return new RentalBookingRepository(service, repository, dataStore, analytics, clock, logger);
    }

    @Override
    public RentalBookingRepository get() {
        return provide(serviceProvider.get(),
                repositoryProvider.get(),
                DoubleCheck.asSingleton(dataStoreProvider),
                analyticsProvider.get(),
                clockProvider.get(),
                loggerProvider.get());
    }
}
