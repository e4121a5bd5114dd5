package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Builds a UserPropertyTracker from thirteen providers. The constructor order differs from the
 * field order, so callers must follow the parameter list.
 */
public final class GoServiceFactory implements Factory<UserPropertyTracker> {
    private final Provider3<ActivityVisibilityTracker> activityVisibilityTrackerProvider;
    private final Provider3<AbFlagProvider> abFlagProviderProvider;
    private final Provider3<Context> contextProvider;
    private final Provider3<AnalyticsDispatcher> analyticsDispatcherProvider;
    private final Provider3<ApplicationContextHolder2> applicationContextHolderProvider;
    private final Provider3<AppSettings> appSettingsProvider;
    private final Provider3<BookingStore> bookingStoreProvider;
    private final Provider3<CityManager> cityManagerProvider;
    private final Provider3<SessionTracker> sessionTrackerProvider;
    private final Provider3<TermsConfigStore> termsConfigStoreProvider;
    private final Provider3<TicketsStore> ticketsStoreProvider;
    private final Provider3<StatusRepository> statusRepositoryProvider;
    private final Provider3<UserSession> userSessionProvider;

    /**
     * Parameters are assigned by name; keep create, provideInstance and get in the same order if
     * you add or move one.
     */
    public GoServiceFactory(Provider3<Context> contextProvider, Provider3<ActivityVisibilityTracker> activityVisibilityTrackerProvider, Provider3<AnalyticsDispatcher> analyticsDispatcherProvider, Provider3<SessionTracker> sessionTrackerProvider, Provider3<ApplicationContextHolder2> applicationContextHolderProvider, Provider3<UserSession> userSessionProvider, Provider3<TermsConfigStore> termsConfigStoreProvider, Provider3<AppSettings> appSettingsProvider, Provider3<CityManager> cityManagerProvider, Provider3<AbFlagProvider> abFlagProviderProvider, Provider3<TicketsStore> ticketsStoreProvider, Provider3<StatusRepository> statusRepositoryProvider, Provider3<BookingStore> bookingStoreProvider) {
        this.contextProvider = contextProvider;
        this.activityVisibilityTrackerProvider = activityVisibilityTrackerProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.applicationContextHolderProvider = applicationContextHolderProvider;
        this.userSessionProvider = userSessionProvider;
        this.termsConfigStoreProvider = termsConfigStoreProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.cityManagerProvider = cityManagerProvider;
        this.abFlagProviderProvider = abFlagProviderProvider;
        this.ticketsStoreProvider = ticketsStoreProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.bookingStoreProvider = bookingStoreProvider;
    }

    public static GoServiceFactory create(Provider3<Context> contextProvider, Provider3<ActivityVisibilityTracker> activityVisibilityTrackerProvider, Provider3<AnalyticsDispatcher> analyticsDispatcherProvider, Provider3<SessionTracker> sessionTrackerProvider, Provider3<ApplicationContextHolder2> applicationContextHolderProvider, Provider3<UserSession> userSessionProvider, Provider3<TermsConfigStore> termsConfigStoreProvider, Provider3<AppSettings> appSettingsProvider, Provider3<CityManager> cityManagerProvider, Provider3<AbFlagProvider> abFlagProviderProvider, Provider3<TicketsStore> ticketsStoreProvider, Provider3<StatusRepository> statusRepositoryProvider, Provider3<BookingStore> bookingStoreProvider) {
        return new GoServiceFactory(contextProvider, activityVisibilityTrackerProvider, analyticsDispatcherProvider, sessionTrackerProvider, applicationContextHolderProvider, userSessionProvider, termsConfigStoreProvider, appSettingsProvider, cityManagerProvider, abFlagProviderProvider, ticketsStoreProvider, statusRepositoryProvider, bookingStoreProvider);
    }

    public static UserPropertyTracker provideInstance(Context context, ActivityVisibilityTracker activityVisibilityTracker, AnalyticsDispatcher analyticsDispatcher, SessionTracker sessionTracker, ApplicationContextHolder2 applicationContextHolder, UserSession userSession, TermsConfigStore termsConfigStore, AppSettings appSettings, CityManager cityManager, AbFlagProvider abFlagProvider, TicketsStore ticketsStore, StatusRepository statusRepository, BookingStore bookingStore) {
        return new UserPropertyTracker(context, activityVisibilityTracker, analyticsDispatcher, sessionTracker, applicationContextHolder, userSession, termsConfigStore, appSettings, cityManager, abFlagProvider, ticketsStore, statusRepository, bookingStore);
    }

    @Override
    public UserPropertyTracker get() {
        // A new tracker is built on every get, and every provider is asked for its value on each
        // call, with nothing cached here.
        return provideInstance(this.contextProvider.get(), this.activityVisibilityTrackerProvider.get(), this.analyticsDispatcherProvider.get(), this.sessionTrackerProvider.get(), this.applicationContextHolderProvider.get(), this.userSessionProvider.get(), this.termsConfigStoreProvider.get(), this.appSettingsProvider.get(), this.cityManagerProvider.get(), this.abFlagProviderProvider.get(), this.ticketsStoreProvider.get(), this.statusRepositoryProvider.get(), this.bookingStoreProvider.get());
    }
}
