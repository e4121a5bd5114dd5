/*
 * Dagger factory that supplies the AppConfig returned by
 * CoreThemeProvider.INSTANCE.provideAppConfig(). get() delegates to the static createAppConfig(),
 * and the shared factory instance lives in a holder class that is initialized on first use.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Singleton provider that builds a new AppConfig through Preconditions.checkNotNullFromProvides on every get().
 */
public final class AppConfigProvider implements Factory<AppConfig> {
    public static AppConfigProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static AppConfig createAppConfig() {
        // checkNotNullFromProvides throws if the provider call yields null, so callers never
        // receive a null AppConfig.
        return Preconditions.checkNotNullFromProvides(CoreThemeProvider.INSTANCE.provideAppConfig());
    }

    @Override
    public AppConfig get() {
        return createAppConfig();
    }

    private static final class Holder {
        private static final AppConfigProvider INSTANCE = new AppConfigProvider();
    }
}
