/*
 * Provider of the Config made by TicketSearchModule.provideRouterFactory; getInstance returns one
 * shared instance, and every get() asks the module again rather than caching a result.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class ConfigProvider3 implements TrackableResult<Config> {

    private static final class Holder {
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * lazily without explicit locking.
         */
        private static final ConfigProvider3 INSTANCE = new ConfigProvider3();
    }

    public static Config createConfig() {
        // Dagger's check rejects a null module result with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(TicketSearchModule.INSTANCE.provideRouterFactory());
    }

    public static ConfigProvider3 getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Config get() {
        return createConfig();
    }
}
