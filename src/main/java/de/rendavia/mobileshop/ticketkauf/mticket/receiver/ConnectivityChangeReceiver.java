/*
 * Reacts to system connectivity broadcasts by logging state changes and starting the log service
 * when the device comes back online. One lazily created instance keeps the last known state in
 * disconnected, so only a change between broadcasts has an effect; repeated broadcasts with the
 * same state do nothing.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.services.log.LogService;

/**
 * BroadcastReceiver to listen for connectivity changes on the system
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    private static ConnectivityChangeReceiver instance = null;
    private static final String logTag = ConnectivityChangeReceiver.class.getSimpleName();

    /**
     * Starts false, so a first broadcast that reports a connection is not a change and does not
     * start the log service.
     */
    private boolean disconnected = false;

    private ConnectivityChangeReceiver() {
        // private constructor for singleton
    }

    public static ConnectivityChangeReceiver getInstance() {
        if (instance == null) {
            instance = new ConnectivityChangeReceiver();
        }
        return instance;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // we just care about connectivity changes.
            // do nothing for other broadcasts
            return;
        }
        boolean noConnectivity = false;
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            // A broadcast without extras counts as connected. Example: starting from false, a
            // no-connectivity broadcast logs and sets disconnected to true; the next broadcast
            // with connectivity starts the log service and sets it back to false.
            noConnectivity = extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        }
        if (noConnectivity != disconnected) {
            if (!noConnectivity) {
                LogCat.v(logTag, "Connected to internet");
                // connection is available: start the log service
                LogService.start(context);
            } else {
                LogCat.v(logTag, "No internet connection");
            }
            disconnected = noConnectivity;
        }
    }
}
