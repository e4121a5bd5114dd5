/*
 * Supplies a NetworkMonitor: get takes a Context from the injected provider and asks
 * AppModule.INSTANCE.provideContextBinding for a monitor on every call, with no caching here.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ImageLoaderProviderFactory implements TrackableResult<NetworkMonitor> {
    private final Provider<Context> contextProvider;

    public ImageLoaderProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ImageLoaderProviderFactory create(Provider<Context> contextProvider) {
        return new ImageLoaderProviderFactory(contextProvider);
    }

    public static NetworkMonitor provideInstance(Context context) {
        // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextBinding(context));
    }

    @Override
    public NetworkMonitor get() {
        return provideInstance(contextProvider.get());
    }
}
