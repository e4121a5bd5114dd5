/*
 * Persists tickets and clears ticket templates through the shared TicketDatabaseHelper.
 * storeTickets stamps each ticket with the host, its map key as purchase id and the active backend
 * key, then saves it. It then saves the ticket's metadata and, when a template is present, logs a
 * download confirmation. A RuntimeException is logged with its stack trace and rethrown. Tickets
 * earlier in the map stay saved, and later ones are not processed. deleteTicketTemplates clears
 * templates in the ticket table, marks each given TicketMeta as having no template and saves them
 * all.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.KeyValueParam;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.Ticket;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketTemplate;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

public class TicketStorageHelper {
    private static final String TAG = "v15";

    public static void storeTickets(Context context, String host, Map<String, Ticket> purchasedTickets) {
        // A null map does nothing. An empty map still creates both table objects and reads the
        // backend key.
        if (purchasedTickets == null) {
            return;
        }

        TicketTable ticketTable = new TicketTable(context, TicketDatabaseHelper.getInstance(context));
        TicketMetaRepository ticketMetaRepository = new TicketMetaRepository(context, TicketDatabaseHelper.getInstance(context));
        // The backend key is read once before the loop, so every ticket in one call gets the same
        // key.
        String backendKey = BackendRegistry.getActiveBackend().getKey();

        for (Map.Entry<String, Ticket> entry : purchasedTickets.entrySet()) {
            try {
                final Ticket ticket = entry.getValue();
                ticket.setHost(host);
                // The purchase id is taken from the map key, not from the ticket.
                ticket.setPurchaseId(entry.getKey());
                ticket.setBackendKey(backendKey);
                // The ticket is saved before its metadata, so a failure later in this iteration
                // leaves the ticket stored.
                ticketTable.save(ticket);

                final TicketMeta ticketMeta = ticket.getMetaObject();
                final TicketTemplate ticketTemplate = ticket.getTemplateObject();
                final boolean hasTicketTemplate = ticketTemplate != null;

                if (null != ticketMeta) {
                    // set host on metadata
                    ticketMeta.setHost(host);
                    ticketMeta.setBackendKey(backendKey);
                    // The template flag mirrors whether the ticket carries a template object.
                    ticketMeta.setTemplate(hasTicketTemplate);

                    // save ticket meta
                    LogCat.v(TAG, "meta: " + ticketMeta.toString());
                    ticketMetaRepository.save(ticketMeta);
                }

                if (hasTicketTemplate) {
                    LogMessage logMessage = new LogMessage();
                    logMessage.setHost(host);
                    logMessage.setMessageCode("ticket_download_confirm");
                    // The message and its ticket_id parameter use the template's purchase id, not
                    // the map key.
                    logMessage.setMessage("Ticket " + ticketTemplate.getPurchaseId() + " wurde erfolgreich heruntergeladen.");
                    logMessage.addParam(new KeyValueParam("ticket_id", ticketTemplate.getPurchaseId()));
                    logMessage.addDeviceParams();
                    TicketDisplayLogger.log(context, logMessage);
                }
            } catch (RuntimeException exception) {

                // The stack trace is printed into a string so it can go into the failure message
                // with the exception's class name and message.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                exception.printStackTrace(pw);
                pw.flush();

                LogMessage failure = TicketDisplayLogger.createFailureMessage(entry.getKey(), exception.getClass().getSimpleName() + " in TicketStorageHelper.storeTickets(). Message: " + exception.getMessage() + " StackTrace: " + sw.toString());
                TicketDisplayLogger.log(context, failure);
                // Rethrowing ends the loop, so the caller sees the failure and the remaining
                // entries are skipped.
                throw exception;
            }
        }
    }

    public static void deleteTicketTemplates(Context context, List<TicketMeta> ids) {

        if (ids == null) {
            return;
        }

        TicketTable ticketTable = new TicketTable(context, TicketDatabaseHelper.getInstance(context));
        // Templates are cleared in the ticket table before the flags change. The metadata is then
        // written with a single saveAll.
        ticketTable.clearTemplates(ids);

        for (TicketMeta result : ids) {
            LogCat.v(TAG, "Deleting TicketTemplate of TicketId " + result.getTicketId());
            // The flag is set on the caller's own TicketMeta objects, so the passed list shows the
            // change too.
            result.setTemplate(false);
        }

        TicketMetaRepository ticketMetaRepository = new TicketMetaRepository(context, TicketDatabaseHelper.getInstance(context));
        ticketMetaRepository.saveAll(ids);
    }
}
