/*
 * Builds ticket-display failure log messages and sends them through one shared LogSender that is
 * created lazily.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.model.KeyValueParam;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;

public final class TicketDisplayLogger {
    /**
     * Created on the first log call from that call's Context and kept, so later calls ignore their
     * own Context.
     */
    private static LogSender logger;

    public static LogMessage createFailureMessage(String ticketId, String message) {
        LogMessage msg = new LogMessage();
        msg.setMessageCode( "ticket_display_failure" );
        msg.setMessage( message );
        // Each message carries the ticket id as a key-value parameter, plus device parameters.
        msg.addParam( new KeyValueParam( "ticket_id", ticketId ) );
        msg.addDeviceParams();
        return msg;
    }

    public static void log(Context context, LogMessage message) {
        if ( logger == null ) {
            logger = new LogSender( context, TicketDatabaseHelper.getInstance( context ) );
        }
        logger.send( message );
    }
}
