/*
 * Creates TicketClient instances when the API framework asks for one, passing through the context,
 * looper, settings and connection listeners it supplies.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Looper;

final class TicketClientBuilder extends ApiDefinition.ClientBuilder {
    TicketClientBuilder() {
    }

    @Override
    public final ApiDefinition.Client createClient(Context context, Looper looper, ApiClientSettings clientSettings, Object obj, GoogleApiClientBase.ConnectionFailedListener connectionFailedListener, GoogleApiClientBase.ConnectionCallbacks connectionCallbacks) {
        // The cast checks that the passed options have the expected type.
        TicketClientOptions options = (TicketClientOptions) obj;
        // The client's options are derived from clientSettings by TicketClient.buildOptions rather
        // than taken from obj. Both listeners are handed on unchanged.
        return new TicketClient(context, looper, true, clientSettings, TicketClient.buildOptions(clientSettings), connectionFailedListener, connectionCallbacks);
    }
}
