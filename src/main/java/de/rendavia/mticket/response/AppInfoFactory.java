package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;

/**
 * Builds a new AppInfo from the current context and settings on every get(). Nothing is cached.
 */
public final class AppInfoFactory implements Factory<AppInfo> {
    private final Provider2<Context> contextProvider;
    private final Provider2<AppSettings> configProvider;

    public AppInfoFactory(Provider2<Context> contextProvider, Provider2<AppSettings> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static AppInfoFactory create(Provider2<Context> contextProvider, Provider2<AppSettings> configProvider) {
        return new AppInfoFactory(contextProvider, configProvider);
    }

    /**
     * Static entry point that needs no factory instance.
     */
    public static AppInfo proxyCreateAppInfo(Context context, AppSettings appSettings) {
        return Preconditions2.checkNotNullProvided(AppModule.INSTANCE.createAppInfo(context, appSettings));
    }

    @Override
    public AppInfo get() {
        return proxyCreateAppInfo(this.contextProvider.get(), this.configProvider.get());
    }
}
