/*
 * Supplies the locale code for API requests to Dagger. get() takes a LocaleProvider2 from its
 * provider and passes it to the static provideString, which calls AppModule; create only wraps the
 * provider.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the String that AppModule.getApiLocaleCode provides; each get() asks the module
 * again.
 */
public final class LocaleStringFactory implements Factory<String> {
    private final Provider<LocaleProvider2> localeProvider2Provider;

    public LocaleStringFactory(Provider<LocaleProvider2> localeProvider2Provider) {
        this.localeProvider2Provider = localeProvider2Provider;
    }

    @Override
    public String get() {
        return provideString(localeProvider2Provider.get());
    }

    public static LocaleStringFactory create(Provider<LocaleProvider2> localeProvider2Provider) {
        return new LocaleStringFactory(localeProvider2Provider);
    }

    public static String provideString(LocaleProvider2 localeProvider2) {
        // A null code from the module throws in checkNotNullFromProvides instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getApiLocaleCode(localeProvider2));
    }
}
