/*
 * Maps a TicketProductActivationArgument to the activation-count counter row. Title and subtitle
 * come from the presenter's Context, the counter's bounds come from the argument's min and max,
 * and its value comes from validTicketCount. The presenter's valid-tickets-count listener is
 * attached so counter changes reach the screen. updateProduct builds one mapper per call and
 * passes it to plusMappedNotNull with the activation argument.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductActivationArgument;
import com.vallato.tickets.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationCountMapper extends Lambda<Object> implements Function1<TicketProductActivationArgument, Object> {
    final int validTicketCount;
    final ProductSelectionPresenter presenter;
    final boolean hasValidTickets;

    @Override
    public final Object invoke(TicketProductActivationArgument ticketProductActivationArgument) {
        Intrinsics.checkNotNullParameter(ticketProductActivationArgument, "ticketProductActivationArgument");
        String title;
        // Only a count of exactly 1 uses the singular title, formatted with the literal "1". Zero
        // and every other count use the plural title, e.g. 3 gives the plural string formatted
        // with "3".
        if (this.validTicketCount == 1) {
            title = ProductSelectionPresenter.getContext(this.presenter).getString(R.string.BUY_TICKET_ACTIVATION_COUNT_TITLE_V2, "1");
        } else {
            title = ProductSelectionPresenter.getContext(this.presenter).getString(R.string.BUY_TICKET_ACTIVATION_COUNT_TITLE_PLURAL_V2, String.valueOf(this.validTicketCount));
        }

        Intrinsics.checkNotNullExpressionValue(title, "when (validTicketCount) …                        }");
        // The subtitle depends only on hasValidTickets, which updateProduct sets to
        // validTicketCount > 0.
        String subtitle = ProductSelectionPresenter.getContext(this.presenter).getString(this.hasValidTickets ? R.string.BUY_TICKET_ACTIVATION_COUNT_SUBTITLE_V2 : R.string.BUY_TICKET_ACTIVATION_COUNT_SUBTITLE_ZERO);
        final TicketCounterModel countModel = new TicketCounterModel(title, subtitle, ticketProductActivationArgument.getMin(), ticketProductActivationArgument.getMax(), this.validTicketCount);
        final Function1 validTicketsCountListener = ProductSelectionPresenter.getValidTicketsCountListener(this.presenter);
        return new CountDelegate.CountItem(countModel, validTicketsCountListener);
    }

    ActivationCountMapper(int validTicketCount, ProductSelectionPresenter presenter, boolean hasValidTickets) {
        super(1);
        this.validTicketCount = validTicketCount;
        this.presenter = presenter;
        this.hasValidTickets = hasValidTickets;
    }
}
