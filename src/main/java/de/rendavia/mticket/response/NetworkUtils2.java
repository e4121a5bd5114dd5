/*
 * Reports whether the currently active network advertises internet capability.
 */
package de.rendavia.mticket.response;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkUtils2 {

    public static final boolean isConnected(ConnectivityManager connectivityManager) {
        return hasInternetCapability(connectivityManager);
    }

    private static final boolean hasInternetCapability(ConnectivityManager connectivityManager) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null capabilities, for example when the active network is unknown, count as not
        // connected, so the method returns false instead of failing.
        if (capabilities != null) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return false;
    }
}
