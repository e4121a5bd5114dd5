/*
 * Builds a RemoteConfigVersionStore from a Context and an AppInfo taken from two injected
 * providers on each get call. create wraps the providers, and newInstance builds from values
 * already in hand.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;

public final class ContextAppInfoFactory
    implements TrackableResult<RemoteConfigVersionStore> {

    private final Provider<Context> contextProvider;

    private final Provider<AppInfo> appInfoProvider;

    public ContextAppInfoFactory(Provider<Context> contextProvider,
                                 Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static ContextAppInfoFactory create(Provider<Context> contextProvider,
                                               Provider<AppInfo> appInfoProvider) {
        return new ContextAppInfoFactory(contextProvider, appInfoProvider);
    }

    public static RemoteConfigVersionStore newInstance(Context context, AppInfo appInfo) {
        return new RemoteConfigVersionStore(context, appInfo);
    }

    /**
     * Both providers are queried on every call, so each call returns a new
     * RemoteConfigVersionStore instance.
     */
    @Override
    public RemoteConfigVersionStore get() {
        return newInstance(contextProvider.get(),appInfoProvider.get());
    }
}
