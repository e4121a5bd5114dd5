package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Builds a new CityManager on every get(), resolving each provider at call time rather than at
 * construction.
 */
public final class CityManagerFactory implements TrackableResult<CityManager> {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<TermsConfigStore> configProvider;
    private final InstanceProvider<com.squareup.moshi.Moshi> moshiProvider;
    private final InstanceProvider<LocationSource> repositoryProvider;

    /**
     * Parameters come in the order context, moshi, repository, config; this differs from the field
     * order, so callers must follow the signature.
     */
    public CityManagerFactory(InstanceProvider<Context> contextProvider, InstanceProvider<com.squareup.moshi.Moshi> moshiProvider, InstanceProvider<LocationSource> repositoryProvider, InstanceProvider<TermsConfigStore> configProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    public static CityManagerFactory create(InstanceProvider<Context> contextProvider, InstanceProvider<com.squareup.moshi.Moshi> moshiProvider, InstanceProvider<LocationSource> repositoryProvider, InstanceProvider<TermsConfigStore> configProvider) {
        return new CityManagerFactory(contextProvider, moshiProvider, repositoryProvider, configProvider);
    }

    public static CityManager newInstance(Context context, com.squareup.moshi.Moshi moshi, LocationSource locationSource, TermsConfigStore termsConfigStore) {
        return new CityManager(context, moshi, locationSource, termsConfigStore);
    }

    @Override
    public CityManager get() {
        // No caching happens here, so two calls give two separate managers.
        return newInstance(this.contextProvider.get(), this.moshiProvider.get(), this.repositoryProvider.get(), this.configProvider.get());
    }
}
