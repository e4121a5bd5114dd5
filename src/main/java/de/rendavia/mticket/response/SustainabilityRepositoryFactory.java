/*
 * Dagger-style factory for SustainabilityRepository: get() takes an API and a config store from
 * their providers and builds a new repository through newInstance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class SustainabilityRepositoryFactory implements TrackableResult<SustainabilityRepository> {
    private final Provider<SustainabilityApi> apiProvider;
    private final Provider<SustainabilityConfigStore> configStoreProvider;

    public SustainabilityRepositoryFactory(Provider<SustainabilityApi> apiProvider, Provider<SustainabilityConfigStore> configStoreProvider) {
        this.apiProvider = apiProvider;
        this.configStoreProvider = configStoreProvider;
    }

    /**
     * Static creation method equivalent to calling the constructor.
     */
    public static SustainabilityRepositoryFactory create(Provider<SustainabilityApi> apiProvider, Provider<SustainabilityConfigStore> configStoreProvider) {
        return new SustainabilityRepositoryFactory(apiProvider, configStoreProvider);
    }

    /**
     * Builds a repository directly from ready instances without going through providers.
     */
    public static SustainabilityRepository newInstance(SustainabilityApi api, SustainabilityConfigStore configStore) {
        return new SustainabilityRepository(api, configStore);
    }

    @Override
    public SustainabilityRepository get() {
        // Each call yields a new repository; nothing is cached.
        return newInstance(this.apiProvider.get(), this.configStoreProvider.get());
    }
}
