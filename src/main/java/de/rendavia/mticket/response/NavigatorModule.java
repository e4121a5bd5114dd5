package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Provides the app's locale provider: the locales come from the app's resources, the chosen one
 * from the app settings.
 */
public final class NavigatorModule {
    public static final NavigatorModule INSTANCE = new NavigatorModule();

    private NavigatorModule() {
    }

    public final LocaleProvider2 provideNavigator(AppSettings appSettings, Context context) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(context, "context");
        return new LocaleRepository(context.getResources(), appSettings);
    }
}
