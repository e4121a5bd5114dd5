/*
 * Builder that creates the concrete ApiClientImpl from the connection settings, the options object
 * and the two connection listeners it is handed.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Looper;

final class ClientFactory3 extends ApiDefinition.ClientBuilder {
    ClientFactory3() {
    }

    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClientBase.ConnectionFailedListener failedListener, GoogleApiClientBase.ConnectionCallbacks callbacks) {
        // The options arrive untyped, so anything other than ApiClientOptions fails here with a
        // ClassCastException.
        ApiClientOptions options = (ApiClientOptions) obj;
        return new ApiClientImpl(context, looper, clientSettings, options, failedListener, callbacks);
    }
}
