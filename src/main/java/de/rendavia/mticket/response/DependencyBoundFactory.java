package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Injection factory that builds a new RemoteConfigMigration from its three providers on every
 * get().
 */
public final class DependencyBoundFactory implements gu0<RemoteConfigMigration> {
    private final yu2<AbFlagProvider> abFlagProviderProvider;
    private final yu2<RemoteConfigVersionStore> versionStoreProvider;
    private final yu2<Context> contextProvider;

    public DependencyBoundFactory(
            yu2<AbFlagProvider> abFlagProviderProvider,
            yu2<RemoteConfigVersionStore> versionStoreProvider,
            yu2<Context> contextProvider) {
        this.abFlagProviderProvider = abFlagProviderProvider;
        this.versionStoreProvider = versionStoreProvider;
        this.contextProvider = contextProvider;

    }

    public static DependencyBoundFactory create(
            yu2<AbFlagProvider>  abFlagProviderProvider,
            yu2<RemoteConfigVersionStore>  versionStoreProvider,
            yu2<Context>  contextProvider) {
        return new DependencyBoundFactory(
                abFlagProviderProvider, versionStoreProvider, contextProvider);
    }

    /**
     * Builds the migration directly, for callers that already hold its dependencies.
     */
    public static RemoteConfigMigration newInstance(
            AbFlagProvider abFlagProvider,
            RemoteConfigVersionStore remoteConfigVersionStore,
            Context applicationContext) {
        return new RemoteConfigMigration(
                abFlagProvider, remoteConfigVersionStore, applicationContext);
    }

    @Override
    public RemoteConfigMigration get() {
        return newInstance(
                abFlagProviderProvider.get(), versionStoreProvider.get(), contextProvider.get());
    }
}
