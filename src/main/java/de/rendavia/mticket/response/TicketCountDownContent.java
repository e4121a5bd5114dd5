/*
 * Countdown view for a ticket header that counts toward a fixed end time in epoch milliseconds.
 * updateTimeSource refreshes the cached remaining time from the clock, and getRemainingMillis and
 * getDisplayText report that cached value until the next refresh.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentCountDown;

public final class TicketCountDownContent extends CountdownTextView {
    /**
     * Stays -1 until updateTimeSource first runs, and turns negative after the end time, e.g. end
     * 10000 at now 12000 gives -2000.
     */
    private long remainingMillis = -1;
    private long endTimeMillis;

    public TicketCountDownContent(Context context, TicketHeaderContentCountDown countDown, long endTimeMillis) {
        super(context, countDown);
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    protected final long getRemainingMillis() {
        return remainingMillis;
    }

    @Override
    protected String getDisplayText() {
        return formatTemplate(getCurrentSchemaText(), remainingMillis);
    }

    @Override
    protected void updateTimeSource() {
        remainingMillis = this.endTimeMillis - System.currentTimeMillis();
    }

    @Override
    protected boolean isFinished() {
        // Reads the clock directly rather than remainingMillis, so it turns true at the end time
        // even before the next refresh.
        return this.endTimeMillis <= System.currentTimeMillis();
    }
}
