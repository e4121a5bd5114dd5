/*
 * Dagger-style factory that produces a StationStore. Each get() reads the navigator, tickets store
 * and settings providers, in that order. It passes the three values to provideRouteRepository,
 * which calls TicketSearchModule.createTicketsNavigator and checks the result for null. No store
 * is kept in this class, so every get() reaches the module again.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RouteRepositoryProviderFactory implements TrackableResult<StationStore> {
    /**
     * All three are providers, resolved only inside get(), so each request receives the values
     * current at that time.
     */
    private final Provider<CompositeNavigator> navigatorProvider;
    private final Provider<TicketsStore> ticketsStoreProvider;
    private final Provider<TicketNavigationHost> settingsProvider;

    public RouteRepositoryProviderFactory(Provider<CompositeNavigator> navigatorProvider, Provider<TicketsStore> ticketsStoreProvider, Provider<TicketNavigationHost> settingsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.ticketsStoreProvider = ticketsStoreProvider;
        this.settingsProvider = settingsProvider;
    }

    public static RouteRepositoryProviderFactory create(Provider<CompositeNavigator> navigatorProvider, Provider<TicketsStore> ticketsStoreProvider, Provider<TicketNavigationHost> settingsProvider) {
        // Same result as calling the constructor; the static form is for generated code.
        return new RouteRepositoryProviderFactory(navigatorProvider, ticketsStoreProvider, settingsProvider);
    }

    /**
     * Hands the navigator, tickets store and search settings to the module and passes the result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static StationStore provideRouteRepository(CompositeNavigator compositeNavigator, TicketsStore ticketsStore, TicketNavigationHost settings) {
        return Preconditions.checkNotNullFromProvides(TicketSearchModule.INSTANCE.createTicketsNavigator(compositeNavigator, ticketsStore, settings));
    }

    @Override // de.rendavia.mticket.response.TrackableResult
    public StationStore get() {
        // Every call reads all three providers anew and builds a new store through the module.
        return provideRouteRepository(this.navigatorProvider.get(), this.ticketsStoreProvider.get(), this.settingsProvider.get());
    }
}
