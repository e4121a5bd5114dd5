package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;

import java.util.List;

/**
 * The log messages the log service sends: new ones, ones due for a retry, and the bookkeeping after
 * a send.
 */
public final class LogRepository {

    private final LogMessageTable table;
    private final TicketDatabaseHelper helper;

    public LogRepository(Context context, TicketDatabaseHelper helper) {
        this.helper = helper;
        this.table = new LogMessageTable(context, helper);
    }

    public List<LogMessage> getDefaultLogs() {
        return table.getUnsentMessages();
    }

    /**
     * Messages that failed before and are due again; those that failed too often are dropped first.
     */
    public List<LogMessage> getErrorLogs() {
        table.deleteFailedMessages();
        return table.getRetryableMessages();
    }

    public void removeLogs(List<LogMessage> logs) {
        table.deleteAll(logs);
    }

    public void updateLogs(List<LogMessage> logs) {
        table.saveAll(logs);
    }

    public void close() {
        helper.close();
    }
}
