/*
 * Tracks whether the device has a connected active network, and tells the listener only when that
 * state flips while a lifecycle owner is started. ON_START registers a connectivity-change
 * broadcast receiver on the application context and records the current state as a baseline.
 * ON_STOP unregisters that receiver. The registered flag makes both calls idempotent, so repeated
 * start or stop events do nothing extra.
 */
package de.rendavia.mticket.response;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class ConnectivityObserver implements LifecycleObserver {

    private final Context appContext;
    private final Listener listener;
    private boolean registered;
    private boolean connected;

    public ConnectivityObserver(Context context, Listener listener) {
        // Registering and unregistering both go through this same application context.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    private boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean prevConnected = connected;
            connected = isConnected(context);
            if (prevConnected != connected) {
                listener.onConnectionChanged(connected);
            }
        }
    };

    private void register() {
        if (registered) {
            return;
        }
        // The baseline is taken before registering, so the first broadcast notifies only if the
        // state differs from what it was at start. Without it, a value left over from an earlier
        // stop would be compared instead.
        connected = isConnected(appContext);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(receiver, filter);
        registered = true;
    }

    private void unregister() {
        if (!registered) {
            return;
        }
        appContext.unregisterReceiver(receiver);
        registered = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        register();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        unregister();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {}

}
