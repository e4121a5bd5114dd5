/*
 * Builds a SustainabilityConfigStore from a Context and a Moshi instance. get resolves both
 * providers on each call and passes them to provide, which constructs a new store every time.
 * create and provide are static, so callers can build the factory or the store without an
 * instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class HistoryStoreFactory implements TrackableResult<SustainabilityConfigStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public HistoryStoreFactory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static HistoryStoreFactory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
        return new HistoryStoreFactory(contextProvider, moshiProvider);
    }

    public static SustainabilityConfigStore provide(Context context, com.squareup.moshi.Moshi moshi) {
        return new SustainabilityConfigStore(context, moshi);
    }

    @Override
    public SustainabilityConfigStore get() {
        return provide(this.contextProvider.get(), this.moshiProvider.get());
    }
}
