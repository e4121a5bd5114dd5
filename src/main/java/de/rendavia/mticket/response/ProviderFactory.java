/*
 * Builds a DeepLinkHandler2 for dependency injection by resolving an ActionRegistry and a
 * CompositeNavigator from their providers and passing both to RentalModule's provideRentalRouter.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements TrackableResult<DeepLinkHandler2> {
    private final Provider<CompositeNavigator> settingsProvider;
    private final Provider<ActionRegistry> ticketsProvider;

    public ProviderFactory(Provider<ActionRegistry> ticketsProvider, Provider<CompositeNavigator> settingsProvider) {
        this.ticketsProvider = ticketsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProviderFactory create(Provider<ActionRegistry> ticketsProvider, Provider<CompositeNavigator> settingsProvider) {
        return new ProviderFactory(ticketsProvider, settingsProvider);
    }

    public static DeepLinkHandler2 provideInstance(ActionRegistry tickets, CompositeNavigator settings) {
        // A null result from the module method is turned into an exception here rather than being
        // handed to callers.
        return Preconditions.checkNotNullFromProvides(RentalModule.INSTANCE.provideRentalRouter(tickets, settings));
    }

    @Override
    public DeepLinkHandler2 get() {
        // Both providers are queried on every get call, and the module method runs again each
        // time.
        return provideInstance(this.ticketsProvider.get(), this.settingsProvider.get());
    }
}
