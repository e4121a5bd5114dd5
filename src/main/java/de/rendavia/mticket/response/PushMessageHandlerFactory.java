package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;

public final class PushMessageHandlerFactory implements TrackableResult<PushMessageHandler> {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<AppInfo> appInfoProvider;

    public PushMessageHandlerFactory(InstanceProvider<Context> contextProvider,  InstanceProvider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public PushMessageHandler get() {
        return provideService(contextProvider.get(), appInfoProvider.get());
    }

    public static PushMessageHandlerFactory create(InstanceProvider<Context> contextProvider, InstanceProvider<AppInfo> appInfoProvider) {
        return new PushMessageHandlerFactory(contextProvider, appInfoProvider);
    }

    public static PushMessageHandler provideService(Context context, AppInfo appInfo) {
        return ProvisionChecks.checkNotNullProvided(PushModule.INSTANCE.provideHandler(context, appInfo));
    }
}
