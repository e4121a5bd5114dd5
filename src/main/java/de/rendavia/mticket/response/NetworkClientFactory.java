/*
 * Chooses a client by permission: if the caller or this app holds ACCESS_NETWORK_STATE, it returns
 * a ConnectedNetworkClient bound to the listener, otherwise an OfflineNetworkClient that gets no
 * listener.
 */
package de.rendavia.mticket.response;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class NetworkClientFactory {
    public NetworkClient create(Context context, final NetworkClient.Listener listener) {
        boolean hasNetworkPermission =
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;

        return hasNetworkPermission ? new ConnectedNetworkClient(context, listener) : new OfflineNetworkClient();
    }
}
