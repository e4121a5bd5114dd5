package de.rendavia.mticket.response;

/**
 * Builds a new TermsUpdater on every get() from the three injected providers; nothing is cached.
 */
public final class ServiceFactory8 implements TrackableResult<TermsUpdater> {
    private final Provider3<LegalTermsApi> sourceProvider;
    private final Provider3<ApplicationContextHolder2> configProvider;
    private final Provider3<ContextStore> storageProvider;

    public ServiceFactory8(
            Provider3<LegalTermsApi> sourceProvider,
            Provider3<ApplicationContextHolder2> configProvider,
            Provider3<ContextStore> storageProvider
    ) {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    public static ServiceFactory8 create(
            Provider3<LegalTermsApi> sourceProvider,
            Provider3<ApplicationContextHolder2> configProvider,
            Provider3<ContextStore> storageProvider
    ) {
        return new ServiceFactory8( sourceProvider, configProvider, storageProvider );
    }

    /**
     * Argument order matches the TermsUpdater constructor: api, context holder, store.
     */
    public static TermsUpdater newInstance(
            LegalTermsApi remote,
            ApplicationContextHolder2 config,
            ContextStore storage
    ) {
        return new TermsUpdater( remote, config, storage );
    }

    @Override
    public TermsUpdater get() {
        return newInstance( sourceProvider.get(), configProvider.get(), storageProvider.get() );
    }
}
