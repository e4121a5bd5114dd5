package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger-style factory for a Navigator2; it holds providers and resolves them only when get() is
 * called.
 */
public final class ContextProviderFactory2 implements Factory<Navigator2> {
    private final Provider3<Context> contextProvider;
    private final Provider3<AppSettings> appSettingsProvider;

    public ContextProviderFactory2(Provider3<AppSettings> appSettingsProvider, Provider3<Context> contextProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory2 create(Provider3<AppSettings> appSettingsProvider, Provider3<Context> contextProvider) {
        return new ContextProviderFactory2(appSettingsProvider, contextProvider);
    }

    /**
     * Fails if the module returns null, so callers never receive a null navigator.
     */
    public static Navigator2 provide(AppSettings appSettings, Context context) {
        return Preconditions.checkNotNullFromProvides(NavigatorModule.INSTANCE.provideNavigator(appSettings, context));
    }

    @Override
    public Navigator2 get() {
        return provide(appSettingsProvider.get(), contextProvider.get());
    }
}
