/*
 * Adapts a Ticket to TicketIdentification through an anonymous object that reads from the captured
 * ticket and context on each call instead of copying the values.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Ticket;
import com.vallato.tickets.mvg.R;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;

public final class TicketIdentificationKt {
    public static final TicketIdentification toTicketIdentification(final Ticket ticket, final Context context) {
        Intrinsics.checkNotNullParameter(ticket, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return new TicketIdentification() {
            @Override
            public String getCustomerCode() {
                return ticket.getCustomerCode();
            }

            @Override
            public String getHost() {
                // The host is a string resource looked up on each call, so it follows the
                // context's current resources.
                String string = context.getString(R.string.tickets_mvg_sdk_host);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.tickets_mvg_sdk_host)");
                return string;
            }

            @Override
            public String getTicketId() {
                return ticket.getId();
            }
        };
    }
}
