/*
 * Captures the map-of-maps-of-tickets type so Gson can deserialize the ticket response.
 */
package de.rendavia.mticket.response;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.Ticket;

import java.util.HashMap;

final class TicketMapTypeToken extends TypeToken<HashMap<String, HashMap<String, Ticket>>> {
};
