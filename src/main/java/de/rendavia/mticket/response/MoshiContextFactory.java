package de.rendavia.mticket.response;

import android.content.Context;

public final class MoshiContextFactory implements Factory<RideHailingClient> {
    private final Provider2<Context> contextProvider;
    private final Provider2<com.squareup.moshi.k> moshiProvider;

    /**
     * Providers are kept unresolved; each get() asks both for a fresh Context and Moshi instance.
     */
    public MoshiContextFactory(Provider2<Context> provider2, Provider2<com.squareup.moshi.k> provider22) {
        this.contextProvider = provider2;
        this.moshiProvider = provider22;
    }

    public static MoshiContextFactory create(Provider2<Context> provider2, Provider2<com.squareup.moshi.k> provider22) {
        return new MoshiContextFactory(provider2, provider22);
    }

    public static RideHailingClient createInstance(Context context, com.squareup.moshi.k kVar) {
        return new RideHailingClient(context, kVar);
    }

    @Override
    public RideHailingClient get() {
        // Every call builds a new RideHailingClient, so this factory does not cache one.
        return createInstance(this.contextProvider.get(), this.moshiProvider.get());
    }
}
