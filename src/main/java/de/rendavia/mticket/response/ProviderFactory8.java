/*
 * Supplies a DeepLinkHandler2 by passing an ActionRegistry from the injected provider to
 * TicketSearchModule's createRouter, rejecting a null result. The static provideRoute does the
 * same without a factory instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProviderFactory8 implements TrackableResult<DeepLinkHandler2> {
    private final Provider<ActionRegistry> provider;

    public ProviderFactory8(Provider<ActionRegistry> provider) {
        this.provider = provider;
    }

    public static ProviderFactory8 create(Provider<ActionRegistry> provider) {
        return new ProviderFactory8(provider);
    }

    public static DeepLinkHandler2 provideRoute(ActionRegistry registry) {
        return Preconditions.checkNotNullFromProvides(TicketSearchModule.INSTANCE.createRouter(registry));
    }

    @Override
    public DeepLinkHandler2 get() {
        // Each call fetches the registry anew and builds a new router; nothing is cached here.
        return provideRoute(provider.get());
    }
}
