/*
 * Factory object for injection. create wraps three providers, get() resolves them and passes their
 * values to provide, and provide hands construction to
 * ControllerFactory.instance.createWithManager. Nothing is cached, so each get() calls that
 * factory again.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Injection provider building a Migration from terms config, analytics and app settings on each
 * get().
 */
public final class ServiceFactory2 implements TrackableResult<Migration> {
    private final Provider<ConfigManager> clientProvider;
    private final Provider<AppSettings> storageProvider;
    private final Provider<TermsConfigStore> settingsProvider;

    public ServiceFactory2(Provider<TermsConfigStore> settingsProvider, Provider<ConfigManager> clientProvider, Provider<AppSettings> storageProvider) {
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
    }

    public static ServiceFactory2 create(Provider<TermsConfigStore> settingsProvider, Provider<ConfigManager> clientProvider, Provider<AppSettings> storageProvider) {
        return new ServiceFactory2(settingsProvider, clientProvider, storageProvider);
    }

    /**
     * Throws a NullPointerException if createWithManager returns null, so callers of get() never
     * receive null.
     */
    public static Migration provide(TermsConfigStore termsConfigStore, ConfigManager analytics2, AppSettings appSettings) {
        Migration statusSource = ControllerFactory.instance.createWithManager(termsConfigStore, analytics2, appSettings);
        return Preconditions.checkNotNullFromProvides(statusSource);
    }

    @Override
    public Migration get() {
        // The providers are resolved in the order provide expects: terms config store, then
        // ConfigManager, then app settings.
        return provide(this.settingsProvider.get(), this.clientProvider.get(), this.storageProvider.get());
    }
}
