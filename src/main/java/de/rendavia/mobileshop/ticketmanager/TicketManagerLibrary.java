/*
 * Static facade over TickeosLibrary. Listener registration, sync, template download and ticket
 * display delegate directly. getTickets and updateBackendCredentials first call
 * TickeosLibrary.initialize and then read or write local storage themselves. The listener
 * overloads are chosen by the listener's interface type, so one method name serves both sync and
 * download listeners.
 */
package de.rendavia.mobileshop.ticketmanager;

import android.content.Context;

import de.rendavia.android.libesp.MobileShopPrefKey;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketmanager.ticket.TickeosTicketActivity;
import de.rendavia.mobileshop.ticketmanager.ticket.TickeosTicketFragment;
import de.rendavia.mticket.response.MobileShopPrefs;
import de.rendavia.mticket.response.TicketDatabaseHelper;
import de.rendavia.mticket.response.TicketMetaRepository;

import java.util.List;

/**
 * Proxy class for simple access to TickeosLibrary functionalities.
 */
public class TicketManagerLibrary {

    /**
     * Returns TickeosLibrary's result for the add unchanged, and the removal methods below do the
     * same.
     */
    public static boolean addLibraryEventListener(TickeosLibraryTicketSyncEventListener eventListener) {
        return TickeosLibrary.addTicketSyncListener(eventListener);
    }

    public static boolean addLibraryEventListener(TickeosLibraryTicketDownloadEventListener eventListener) {
        return TickeosLibrary.addTicketDownloadListener(eventListener);
    }

    public static boolean removeLibraryEventListener(TickeosLibraryTicketSyncEventListener eventListener) {
        return TickeosLibrary.removeTicketSyncListener(eventListener);
    }

    public static boolean removeLibraryEventListener(TickeosLibraryTicketDownloadEventListener eventListener) {
        return TickeosLibrary.removeTicketDownloadListener(eventListener);
    }

    /**
     * Reads ticket metadata from the local database through the shared TicketDatabaseHelper
     * instance, without any backend request.
     */
    public static List<TicketMeta> getTickets(Context context) {
        TickeosLibrary.initialize(context);

        return new TicketMetaRepository(
                context,
                TicketDatabaseHelper.getInstance(context)
        ).getAllTickets();
    }

    /**
     * Stores the credentials where the library's requests read them (MobileShopAuth), and
     * returns true.
     */
    public static boolean updateBackendCredentials(final Context context, final String username, final String password) {
        TickeosLibrary.initialize(context);

        // The credentials are not checked against the backend here, so the method returns true
        // whatever values are passed.
        MobileShopPrefs.setString(context, MobileShopPrefKey.AUTH_USERNAME, username);
        MobileShopPrefs.setString(context, MobileShopPrefKey.AUTH_PASSWORD, password);
        return true;
    }

    public static boolean syncTickets(Context context, List<TicketIdentification> ticketIdentifications, boolean clear) {
        // Returns TickeosLibrary's result unchanged, and passes the clear flag through as given.
        return TickeosLibrary.syncTickets(context, ticketIdentifications, clear);
    }

    public static boolean downloadTicketTemplates(final Context context, final List<TicketIdentification> tickets) {
        return TickeosLibrary.downloadTickets(context, tickets);
    }

    public static void showTicket(final Context context, final TicketIdentification ticketIdentification) throws TickeosTicketActivity.TicketNotFoundException {
        // TicketNotFoundException from TickeosLibrary passes through unhandled to the caller.
        TickeosLibrary.showTicket(context, ticketIdentification);
    }

    public static TickeosTicketFragment getTickeosTicketFragment(final Context context, final TicketIdentification ticketIdentification) throws TickeosTicketActivity.TicketNotFoundException {
        return TickeosLibrary.getTicketFragment(context, ticketIdentification);
    }
}
