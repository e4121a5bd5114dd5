/*
 * Static helpers that each assign one dependency directly onto a TicketSearchFragment field:
 * router, tickets store, user store, location provider and ticket search API. Each is a single
 * field write, so calls can run in any order and a later call for the same field overwrites an
 * earlier one.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.search.TicketSearchFragment;

public final class TicketSearchFragmentInjector {
    public static void injectRouter(TicketSearchFragment fragment, ActionRegistry router) {
        fragment.router = router;
    }

    public static void injectStore(TicketSearchFragment fragment, TicketsStore store) {
        fragment.store = store;
    }

    public static void injectUserStore(TicketSearchFragment fragment, UserSession userStore) {
        fragment.userStore = userStore;
    }

    public static void injectLocationProvider(TicketSearchFragment fragment, LocationSource locationProvider) {
        fragment.locationProvider = locationProvider;
    }

    public static void injectTicketSearch(TicketSearchFragment fragment, TransitTicketApi ticketSearch) {
        fragment.ticketSearch = ticketSearch;
    }
}
