/*
 * Ticket header text that counts up rather than down. On each update elapsedMillis is set either
 * to a fixed duration from the template's timing, when the header uses warn time, or to the
 * wall-clock time passed since the start of the ticket's current period. The value is formatted
 * into the header's template text, and isFinished is always false, so counting never ends.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.Gravity;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentCountUp;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;

public final class TicketHeaderCountUpView extends CountdownTextView {

    private long fixedMillis = -1;

    private long elapsedMillis = -1;

    private long periodStart;

    public TicketHeaderCountUpView(Context context, TicketHeaderContentCountUp ticketHeader, TicketTemplate ticketTemplate, TicketMeta ticketMeta) {
        super(context, ticketHeader);
        if (ticketHeader.isUseWarnTime()) {
            // Seconds from the template's timing turned into milliseconds: 300 s gives 300000. -1
            // means no fixed duration.
            fixedMillis = ticketTemplate.getContent().getTiming().getSeconds() * 1000;
            enableFastUpdates();
        }
        this.periodStart = ticketMeta.getCurrentPeriodBegin(getContext(), ticketTemplate.getContent().getTiming().getSeconds(), true);
    }

    @Override
    protected boolean isFinished() {
        return false;
    }

    @Override
    protected long getRemainingMillis() {
        // The base class reads the elapsed time here in place of a remaining time.
        return elapsedMillis;
    }

    @Override
    protected String getDisplayText() {
        return formatTemplate(getCurrentSchemaText(), elapsedMillis);
    }

    @Override
    protected void updateTimeSource() {
        if (fixedMillis > -1) {
            elapsedMillis = fixedMillis;
        } else {
            // Without a fixed duration, elapsed time is the current wall-clock time minus
            // periodStart.
            elapsedMillis = System.currentTimeMillis() - periodStart;
        }
    }

    /**
     * Shows the current value at once, before the first tick of the attached view.
     */
    public void startCounting() {
        updateTimeSource();
        setText(getDisplayText());
        centerIfFixed();
    }

    public void centerIfFixed() {
        if (fixedMillis > -1) {
            setGravity(Gravity.CENTER);
        }
    }
}
