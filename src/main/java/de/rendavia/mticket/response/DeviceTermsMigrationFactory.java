/*
 * Builds DeviceTermsMigration objects from three injected providers: a context, a user session and
 * a terms updater. get asks each provider for a value, in that order, and passes the values to
 * newInstance, so every call yields a new migration. create and the constructor only store the
 * providers.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class DeviceTermsMigrationFactory implements TrackableResult<DeviceTermsMigration> {
    private final Provider<Context> contextProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<TermsUpdater> termsUpdaterProvider;

    public DeviceTermsMigrationFactory(Provider<Context> provider3, Provider<UserSession> provider32, Provider<TermsUpdater> provider33) {
        this.contextProvider = provider3;
        this.userSessionProvider = provider32;
        this.termsUpdaterProvider = provider33;
    }

    public static DeviceTermsMigrationFactory create(Provider<Context> provider3, Provider<UserSession> provider32, Provider<TermsUpdater> provider33) {
        return new DeviceTermsMigrationFactory(provider3, provider32, provider33);
    }

    public static DeviceTermsMigration newInstance(Context context, UserSession userSession, TermsUpdater termsUpdater) {
        return new DeviceTermsMigration(context, userSession, termsUpdater);
    }

    @Override
    public DeviceTermsMigration get() {
        // Nothing is cached: whatever the providers return on this call is what the new migration
        // receives.
        return newInstance(this.contextProvider.get(), this.userSessionProvider.get(), this.termsUpdaterProvider.get());
    }
}
