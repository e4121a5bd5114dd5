/*
 * Builds the body of a ticket request. The tickets list mixes TicketReference objects made from
 * identifications with plain id strings, and applyDetails sets the details and AZTEC flags.
 * anonymousOnly records whether any plain id was added; as a transient field it is left out by
 * serializers that honor that modifier.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketReference;
import de.rendavia.mticket.response.BackendRegistry;
import de.rendavia.mticket.response.NfcUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketRequestBody {

    private boolean details;
    private List<Object> tickets = new ArrayList<Object>();
    private boolean provide_aztec_content = false;
    private boolean parameters = false;
    private transient boolean anonymousOnly = true;

    public TicketRequestBody() {
        // empty constructor
    }

    /**
     * The AZTEC flag is only ever switched on: when details are wanted, the active backend
     * provides AZTEC content and NFC is available. A later call with details false clears details
     * but leaves that flag as it was.
     */
    public final void applyDetails(final Context context, final boolean details) {
        this.details = details;
        if (details) {
            final Backend activeBackend = BackendRegistry.getActiveBackend();
            // retrieve AZTEC code if available
            if (activeBackend.providesAztecContent() && NfcUtils.isNfcAvailable(context)) {
                provide_aztec_content = true;
            }
        }
    }

    public final void addTicket(final TicketIdentification ticket) {
        if (ticket != null) {
            final TicketReference ticketReference = new TicketReference(ticket);
            tickets.add(ticketReference);
        }
    }

    /**
     * Null ids are skipped, but the list itself must not be null. For example, ids [null, "A"]
     * adds only "A" and sets anonymousOnly to false, which addTicket never does.
     */
    public final void addTicketIds(final List<String> ids) {
        for (final String id : ids) {
            if (id != null) {
                tickets.add(id);
                anonymousOnly = false;
            }
        }
    }

    public final boolean isAnonymousOnly() {
        return anonymousOnly;
    }

    public final void addTickets(List<TicketIdentification> ticketIdentifications) {
        for (TicketIdentification ticketIdentification : ticketIdentifications) {
            addTicket(ticketIdentification);
        }
    }
}
