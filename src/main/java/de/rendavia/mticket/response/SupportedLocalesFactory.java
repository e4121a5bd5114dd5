/*
 * Supplies SupportedLocales: each get() takes a LocaleProvider2 from its provider and passes it to
 * AppModule.INSTANCE.provideSupportedLocales.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.SupportedLocales;
import dagger.internal.Preconditions;

public final class SupportedLocalesFactory implements TrackableResult<SupportedLocales> {
    private final Provider<LocaleProvider2> localesProvider;

    public SupportedLocalesFactory(Provider<LocaleProvider2> localesProvider) {
        this.localesProvider = localesProvider;
    }

    public static SupportedLocalesFactory create(Provider<LocaleProvider2> localesProvider) {
        return new SupportedLocalesFactory(localesProvider);
    }

    public static SupportedLocales provideSupportedLocales(LocaleProvider2 localeProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSupportedLocales(localeProvider));
    }

    @Override
    public SupportedLocales get() {
        return provideSupportedLocales(localesProvider.get());
    }
}
