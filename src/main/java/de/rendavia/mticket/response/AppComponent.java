/*
 * Wires the object graph behind getAccountStore. A context provider built from the holder feeds
 * several factories, each wrapped with ProviderCache.of. Each provider is created only after the
 * providers it takes, so this order must hold. getAccountStore asks the last provider in the chain
 * for an AccountStore.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import javax.inject.Provider;

public final class AppComponent {
    private Provider<Context> contextProvider;
    private Provider<AssetPackSizeCalculator> stateProvider;
    private Provider<UpdateInfoService> fetcherProvider;
    private Provider<UpdateSettings> settingsProvider;
    private Provider<PlayAppUpdateManager> storeProvider;
    private Provider<AccountStore> accountStoreProvider;

    AppComponent(final ContextHolder contextHolder) {
        this.contextProvider = new ContextProvider(contextHolder);
        // The (char[]) null and (byte[]) null casts only choose which ServiceFactory3 constructor
        // runs; both pass null.
        this.stateProvider = ProviderCache.of(new ServiceFactory3(this.contextProvider, (char[]) null));
        this.fetcherProvider = ProviderCache.of(new UpdateInfoTaskFactory(this.contextProvider, this.stateProvider));
        this.settingsProvider = ProviderCache.of(new ServiceFactory3(this.contextProvider, (byte[]) null));
        this.storeProvider = ProviderCache.of(new ContextualDependencyProvider(this.fetcherProvider, this.settingsProvider, this.contextProvider));
        this.accountStoreProvider = ProviderCache.of(new ServiceFactory3(this.storeProvider));
    }

    public final AccountStore getAccountStore() {
        return this.accountStoreProvider.get();
    }
}
