package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

/**
 * Factory wrapper that builds a NetworkConfig from the current context, Moshi and AppInfo on every
 * get() call.
 */
public final class ContextMoshiAppInfoFactory implements TrackableResult<NetworkConfig> {
    private final Provider3<Context> contextProvider;
    private final Provider3<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider3<AppInfo> appInfoProvider;

    public ContextMoshiAppInfoFactory(Provider3<Context> contextProvider, Provider3<com.squareup.moshi.Moshi> moshiProvider, Provider3<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static ContextMoshiAppInfoFactory create(Provider3<Context> contextProvider, Provider3<com.squareup.moshi.Moshi> moshiProvider, Provider3<AppInfo> appInfoProvider) {
        return new ContextMoshiAppInfoFactory(contextProvider, moshiProvider, appInfoProvider);
    }

    /**
     * Fails if the module returns null instead of passing null on to the caller.
     */
    public static NetworkConfig provide(Context context, com.squareup.moshi.Moshi moshi, AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(NetworkConfigModule.INSTANCE.createNetworkConfig(context, moshi, appInfo));
    }

    @Override
    public NetworkConfig get() {
        return provide(this.contextProvider.get(), this.moshiProvider.get(), this.appInfoProvider.get());
    }
}
