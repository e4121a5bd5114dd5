package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Provides the application context wrapped so that its resources resolve in the locale the user
 * has chosen.
 */
public final class LocaleContextModule {
    public static final LocaleContextModule INSTANCE = new LocaleContextModule();

    private LocaleContextModule() {
    }

    public final Context provideLocalizedContext(LocaleProvider2 localeProvider, Context context) {
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        Intrinsics.checkNotNullParameter(context, "context");
        return LocaleContextWrapper.wrap(context, LocaleUtilsKt.toLocale(localeProvider.getCurrentLocale()));
    }
}
