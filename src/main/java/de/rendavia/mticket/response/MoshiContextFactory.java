/*
 * Dagger factory that builds a new RideHailingClient on each get call. It takes a Context and a
 * Moshi instance, each fetched from its own provider at that moment. The static create and
 * createInstance let callers build the factory or the client without holding an instance.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoshiContextFactory implements Factory<RideHailingClient> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;

    public MoshiContextFactory(Provider<Context> provider2, Provider<com.squareup.moshi.Moshi> provider22) {
        this.contextProvider = provider2;
        this.moshiProvider = provider22;
    }

    public static MoshiContextFactory create(Provider<Context> provider2, Provider<com.squareup.moshi.Moshi> provider22) {
        return new MoshiContextFactory(provider2, provider22);
    }

    public static RideHailingClient createInstance(Context context, com.squareup.moshi.Moshi kVar) {
        return new RideHailingClient(context, kVar);
    }

    @Override
    public RideHailingClient get() {
        return createInstance(this.contextProvider.get(), this.moshiProvider.get());
    }
}
