/*
 * Dagger-style factory that produces the network log interceptor from an AnalyticsDispatcher
 * through AppModule.INSTANCE.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UtilFactory implements TrackableResult<com.vallato.whitelabel.util.NetworkLogInterceptor> {
    private final Provider<AnalyticsDispatcher> provider;

    public UtilFactory(Provider<AnalyticsDispatcher> provider) {
        this.provider = provider;
    }

    public static UtilFactory create(Provider<AnalyticsDispatcher> provider) {
        return new UtilFactory(provider);
    }

    public static com.vallato.whitelabel.util.NetworkLogInterceptor provideUtil(AnalyticsDispatcher analyticsDispatcher) {
        // A null from the module is rejected instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkLogInterceptor(analyticsDispatcher));
    }

    @Override
    public com.vallato.whitelabel.util.NetworkLogInterceptor get() {
        // Resolves the dispatcher again on each call before building the interceptor.
        return provideUtil(this.provider.get());
    }
}
