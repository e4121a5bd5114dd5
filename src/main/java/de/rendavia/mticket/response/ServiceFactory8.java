/*
 * Dagger-style factory that builds a new TermsUpdater on every get() from a LegalTermsApi, an
 * InstallStore and a ContextStore, each fetched from its provider at that moment. create wraps the
 * three providers, while newInstance builds directly from instances that are already available.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class ServiceFactory8 implements TrackableResult<TermsUpdater> {
    private final Provider<LegalTermsApi> sourceProvider;
    private final Provider<InstallStore> configProvider;
    private final Provider<ContextStore> storageProvider;

    public ServiceFactory8(
            Provider<LegalTermsApi> sourceProvider,
            Provider<InstallStore> configProvider,
            Provider<ContextStore> storageProvider
    ) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    public static ServiceFactory8 create(
            Provider<LegalTermsApi> sourceProvider,
            Provider<InstallStore> configProvider,
            Provider<ContextStore> storageProvider
    ) {
        return new ServiceFactory8( sourceProvider, configProvider, storageProvider );
    }

    public static TermsUpdater newInstance(
            LegalTermsApi remote,
            InstallStore config,
            ContextStore storage
    ) {
        return new TermsUpdater( remote, config, storage );
    }

    @Override
    public TermsUpdater get() {
        // Providers are queried in constructor-argument order (source, config, storage), and no
        // instance is kept between calls.
        return newInstance( sourceProvider.get(), configProvider.get(), storageProvider.get() );
    }
}
