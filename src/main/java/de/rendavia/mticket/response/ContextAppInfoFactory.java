package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;

/**
 * Factory that builds a RemoteConfigVersionStore from a context and an AppInfo.
 */
public final class ContextAppInfoFactory
    implements TrackableResult<RemoteConfigVersionStore> {

    private final Provider3<Context> contextProvider;

    private final Provider3<AppInfo> appInfoProvider;

    public ContextAppInfoFactory(Provider3<Context> contextProvider,
                                 Provider3<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static ContextAppInfoFactory create(Provider3<Context> contextProvider,
                                               Provider3<AppInfo> appInfoProvider) {
        return new ContextAppInfoFactory(contextProvider, appInfoProvider);
    }

    /**
     * Creates a new store on every call. Callers that need a single instance must keep one
     * themselves.
     */
    public static RemoteConfigVersionStore newInstance(Context context, AppInfo appInfo) {
        return new RemoteConfigVersionStore(context, appInfo);
    }

    @Override
    public RemoteConfigVersionStore get() {
        return newInstance(contextProvider.get(),appInfoProvider.get());
    }
}
