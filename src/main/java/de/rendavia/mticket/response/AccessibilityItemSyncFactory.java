/*
 * Builds AccessibilityItemSync objects from two javax.inject providers. get() asks each provider
 * for a value at call time and hands both values to newInstance, so every get() returns a new
 * instance built from whatever the providers supply at that moment. The static create and
 * newInstance helpers let callers build the factory, or the product itself, without going through
 * a provider.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class AccessibilityItemSyncFactory implements TrackableResult<AccessibilityItemSync> {
    private final Provider<AccountService> apiProvider;
    private final Provider<TermsConfigStore> configProvider;

    public AccessibilityItemSyncFactory(Provider<AccountService> api, Provider<TermsConfigStore> config) {
        this.apiProvider = api;
        this.configProvider = config;
    }

    public static AccessibilityItemSyncFactory create(Provider<AccountService> apiProvider, Provider<TermsConfigStore> configStoreProvider) {
        return new AccessibilityItemSyncFactory(apiProvider, configStoreProvider);
    }

    public static AccessibilityItemSync newInstance(AccountService api, TermsConfigStore configStore) {
        return new AccessibilityItemSync(api, configStore);
    }

    @Override
    public AccessibilityItemSync get() {
        return newInstance(this.apiProvider.get(), this.configProvider.get());
    }
}
