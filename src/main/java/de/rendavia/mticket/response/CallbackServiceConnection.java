package de.rendavia.mticket.response;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * The connection to the browser's custom tabs service; hands the events on to the callback, held
 * weakly so that the connection does not keep the activity's manager alive.
 */
public final class CallbackServiceConnection extends CustomTabsServiceConnection {
    private final WeakReference<ServiceConnectionCallback> callback;

    public CallbackServiceConnection(ServiceConnectionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(client, "client");
        ServiceConnectionCallback connectionCallback = this.callback.get();
        if (connectionCallback != null) {
            connectionCallback.onCustomTabsServiceConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceConnectionCallback connectionCallback = this.callback.get();
        if (connectionCallback != null) {
            connectionCallback.onServiceDisconnected();
        }
    }
}
