package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Dependency provider that resolves the context, session and terms updater lazily on each get
 * call, so every call builds a fresh DeviceTermsMigration.
 */
public final class DeviceTermsMigrationFactory implements TrackableResult<DeviceTermsMigration> {
    private final Provider3<Context> contextProvider;
    private final Provider3<UserSession> userSessionProvider;
    private final Provider3<TermsUpdater> termsUpdaterProvider;

    public DeviceTermsMigrationFactory(Provider3<Context> provider3, Provider3<UserSession> provider32, Provider3<TermsUpdater> provider33) {
        this.contextProvider = provider3;
        this.userSessionProvider = provider32;
        this.termsUpdaterProvider = provider33;
    }

    public static DeviceTermsMigrationFactory create(Provider3<Context> provider3, Provider3<UserSession> provider32, Provider3<TermsUpdater> provider33) {
        return new DeviceTermsMigrationFactory(provider3, provider32, provider33);
    }

    /**
     * Builds the migration directly from already resolved dependencies.
     */
    public static DeviceTermsMigration newInstance(Context context, UserSession userSession, TermsUpdater termsUpdater) {
        return new DeviceTermsMigration(context, userSession, termsUpdater);
    }

    @Override
    public DeviceTermsMigration get() {
        return newInstance(this.contextProvider.get(), this.userSessionProvider.get(), this.termsUpdaterProvider.get());
    }
}
