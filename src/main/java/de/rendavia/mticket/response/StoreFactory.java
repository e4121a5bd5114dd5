/*
 * Builds a new AuthStore on every get call from a context, a Moshi instance and a lazily resolved
 * AccountService. The constructor and create only keep the three providers, and nothing is fetched
 * from them until get runs.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class StoreFactory implements TrackableResult<AuthStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider<AccountService> repositoryProvider;

    public StoreFactory(Provider<Context> provider3, Provider<com.squareup.moshi.Moshi> provider32, Provider<AccountService> provider33) {
        this.contextProvider = provider3;
        this.moshiProvider = provider32;
        this.repositoryProvider = provider33;
    }

    public static StoreFactory create(Provider<Context> provider3, Provider<com.squareup.moshi.Moshi> provider32, Provider<AccountService> provider33) {
        return new StoreFactory(provider3, provider32, provider33);
    }

    /**
     * Takes already resolved values, so a store can be built directly without going through the
     * providers.
     */
    public static AuthStore newInstance(Context context, com.squareup.moshi.Moshi kVar, Supplier<AccountService> supplier) {
        return new AuthStore(context, kVar, supplier);
    }

    @Override
    public AuthStore get() {
        // DoubleCheck.asSingleton wraps the provider so the AccountService is fetched at most once
        // per AuthStore, on first use, instead of when the store is built.
        return newInstance(this.contextProvider.get(), this.moshiProvider.get(), DoubleCheck.asSingleton(this.repositoryProvider));
    }
}
