/*
 * Static setters that inject dependencies into a TicketProductsFragment by writing one field each:
 * image loader, city and tickets managers, two remote-config flags, router, tickets store and user
 * session. None checks its value or reads other state, so the calls may come in any order; a null
 * fragment throws NullPointerException.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import com.vallato.tickets.TicketProductsFragment;

public final class TicketProductsFieldInjector {
    public static void setAppImageLoader(TicketProductsFragment instance, AppImageLoader appImageLoader) {
        // Direct field access from another package requires these fields to be public on
        // TicketProductsFragment.
        instance.appImageLoader = appImageLoader;
    }

    public static void setCityManager(TicketProductsFragment instance, CityManager cityManager) {
        instance.cityManager = cityManager;
    }

    public static void setManager(TicketProductsFragment instance, TicketsManager manager) {
        instance.manager = manager;
    }

    public static void setMoreTicketsFooter(TicketProductsFragment instance, MoreTicketsFooter moreTicketsFooter) {
        instance.moreTicketsFooter = moreTicketsFooter;
    }


    public static void setNoRecentTickets(TicketProductsFragment instance, No_RecentTickets noRecentTickets) {
        instance.noRecentTickets = noRecentTickets;
    }

    public static void setRouter(TicketProductsFragment instance, ActionRegistry router) {
        instance.router = router;
    }

    public static void setStore(TicketProductsFragment instance, TicketsStore store) {
        instance.store = store;
    }

    public static void setUserStore(TicketProductsFragment instance, UserSession userStore) {
        instance.userStore = userStore;
    }
}
