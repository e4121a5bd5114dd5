/*
 * Builds a SessionManager from five dependencies: get draws one value from each provider and
 * passes them to the constructor in the order they are declared. The static create and
 * provideInstance let callers build the factory or the manager directly without going through get.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class ServiceBundleFactory implements TrackableResult<SessionManager> {
    private final Provider<TermsConfigStore> settingsProvider;
    private final Provider<Analytics2> analyticsProvider;
    private final Provider<UserSession> loggerProvider;
    private final Provider<CoroutineContextOwner> preferencesProvider;
    private final Provider<IdleCounterTracker> clockProvider;

    public ServiceBundleFactory(Provider<TermsConfigStore> settingsProvider, Provider<Analytics2> analyticsProvider, Provider<UserSession> loggerProvider, Provider<CoroutineContextOwner> preferencesProvider, Provider<IdleCounterTracker> clockProvider) {
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
    }

    public static ServiceBundleFactory create(Provider<TermsConfigStore> settingsProvider, Provider<Analytics2> analyticsProvider, Provider<UserSession> loggerProvider, Provider<CoroutineContextOwner> preferencesProvider, Provider<IdleCounterTracker> clockProvider) {
        return new ServiceBundleFactory(settingsProvider, analyticsProvider, loggerProvider, preferencesProvider, clockProvider);
    }

    /**
     * Creates a new manager on every call, with nothing cached here. Unlike the other factories,
     * there is no null check, since a constructor cannot return null.
     */
    public static SessionManager provideInstance(TermsConfigStore settings, Analytics2 analytics, UserSession logger, CoroutineContextOwner preferences, IdleCounterTracker clock) {
        return new SessionManager(settings, analytics, logger, preferences, clock);
    }


    @Override
    public SessionManager get() {
        // Providers are called in parameter order, so each one is asked for a value on every get.
        return provideInstance(settingsProvider.get(), analyticsProvider.get(), loggerProvider.get(), preferencesProvider.get(), clockProvider.get());
    }
}
