/*
 * Builds an authenticated JSON request to the backend's sync endpoint, sending a serialized
 * SyncRequestBody and parsing the reply into a SyncResponse with the shared Gson.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist.SyncRequestBody;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist.SyncResponse;
import de.rendavia.mobileshop.ticketkauf.mticket.request.AuthenticatedJsonRequest;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponse;

import java.net.URL;

public final class SyncRequestFactory extends AuthenticatedJsonRequest {
    private SyncRequestBody body;

    private SyncRequestFactory(Context context, URL url, String str, SyncRequestBody syncRequestBody) {
        super(context, url, str);
        this.body = syncRequestBody;
    }

    /**
     * Serializes the body first, then readies the backend setup before resolving the sync URL for
     * str.
     */
    public static SyncRequestFactory create(Context context, String str, SyncRequestBody syncRequestBody) {
        String json = GsonProvider.getGson().toJson(syncRequestBody);
        BackendSetup.ensureReady();
        URL url = Backend.getUrl(str, Backend.SYNC_ENDPOINT);
        return new SyncRequestFactory(context, url, json, syncRequestBody);
    }

    @Override
    protected final Object parseResponse(HttpResponse httpResponse) {
        return GsonProvider.getGson().fromJson(httpResponse.getBody(), SyncResponse.class);
    }

    /**
     * If authenticated preparation fails and the body holds anonymous tickets, the request goes
     * out with the anonymous header instead. Otherwise it fails with a new exception that carries
     * only the message.
     */
    @Override
    protected final void prepare() throws ErrorMessageException {
        try {
            super.prepare();
        } catch (ErrorMessageException e) {
            // anonymous tickets may be synced without authentication
            if (this.body.hasAnonymousTickets()) {
                this.connection.addRequestProperty("X-TICKeos-Anonymous", "1");
                return;
            }
            throw new ErrorMessageException(e.getMessage());
        }
    }

    /**
     * Always true; the fallback in prepare handles requests with anonymous tickets.
     */
    @Override
    protected final boolean isAuthRequired() {
        return true;
    }
}
