package de.rendavia.mticket.response;

public final class AccessibilityItemSyncFactory implements TrackableResult<AccessibilityItemSync> {
    private final Provider3<AccountService> apiProvider;
    private final Provider3<TermsConfigStore> configProvider;

    public AccessibilityItemSyncFactory(Provider3<AccountService> api, Provider3<TermsConfigStore> config) {
        this.apiProvider = api;
        this.configProvider = config;
    }

    public static AccessibilityItemSyncFactory create(Provider3<AccountService> apiProvider, Provider3<TermsConfigStore> configStoreProvider) {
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
