/*
 * Injection factory for Locale. get pulls a LocaleProvider2 from the provider and asks
 * AppModule.INSTANCE for its locale. Preconditions.checkNotNullFromProvides throws a
 * NullPointerException if that locale is null, so null is never returned.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.vallato.core.model.Locale;

public final class LocaleProvider implements TrackableResult<Locale> {
    private final Provider<LocaleProvider2> sourceProvider;

    public LocaleProvider(Provider<LocaleProvider2> provider3) {
        this.sourceProvider = provider3;
    }

    public static LocaleProvider create(Provider<LocaleProvider2> provider3) {
        return new LocaleProvider(provider3);
    }

    public static Locale provideLocale(LocaleProvider2 localeProvider) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getLocale(localeProvider));
    }

    @Override
    public Locale get() {
        return provideLocale(this.sourceProvider.get());
    }
}
