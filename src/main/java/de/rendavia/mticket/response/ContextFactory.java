/*
 * Dagger factory that hands out a locale-adjusted Context: get() pulls a LocaleProvider2 and a
 * base Context from their providers on each call and passes both through LocaleContextModule's
 * provideLocalizedContext.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import android.content.Context;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final Provider<Context> contextProvider;
    private final Provider<LocaleProvider2> localeProviderProvider;

    public ContextFactory(Provider<LocaleProvider2> localeProviderProvider, Provider<Context> contextProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<LocaleProvider2> localeProviderProvider, Provider<Context> contextProvider) {
        return new ContextFactory(localeProviderProvider, contextProvider);
    }

    public static Context provideContext(LocaleProvider2 localeProvider, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so callers of get() never
        // receive a null Context.
        return Preconditions.checkNotNullFromProvides(LocaleContextModule.INSTANCE.provideLocalizedContext(localeProvider, context));
    }

    @Override
    public Context get() {
        return provideContext(this.localeProviderProvider.get(), this.contextProvider.get());
    }
}
