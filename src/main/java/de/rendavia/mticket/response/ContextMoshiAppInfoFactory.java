/*
 * Dagger-style provider that builds the TermsConfigStore by delegating to
 * NetworkConfigModule.createNetworkConfig with a context, a Moshi instance and app info.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

/**
 * Factory wrapper that builds a TermsConfigStore from the current context, Moshi and AppInfo on
 * every get() call.
 */
public final class ContextMoshiAppInfoFactory implements TrackableResult<TermsConfigStore> {
    private final Provider<Context> contextProvider;
    private final Provider<com.squareup.moshi.Moshi> moshiProvider;
    private final Provider<AppInfo> appInfoProvider;

    public ContextMoshiAppInfoFactory(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static ContextMoshiAppInfoFactory create(Provider<Context> contextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<AppInfo> appInfoProvider) {
        return new ContextMoshiAppInfoFactory(contextProvider, moshiProvider, appInfoProvider);
    }

    public static TermsConfigStore provide(Context context, com.squareup.moshi.Moshi moshi, AppInfo appInfo) {
        // checkNotNullFromProvides throws if the module method returns null, so neither provide
        // nor get ever hands out null.
        return Preconditions.checkNotNullFromProvides(NetworkConfigModule.INSTANCE.createNetworkConfig(context, moshi, appInfo));
    }

    /**
     * Each of the three providers is queried anew on every call. No result is kept in this class,
     * so whether stores are shared depends on the module and the providers.
     */
    @Override
    public TermsConfigStore get() {
        return provide(this.contextProvider.get(), this.moshiProvider.get(), this.appInfoProvider.get());
    }
}
