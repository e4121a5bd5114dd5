package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

/**
 * Provides the client built from the configuration and throws if the module returns null.
 */
public final class DependencyFactory implements TrackableResult<Holder2<?>> {
    private final Provider3<ClientConfig> provider;

    public DependencyFactory(Provider3<ClientConfig> provider) {
        this.provider = provider;
    }

    public static DependencyFactory create(Provider3<ClientConfig> provider) {
        return new DependencyFactory(provider);
    }

    public static Holder2<?> provideValue(ClientConfig clientConfig) {
        return Preconditions.checkNotNullFromProvides(ClientModule.Instance.provideClient(clientConfig));
    }

    @Override
    public Holder2<?> get() {
        // The configuration is read fresh on each get call.
        return provideValue((ClientConfig)this.provider.get());
    }
}
