/*
 * Builds SharingBookingController instances for Dagger from seven injected providers. create
 * stores the providers, get resolves six of them at call time and passes the poller provider
 * wrapped in DoubleCheck.asSingleton, and createInstance does the construction from
 * already-resolved arguments. No controller is cached here, so each get call yields a new
 * controller.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory5 implements Factory<SharingBookingController> {
    /**
     * The providers are only held; the constructor just stores them, so creating this factory
     * resolves no dependency.
     */
    private final Provider<SharingApi> networkProvider;
    private final Provider<FirebaseTokenStore> localeProvider;
    private final Provider<StatusRepository> bookingProvider;
    private final Provider<BookingsPoller> bookingsPollerProvider;
    private final Provider<SharingBookingNotifier> sharingBookingNotifierProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<AccountService> accountServiceProvider;

    public ServiceFactory5(Provider<SharingApi> networkProvider, Provider<FirebaseTokenStore> localeProvider,
                           Provider<StatusRepository> bookingProvider, Provider<BookingsPoller> bookingsPollerProvider,
                           Provider<SharingBookingNotifier> sharingBookingNotifierProvider,
                           Provider<UserSession> userSessionProvider,
                           Provider<AccountService> accountServiceProvider) {
        this.networkProvider = networkProvider;
        this.localeProvider = localeProvider;
        this.bookingProvider = bookingProvider;
        this.bookingsPollerProvider = bookingsPollerProvider;
        this.sharingBookingNotifierProvider = sharingBookingNotifierProvider;
        this.userSessionProvider = userSessionProvider;
        this.accountServiceProvider = accountServiceProvider;
    }

    /**
     * Static entry point that takes the providers in the same order as the constructor and passes
     * them on unchanged.
     */
    public static ServiceFactory5 create(Provider<SharingApi> sharingApiProvider,
                                         Provider<FirebaseTokenStore> firebaseTokenStoreProvider,
                                         Provider<StatusRepository> statusRepositoryProvider,
                                         Provider<BookingsPoller> bookingsPollerProvider,
                                         Provider<SharingBookingNotifier> sharingBookingNotifierProvider,
                                         Provider<UserSession> userSessionProvider,
                                         Provider<AccountService> accountServiceProvider) {
        return new ServiceFactory5(sharingApiProvider, firebaseTokenStoreProvider, statusRepositoryProvider,
                bookingsPollerProvider, sharingBookingNotifierProvider, userSessionProvider, accountServiceProvider);
    }

    /**
     * Takes plain instances plus a Supplier for the poller, so it can build a controller without
     * any Provider; get goes through it too.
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
     * Each call asks the providers again, so their own scoping, not this factory, decides whether
     * those dependencies are shared between controllers.
     */
    @Override
    public SharingBookingController get() {
        // The poller is passed wrapped by DoubleCheck.asSingleton as a Supplier rather than
        // resolved with get(), so the controller gets it later instead of at construction.
        return createInstance(networkProvider.get(), localeProvider.get(), bookingProvider.get(),
                DoubleCheck.asSingleton(bookingsPollerProvider), sharingBookingNotifierProvider.get(), userSessionProvider.get(),
                accountServiceProvider.get());
    }
}
