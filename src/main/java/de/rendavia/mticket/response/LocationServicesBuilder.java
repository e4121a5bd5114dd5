/*
 * Client builder that creates a LocationClient labelled "locationServices" from the context,
 * looper, client settings and both connection listeners.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Looper;

final class LocationServicesBuilder extends ServiceApi.ClientBuilder {

    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientSettings consentSettings, Object optionsCopy, ApiClient.ConnectionFailedListener onConnectionFailedListener, ApiClient.ConnectionCallbacks callbackMessageHandler) {
        // The cast throws ClassCastException if the options object is not
        // ServiceApi.Options.NoOptions; a null value passes the cast.
        ServiceApi.Options.NoOptions options = (ServiceApi.Options.NoOptions) optionsCopy;
        return new LocationClient(context, looper, onConnectionFailedListener, callbackMessageHandler, "locationServices", consentSettings);
    }
}
