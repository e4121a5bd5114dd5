/*
 * Dagger-style factory that builds a MapIconDelegate from a ClientConfig through ClientModule.
 * get() pulls a fresh ClientConfig from the injected provider on every call and passes it to the
 * static provideValue. checkNotNullFromProvides turns a null result into an exception.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DependencyFactory implements TrackableResult<MapIconDelegate<?>> {
    private final Provider<ClientConfig> provider;

    public DependencyFactory(Provider<ClientConfig> provider) {
        this.provider = provider;
    }

    public static DependencyFactory create(Provider<ClientConfig> provider) {
        return new DependencyFactory(provider);
    }

    /**
     * Static entry point that can be used without a factory instance; the config is passed
     * straight to ClientModule.Instance.provideClient.
     */
    public static MapIconDelegate<?> provideValue(ClientConfig clientConfig) {
        return Preconditions.checkNotNullFromProvides(ClientModule.Instance.provideClient(clientConfig));
    }

    @Override
    public MapIconDelegate<?> get() {
        return provideValue((ClientConfig)this.provider.get());
    }
}
