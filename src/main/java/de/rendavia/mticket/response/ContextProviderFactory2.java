package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger-style factory for the LocaleProvider2; it holds providers and resolves them only when
 * get() is called.
 */
public final class ContextProviderFactory2 implements Factory<LocaleProvider2> {
    private final Provider<Context> contextProvider;
    private final Provider<AppSettings> appSettingsProvider;

    public ContextProviderFactory2(Provider<AppSettings> appSettingsProvider, Provider<Context> contextProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory2 create(Provider<AppSettings> appSettingsProvider, Provider<Context> contextProvider) {
        return new ContextProviderFactory2(appSettingsProvider, contextProvider);
    }

    /**
     * Fails if the module returns null, so callers never receive a null locale provider.
     */
    public static LocaleProvider2 provide(AppSettings appSettings, Context context) {
        return Preconditions.checkNotNullFromProvides(NavigatorModule.INSTANCE.provideNavigator(appSettings, context));
    }

    @Override
    public LocaleProvider2 get() {
        return provide(appSettingsProvider.get(), contextProvider.get());
    }
}
