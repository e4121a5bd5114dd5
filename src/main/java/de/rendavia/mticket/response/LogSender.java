package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;

/**
 * Queues a log message in the database; the log service sends the queue to the backend.
 */
public final class LogSender {

    private final LogMessageTable table;

    public LogSender(Context context, TicketDatabaseHelper helper) {
        this.table = new LogMessageTable(context, helper);
    }

    public void send(LogMessage message) {
        table.save(message);
    }
}
