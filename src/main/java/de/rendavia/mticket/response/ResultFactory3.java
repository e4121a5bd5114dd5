/*
 * Dagger-style factory: get() takes a NetworkMonitor from the injected provider and returns the
 * RecyclerDataSource that AppModule2 builds from it.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ResultFactory3 implements TrackableResult<RecyclerDataSource> {
    private final Provider<NetworkMonitor> provider;

    public ResultFactory3(Provider<NetworkMonitor> provider) {
        this.provider = provider;
    }

    public static ResultFactory3 create(Provider<NetworkMonitor> provider) {
        return new ResultFactory3( provider );
    }

    public static RecyclerDataSource provide(
            NetworkMonitor networkMonitor
    ) {
        // A null result from the module makes Dagger's precondition throw instead of returning
        // null.
        return Preconditions.checkNotNullFromProvides( AppModule2.INSTANCE.provideNetworkStateMonitor(networkMonitor) );
    }

    @Override
    public RecyclerDataSource get() {
        return provide( this.provider.get() );
    }
}
