/*
 * Supplies an AppImageLoader by reading a Context and an AppInfo from their providers and passing
 * both to AppModule2.INSTANCE.provideAppContext.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class ContextAppInfoProvider implements TrackableResult<AppImageLoader> {
    private final Provider<AppInfo> appInfo;
    private final Provider<Context> context;

    public ContextAppInfoProvider(Provider<Context> provider, Provider<AppInfo> provider2) {
        this.context = provider;
        this.appInfo = provider2;
    }

    public static ContextAppInfoProvider create(Provider<Context> provider, Provider<AppInfo> provider2) {
        return new ContextAppInfoProvider(provider, provider2);
    }

    public static AppImageLoader provideAppImageLoader(Context context2, AppInfo appInfo2) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so this never yields null.
        return Preconditions.checkNotNullFromProvides(AppModule2.INSTANCE.provideAppContext(context2, appInfo2));
    }

    @Override
    public AppImageLoader get() {
        // Both providers are read on every call, so each get repeats the module call.
        return provideAppImageLoader(this.context.get(), this.appInfo.get());
    }
}
