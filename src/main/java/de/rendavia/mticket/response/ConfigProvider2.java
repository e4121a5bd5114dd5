/*
 * Provider of Dependency2 that is itself a single shared instance, and that builds the value
 * through ComponentDefaults.createPrimary.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class ConfigProvider2 implements Provider<Dependency2> {

    /**
     * The holder class is initialised only on first use of create(), which makes the singleton
     * lazy and thread-safe through class loading.
     */
    private static final class SingletonHolder {
        private static final ConfigProvider2 INSTANCE = new ConfigProvider2();
    }

    public static ConfigProvider2 create() {
        return SingletonHolder.INSTANCE;
    }

    public static Dependency2 provide() {
        // A null from createPrimary is rejected with this message instead of being returned.
        return Checks.requireNonNullWithMessage(ComponentDefaults.createPrimary(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Dependency2 get() {
        return provide();
    }
}
