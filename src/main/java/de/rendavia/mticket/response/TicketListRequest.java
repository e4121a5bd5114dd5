/*
 * Authenticated JSON request for a territory's ticket list: create serializes the request body,
 * prepares the backend and builds the URL before the private constructor runs. The response body
 * is parsed as a map whose "tickets" entry maps keys to tickets; those tickets are stored under
 * the URL host and returned as a list.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.Ticket;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist.TicketRequestBody;
import de.rendavia.mobileshop.ticketkauf.mticket.request.AuthenticatedJsonRequest;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponse;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public final class TicketListRequest extends AuthenticatedJsonRequest {

    /**
     * Kept so prepare can check whether the request may fall back to anonymous access.
     */
    private TicketRequestBody requestBody;

    private TicketListRequest(Context context, URL url, String requestBodyJson, TicketRequestBody requestBody) {
        super(context, url, requestBodyJson);
        this.requestBody = requestBody;
    }

    @Override
    protected final Object parseResponse(HttpResponse httpResponse) {
        ArrayList<Ticket> tickets = new ArrayList<Ticket>();

        // The type token keeps the nested generic map type that erasure would otherwise hide from
        // Gson.
        Type type = new TicketMapTypeToken().getType();

        HashMap<String, HashMap<String, Ticket>> mapTicketResponse = GsonProvider.getGson().fromJson(
                httpResponse.getBody(),
                type
        );

        // Gson returns null for an empty body, in which case nothing is stored and an empty list
        // is returned.
        if (mapTicketResponse != null) {
            HashMap<String, Ticket> mapTickets = mapTicketResponse.get("tickets");
            if (mapTickets == null) {
                mapTickets = new HashMap<String, Ticket>();
            }
            TicketStorageHelper.storeTickets(getContext(), url.getHost(), mapTickets);
            // A parsed body without a "tickets" key was replaced by an empty map above, so this
            // yields an empty list.
            tickets.addAll(mapTickets.values());
        }

        return tickets;
    }

    @Override
    protected final void prepare() throws ErrorMessageException {
        try {
            super.prepare();
        } catch (ErrorMessageException errorMessageException) {
            // If authentication setup fails, an anonymous-only request continues with the
            // anonymous header added; any other request fails with a new exception carrying only
            // the original message.
            if (requestBody.isAnonymousOnly()) {
                this.connection.addRequestProperty("X-TICKeos-Anonymous", "1");
            } else {
                throw new ErrorMessageException(errorMessageException.getMessage());
            }
        }
    }

    @Override
    protected final boolean isAuthRequired() {
        return true;
    }

    public static TicketListRequest create(Context context, String territoryId, TicketRequestBody ticketRequestBody) {
        String requestBody = GsonProvider.getGson().toJson(ticketRequestBody);
        BackendSetup.ensureReady();
        URL url = Backend.buildUrl(territoryId, Backend.PATH);

        return new TicketListRequest(context, url, requestBody, ticketRequestBody);
    }
}
