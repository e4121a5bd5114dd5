/*
 * Callbacks for per-ticket download progress: started, finished, or failed with the response
 * status that describes the failure.
 */
package de.rendavia.mobileshop.ticketmanager;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;

public interface TickeosLibraryTicketDownloadEventListener {

    void onTicketDownloadStarted(final TicketIdentification ticket);

    void onTicketDownloadFinished(final TicketIdentification ticket);

    void onTicketDownloadFailed(final TicketIdentification ticket, final HttpResponseStatus responseStatus);
}
