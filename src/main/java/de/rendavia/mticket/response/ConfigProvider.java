/*
 * Dagger factory for AppConfig whose get delegates to provideConfig, which asks
 * CoreThemeProvider.INSTANCE for a config and rejects null with Dagger's provides-method check.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConfigProvider implements Factory<AppConfig> {

    /**
     * Holder idiom: the instance is built on the first getInstance call, once.
     */
    private static final class SingletonHolder {
        private static final ConfigProvider instance = new ConfigProvider();
    }

    public static ConfigProvider getInstance() {
        return SingletonHolder.instance;
    }

    public static AppConfig provideConfig() {
        return Preconditions.checkNotNullFromProvides(CoreThemeProvider.INSTANCE.createConfig());
    }

    @Override
    public AppConfig get() {
        return provideConfig();
    }
}
