/*
 * Dagger factory for UserPropertyTracker. It stores thirteen providers, and on each get it pulls
 * one instance from every provider and hands them to provideInstance, which constructs the
 * tracker. Because get ends in a constructor call, it returns a new UserPropertyTracker every time
 * it is called.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;

public final class GoServiceFactory implements Factory<UserPropertyTracker> {
    private final Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider;
    private final Provider<AbFlagProvider> abFlagProviderProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
    /**
     * Supplies an InstallStore, which is passed as the fifth argument to the tracker.
     */
    private final Provider<InstallStore> applicationContextHolderProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<BookingStore> bookingStoreProvider;
    private final Provider<CityManager> cityManagerProvider;
    private final Provider<SessionTracker> sessionTrackerProvider;
    private final Provider<TermsConfigStore> termsConfigStoreProvider;
    private final Provider<TicketsStore> ticketsStoreProvider;
    private final Provider<StatusRepository> statusRepositoryProvider;
    private final Provider<UserSession> userSessionProvider;

    /**
     * Parameters come in the same order that provideInstance passes them to UserPropertyTracker,
     * not in the order the fields are declared. Keep create, provideInstance and get in this order
     * when adding or removing a dependency.
     */
    public GoServiceFactory(Provider<Context> contextProvider, Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<SessionTracker> sessionTrackerProvider, Provider<InstallStore> applicationContextHolderProvider, Provider<UserSession> userSessionProvider, Provider<TermsConfigStore> termsConfigStoreProvider, Provider<AppSettings> appSettingsProvider, Provider<CityManager> cityManagerProvider, Provider<AbFlagProvider> abFlagProviderProvider, Provider<TicketsStore> ticketsStoreProvider, Provider<StatusRepository> statusRepositoryProvider, Provider<BookingStore> bookingStoreProvider) {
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

    /**
     * Static counterpart of the constructor, with the same parameter order; every call returns a
     * new factory.
     */
    public static GoServiceFactory create(Provider<Context> contextProvider, Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<SessionTracker> sessionTrackerProvider, Provider<InstallStore> applicationContextHolderProvider, Provider<UserSession> userSessionProvider, Provider<TermsConfigStore> termsConfigStoreProvider, Provider<AppSettings> appSettingsProvider, Provider<CityManager> cityManagerProvider, Provider<AbFlagProvider> abFlagProviderProvider, Provider<TicketsStore> ticketsStoreProvider, Provider<StatusRepository> statusRepositoryProvider, Provider<BookingStore> bookingStoreProvider) {
        return new GoServiceFactory(contextProvider, activityVisibilityTrackerProvider, analyticsDispatcherProvider, sessionTrackerProvider, applicationContextHolderProvider, userSessionProvider, termsConfigStoreProvider, appSettingsProvider, cityManagerProvider, abFlagProviderProvider, ticketsStoreProvider, statusRepositoryProvider, bookingStoreProvider);
    }

    /**
     * Builds a tracker straight from already resolved instances, without providers; each call
     * creates a new UserPropertyTracker.
     */
    public static UserPropertyTracker provideInstance(Context context, ActivityVisibilityTracker activityVisibilityTracker, AnalyticsDispatcher analyticsDispatcher, SessionTracker sessionTracker, InstallStore applicationContextHolder, UserSession userSession, TermsConfigStore termsConfigStore, AppSettings appSettings, CityManager cityManager, AbFlagProvider abFlagProvider, TicketsStore ticketsStore, StatusRepository statusRepository, BookingStore bookingStore) {
        return new UserPropertyTracker(context, activityVisibilityTracker, analyticsDispatcher, sessionTracker, applicationContextHolder, userSession, termsConfigStore, appSettings, cityManager, abFlagProvider, ticketsStore, statusRepository, bookingStore);
    }

    @Override
    public UserPropertyTracker get() {
        // Every provider is called exactly once per get, in constructor order. A provider that
        // creates new objects therefore does so on every request, and one that throws stops the
        // tracker from being built.
        return provideInstance(this.contextProvider.get(), this.activityVisibilityTrackerProvider.get(), this.analyticsDispatcherProvider.get(), this.sessionTrackerProvider.get(), this.applicationContextHolderProvider.get(), this.userSessionProvider.get(), this.termsConfigStoreProvider.get(), this.appSettingsProvider.get(), this.cityManagerProvider.get(), this.abFlagProviderProvider.get(), this.ticketsStoreProvider.get(), this.statusRepositoryProvider.get(), this.bookingStoreProvider.get());
    }
}
