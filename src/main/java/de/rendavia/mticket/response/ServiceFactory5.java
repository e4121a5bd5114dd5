package de.rendavia.mticket.response;

/**
 * Builds SharingBookingController from seven providers, resolving each one only when get() is
 * called.
 */
public final class ServiceFactory5 implements DependencyFactory<SharingBookingController> {
    private final Provider2<SharingApi> networkProvider;
    private final Provider2<FirebaseTokenStore> localeProvider;
    private final Provider2<StatusRepository> bookingProvider;
    private final Provider2<BookingsPoller> bookingsPollerProvider;
    private final Provider2<SharingBookingNotifier> sharingBookingNotifierProvider;
    private final Provider2<UserSession> userSessionProvider;
    private final Provider2<AccountService> accountServiceProvider;

    /**
     * The field names localeProvider, networkProvider and bookingProvider do not match their
     * types; the order of the parameters is what binds each dependency.
     */
    public ServiceFactory5(Provider2<SharingApi> networkProvider, Provider2<FirebaseTokenStore> localeProvider,
                           Provider2<StatusRepository> bookingProvider, Provider2<BookingsPoller> bookingsPollerProvider,
                           Provider2<SharingBookingNotifier> sharingBookingNotifierProvider,
                           Provider2<UserSession> userSessionProvider,
                           Provider2<AccountService> accountServiceProvider) {
        this.networkProvider = networkProvider;
        this.localeProvider = localeProvider;
        this.bookingProvider = bookingProvider;
        this.bookingsPollerProvider = bookingsPollerProvider;
        this.sharingBookingNotifierProvider = sharingBookingNotifierProvider;
        this.userSessionProvider = userSessionProvider;
        this.accountServiceProvider = accountServiceProvider;
    }

    /**
     * Static entry point equal to the constructor; the argument order must match the
     * constructor's.
     */
    public static ServiceFactory5 create(Provider2<SharingApi> sharingApiProvider,
                                         Provider2<FirebaseTokenStore> firebaseTokenStoreProvider,
                                         Provider2<StatusRepository> statusRepositoryProvider,
                                         Provider2<BookingsPoller> bookingsPollerProvider,
                                         Provider2<SharingBookingNotifier> sharingBookingNotifierProvider,
                                         Provider2<UserSession> userSessionProvider,
                                         Provider2<AccountService> accountServiceProvider) {
        return new ServiceFactory5(sharingApiProvider, firebaseTokenStoreProvider, statusRepositoryProvider,
                bookingsPollerProvider, sharingBookingNotifierProvider, userSessionProvider, accountServiceProvider);
    }

    /**
     * Lets callers build the controller directly from resolved dependencies, without providers.
     */
    public static SharingBookingController createInstance(SharingApi sharingApi,
                                                          FirebaseTokenStore firebaseTokenStore,
                                                          StatusRepository statusRepository,
                                                          Supplier<BookingsPoller> bookingsPoller,
                                                          SharingBookingNotifier sharingBookingNotifier,
                                                          UserSession userSession,
                                                          AccountService accountService) {
        return new SharingBookingController(sharingApi, firebaseTokenStore, statusRepository, bookingsPoller,
                sharingBookingNotifier, userSession, accountService);
    }

    /**
     * Creates a new controller on each call; nothing is cached here.
     */
    @Override
    public SharingBookingController get() {
        // The poller is passed wrapped by jk0.a as a Supplier rather than resolved with get(), so
        // the controller gets it later instead of at construction.
        return createInstance(networkProvider.get(), localeProvider.get(), bookingProvider.get(),
                jk0.a(bookingsPollerProvider), sharingBookingNotifierProvider.get(), userSessionProvider.get(),
                accountServiceProvider.get());
    }
}
