/*
 * Forwards Custom Tabs service connect and disconnect events to a callback that is held only
 * through a weak reference, so the connection never keeps the callback alive. Each event first
 * checks its arguments for null, then looks up the callback and drops the event silently if it has
 * already been garbage collected.
 */
package de.rendavia.mticket.response;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public final class CustomTabsConnection extends CustomTabsServiceConnection {
    private final WeakReference<CustomTabsConnectionCallback> callbackRef;

    public CustomTabsConnection(CustomTabsConnectionCallback connectionCallback) {
        super();
        Intrinsics.checkNotNullParameter(connectionCallback, "connectionCallback");
        this.callbackRef = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(client, "client");
        // The callback may have been collected by now, and in that case the connected client is
        // passed nowhere.
        CustomTabsConnectionCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        CustomTabsConnectionCallback callback = this.callbackRef.get();
        if (callback != null) {
            callback.onDisconnected();
        }
    }
}
