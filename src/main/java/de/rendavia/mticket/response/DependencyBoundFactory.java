/*
 * Dagger factory for RemoteConfigMigration that keeps Providers for the AbFlagProvider, the
 * version store and a Context. On each get() it pulls one value from each Provider and passes them
 * to newInstance. create() is the static way to build the factory, and newInstance() builds a
 * migration from values that are already resolved.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyBoundFactory implements Factory<RemoteConfigMigration> {
    private final Provider<AbFlagProvider> abFlagProviderProvider;
    private final Provider<RemoteConfigVersionStore> versionStoreProvider;
    private final Provider<Context> contextProvider;

    public DependencyBoundFactory(
            Provider<AbFlagProvider> abFlagProviderProvider,
            Provider<RemoteConfigVersionStore> versionStoreProvider,
            Provider<Context> contextProvider) {
        this.abFlagProviderProvider = abFlagProviderProvider;
        this.versionStoreProvider = versionStoreProvider;
        this.contextProvider = contextProvider;

    }

    public static DependencyBoundFactory create(
            Provider<AbFlagProvider>  abFlagProviderProvider,
            Provider<RemoteConfigVersionStore>  versionStoreProvider,
            Provider<Context>  contextProvider) {
        return new DependencyBoundFactory(
                abFlagProviderProvider, versionStoreProvider, contextProvider);
    }

    /**
     * Any Context returned by contextProvider is passed through unchanged, even though the
     * parameter is named applicationContext.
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
        // Nothing is cached: each call queries all three Providers again in constructor order and
        // constructs a new RemoteConfigMigration.
        return newInstance(
                abFlagProviderProvider.get(), versionStoreProvider.get(), contextProvider.get());
    }
}
