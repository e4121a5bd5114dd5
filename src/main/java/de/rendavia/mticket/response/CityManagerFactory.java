/*
 * Builds CityManager instances for dependency injection. Each get call pulls a context, Moshi,
 * location source and terms config from its four providers and hands them to newInstance, which
 * calls the constructor directly. create is a static shorthand for the constructor, and
 * newInstance serves callers that already hold the dependencies.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

public final class CityManagerFactory implements TrackableResult<CityManager> {
    private final Provider<Context> contextProvider;
    private final Provider<TermsConfigStore> configProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider<LocationSource> repositoryProvider;

    /**
     * Parameters arrive in the order context, Moshi, location source, config, which differs from
     * the field order, so keep call sites in this order.
     */
    public CityManagerFactory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<LocationSource> repositoryProvider, Provider<TermsConfigStore> configProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    public static CityManagerFactory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<LocationSource> repositoryProvider, Provider<TermsConfigStore> configProvider) {
        return new CityManagerFactory(contextProvider, moshiProvider, repositoryProvider, configProvider);
    }

    public static CityManager newInstance(Context context, com.squareup.moshi.Moshi moshi, LocationSource locationSource, TermsConfigStore termsConfigStore) {
        return new CityManager(context, moshi, locationSource, termsConfigStore);
    }

    /**
     * Nothing is cached here; every call constructs a new CityManager from whatever the providers
     * return at that moment.
     */
    @Override
    public CityManager get() {
        return newInstance(this.contextProvider.get(), this.moshiProvider.get(), this.repositoryProvider.get(), this.configProvider.get());
    }
}
