/*
 * Caches a ticket's header compilation: the first getCompilation call computes it through the
 * inherited getTicketHeaderCompilation, and later calls return the stored object.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;

/**
 * The header compilation of one ticket, worked out once by TicketHeaderProvider and kept.
 */
public final class TicketCompilationProvider extends TicketHeaderProvider {

    private TicketHeaderCompilation compilation;

    public TicketCompilationProvider(Context context, TicketMeta ticketMeta, TicketTemplate ticketTemplate) {
        super(context, ticketMeta, ticketTemplate);
    }

    public TicketHeaderCompilation getCompilation() {
        // A null result is not stored, so a null compilation is computed again on every call.
        if (compilation == null) {
            compilation = getTicketHeaderCompilation();
        }
        return compilation;
    }
}
