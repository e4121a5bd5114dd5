/*
 * Dagger factory for an AppHandler: each get call reads a Context and an AppInfo from the two
 * providers and passes them to DependencyModule.INSTANCE.createAppHandler through the static
 * provide method. Nothing is cached here, so every get calls the module again.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreComponentFactory implements Factory<AppHandler> {

    private final Provider<Context> contextProvider;
    private final Provider<AppInfo> appInfoProvider;

    public CoreComponentFactory(Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static CoreComponentFactory create(Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
        return new CoreComponentFactory(contextProvider, appInfoProvider);
    }

    public static AppHandler provide(Context context, AppInfo appInfo) {
        // checkNotNullFromProvides throws if the module returns null, so callers of provide or get
        // never receive a null AppHandler.
        return Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.createAppHandler(context, appInfo));
    }

    @Override
    public AppHandler get() {
        return provide(contextProvider.get(), appInfoProvider.get());
    }
}
