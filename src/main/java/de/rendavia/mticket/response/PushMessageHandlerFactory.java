/*
 * Dagger-style factory that supplies a PushMessageHandler from PushModule using an injected
 * Context and AppInfo.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;

public final class PushMessageHandlerFactory implements TrackableResult<PushMessageHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<AppInfo> appInfoProvider;

    public PushMessageHandlerFactory(Provider<Context> contextProvider,  Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public PushMessageHandler get() {
        // Fetches both dependencies from their providers on each call and asks the module again,
        // rather than caching a handler.
        return provideService(contextProvider.get(), appInfoProvider.get());
    }

    public static PushMessageHandlerFactory create(Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider) {
        return new PushMessageHandlerFactory(contextProvider, appInfoProvider);
    }

    public static PushMessageHandler provideService(Context context, AppInfo appInfo) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(PushModule.INSTANCE.provideHandler(context, appInfo));
    }
}
