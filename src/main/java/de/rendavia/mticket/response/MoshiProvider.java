/*
 * Provider for Moshi: a lazily created singleton whose get delegates to AppModule and fails if
 * AppModule returns null.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class MoshiProvider implements TrackableResult<com.squareup.moshi.Moshi> {

    private static final class SingletonHolder {
        private static final MoshiProvider INSTANCE = new MoshiProvider();
    }

    public static MoshiProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each call asks AppModule again; nothing here caches the Moshi instance.
     */
    public static com.squareup.moshi.Moshi provideMoshi() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoshi());
    }

    @Override
    public com.squareup.moshi.Moshi get() {
        return provideMoshi();
    }
}
