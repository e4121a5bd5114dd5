/*
 * Callbacks for the end of a ticket sync, either success or failure with its response status.
 */
package de.rendavia.mobileshop.ticketmanager;

import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;

public interface TickeosLibraryTicketSyncEventListener {

    void onTicketSyncFinished();

    void onTicketSyncFailed(HttpResponseStatus status);
}
