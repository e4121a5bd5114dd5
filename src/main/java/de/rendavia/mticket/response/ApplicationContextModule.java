/*
 * Turns the App instance into a Context for injection. The static provideContext hands the App to
 * the AppModule singleton and null-checks the result, and get() feeds it the App from the
 * provider.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import com.vallato.whitelabel.App;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the Context that AppModule.provideContext provides; each get() asks the module again.
 */
public final class ApplicationContextModule implements Factory<Context> {
    private final Provider<App> appProvider;

    public ApplicationContextModule(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public Context get() {
        return provideContext(appProvider.get());
    }

    public static ApplicationContextModule create(Provider<App> appProvider) {
        return new ApplicationContextModule(appProvider);
    }

    public static Context provideContext(App app) {
        // checkNotNullFromProvides throws when the module returns null, so a missing Context fails
        // here and not later where it is used.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(app));
    }
}
