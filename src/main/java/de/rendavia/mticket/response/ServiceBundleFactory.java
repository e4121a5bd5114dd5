package de.rendavia.mticket.response;

/**
 * Provider that builds a new SessionManager from five dependencies on each get call.
 */
public final class ServiceBundleFactory implements TrackableResult<SessionManager> {
    private final Provider3<TermsConfigStore> settingsProvider;
    private final Provider3<Analytics2> analyticsProvider;
    private final Provider3<UserSession> loggerProvider;
    private final Provider3<CoroutineContextOwner> preferencesProvider;
    private final Provider3<IdleCounterTracker> clockProvider;

    /**
     * The field names do not match the provider types; the position of each argument is what
     * counts, not its name.
     */
    public ServiceBundleFactory(Provider3<TermsConfigStore> settingsProvider, Provider3<Analytics2> analyticsProvider, Provider3<UserSession> loggerProvider, Provider3<CoroutineContextOwner> preferencesProvider, Provider3<IdleCounterTracker> clockProvider) {
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
    }

    public static ServiceBundleFactory create(Provider3<TermsConfigStore> settingsProvider, Provider3<Analytics2> analyticsProvider, Provider3<UserSession> loggerProvider, Provider3<CoroutineContextOwner> preferencesProvider, Provider3<IdleCounterTracker> clockProvider) {
        return new ServiceBundleFactory(settingsProvider, analyticsProvider, loggerProvider, preferencesProvider, clockProvider);
    }

    public static SessionManager provideInstance(TermsConfigStore settings, Analytics2 analytics, UserSession logger, CoroutineContextOwner preferences, IdleCounterTracker clock) {
        // The argument order must match the SessionManager constructor, because several of the
        // parameters could be confused with each other.
        return new SessionManager(settings, analytics, logger, preferences, clock);
    }


    @Override
    public SessionManager get() {
        // Asks every provider again on each call, so no instance is cached here.
        return provideInstance(settingsProvider.get(), analyticsProvider.get(), loggerProvider.get(), preferencesProvider.get(), clockProvider.get());
    }
}
