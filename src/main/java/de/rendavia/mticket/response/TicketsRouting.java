/*
 * Registers ticket screens with a router, but only when the TicketNavigationHost reports itself
 * available. Three destination classes are each mapped to a lambda that builds a fragment and
 * pushes it through the shared CompositeNavigator. Two of them open the tickets home fragment
 * built by the host, with different ticket sources. The third opens the route search fragment. The
 * lambdas read the fields when a route fires, not at registration time.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.tickets.TicketSource;
import com.vallato.tickets.ticketroutesearch.TicketsByRouteSearchFragment;

@StabilityInferred(parameters = 0)
public final class TicketsRouting implements StationStore {
    private final CompositeNavigator navigator;
    private final TicketNavigationHost ticketsFactory;
    private final TicketsStore ticketsStore;

    public TicketsRouting(CompositeNavigator navigator, TicketsStore ticketsStore, TicketNavigationHost ticketsFactory) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(ticketsStore, "ticketsStore");
        Intrinsics.checkNotNullParameter(ticketsFactory, "ticketsFactory");
        this.navigator = navigator;
        this.ticketsStore = ticketsStore;
        this.ticketsFactory = ticketsFactory;
    }

    @Override
    public void registerRoutes(ActionRegistry router) {
        Intrinsics.checkNotNullParameter(router, "router");
        // Availability is checked once, at registration; later changes do not add or remove these
        // destinations.
        if (this.ticketsFactory.isAvailable()) {
            // User tickets open the home fragment with TicketSource.BasedOnUser and the route's
            // params. The null arguments with 2 let navigateTo use its default for the parameter
            // that is left out.
            router.registerDestination(ClassNameFormatter.classOf(NavigationScreenKeys.UserTicketsRoute.class), route ->
                    HeadlessNavigator.Default.navigateTo(TicketsRouting.this.navigator, TicketsRouting.this.ticketsFactory.createTicketsHomeFragment(TicketSource.BasedOnUser, route.getParams()), null, 2, null));
            // Opens the same home fragment, but seeded with TicketSource.Products instead of the
            // user-based source.
            router.registerDestination(ClassNameFormatter.classOf(NavigationScreenKeys.ShowTicketsRoute.class), route ->
                    HeadlessNavigator.Default.navigateTo(TicketsRouting.this.navigator, TicketsRouting.this.ticketsFactory.createTicketsHomeFragment(TicketSource.Products, route.getParams()), null, 2, null));
            // Route search starts from the store's default ticket properties plus the given route
            // and its context.
            router.registerDestination(ClassNameFormatter.classOf(NavigationScreenKeys.SpecificRouteSearchRoute.class), specificRouteTicketSearch ->
                    HeadlessNavigator.Default.navigateTo(TicketsRouting.this.navigator, TicketsByRouteSearchFragment.Companion.newFragment(TicketsRouting.this.ticketsStore.getDefaultTicketProperties(), specificRouteTicketSearch.getRoute(), specificRouteTicketSearch.getRouteContext()), null, 2, null));
        }
    }
}
