/*
 * Dagger-style factory for ActivityCallbacks. Each get() pulls a NetworkMonitor from the injected
 * provider and hands it to BindingFactory.INSTANCE.createNetworkStateBinding.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ActivityCallbacksProvider implements TrackableResult<ActivityCallbacks> {
    private final Provider<NetworkMonitor> provider;

    public ActivityCallbacksProvider(Provider<NetworkMonitor> provider) {
        this.provider = provider;
    }

    @Override
    public ActivityCallbacks get() {
        return provide(this.provider.get());
    }

    public static ActivityCallbacksProvider create(Provider<NetworkMonitor> provider) {
        return new ActivityCallbacksProvider(provider);
    }

    public static ActivityCallbacks provide(NetworkMonitor networkMonitor) {
        // checkNotNullFromProvides throws if the binding factory returns null, so callers never
        // receive a null ActivityCallbacks.
        return Preconditions.checkNotNullFromProvides(BindingFactory.INSTANCE.createNetworkStateBinding(networkMonitor));
    }
}
