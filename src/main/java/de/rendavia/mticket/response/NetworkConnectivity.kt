@file:JvmName("NetworkConnectivityKt")

package de.rendavia.mticket.response

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the active network, or else any network, is available and connected or connecting.
 */
@Suppress("DEPRECATION")
fun ConnectivityManager.isNetworkConnected(): Boolean {
    val active = activeNetworkInfo
    if (active != null && active.isAvailable && active.isConnectedOrConnecting) {
        return true
    }
    return allNetworkInfo.any { it.isAvailable && it.isConnectedOrConnecting }
}

/** Whether the device is online now, as [isNetworkConnected] tells it. */
val Context.isOnline: Boolean
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.isNetworkConnected() == true
