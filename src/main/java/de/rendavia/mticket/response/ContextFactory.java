package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Supplies a Context localized by the locale provider. Each get() builds a new one from both
 * providers.
 */
public final class ContextFactory implements Factory<Context> {
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<LocaleProvider> localeProviderProvider;

    public ContextFactory(DependencyProvider<LocaleProvider> localeProviderProvider, DependencyProvider<Context> contextProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(DependencyProvider<LocaleProvider> localeProviderProvider, DependencyProvider<Context> contextProvider) {
        return new ContextFactory(localeProviderProvider, contextProvider);
    }

    public static Context provideContext(LocaleProvider localeProvider, Context context) {
        // Throws if the localized context comes back null, so get() never returns null.
        return (Context) ProvisionChecks.checkNotNullProvided(LocaleContextModule.INSTANCE.provideLocalizedContext(localeProvider, context));
    }

    @Override
    public Context get() {
        return provideContext(this.localeProviderProvider.get(), this.contextProvider.get());
    }
}
