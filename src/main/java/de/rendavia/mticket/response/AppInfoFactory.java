/*
 * Dagger factory that builds AppInfo on demand. Each get call takes a Context and AppSettings from
 * its providers and passes them to AppModule.INSTANCE.createAppInfo through proxyCreateAppInfo.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException if that call returns null.
 * Nothing is cached, so every get call asks the module again. create is only a static shortcut for
 * the constructor.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppInfoFactory implements Factory<AppInfo> {
    private final Provider<Context> contextProvider;
    private final Provider<AppSettings> configProvider;

    public AppInfoFactory(Provider<Context> contextProvider, Provider<AppSettings> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static AppInfoFactory create(Provider<Context> contextProvider, Provider<AppSettings> configProvider) {
        return new AppInfoFactory(contextProvider, configProvider);
    }

    public static AppInfo proxyCreateAppInfo(Context context, AppSettings appSettings) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createAppInfo(context, appSettings));
    }

    @Override
    public AppInfo get() {
        return proxyCreateAppInfo(this.contextProvider.get(), this.configProvider.get());
    }
}
