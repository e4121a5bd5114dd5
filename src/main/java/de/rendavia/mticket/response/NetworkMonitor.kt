/*
 * Tracks whether the device has connectivity and tells registered listeners only when that state
 * flips. System callbacks are reposted to the main thread, and only then is the cached state
 * updated. Add listeners first, then call startMonitoring to sync the state and register the
 * callback; stopMonitoring drops queued updates and unregisters it.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * NetworkMonitor will actively monitor for changes in device network connectivity.
 * Use
 * ```
 *     networkMonitor.addListener { isConnected -> }
 *     networkMonitor.startMonitoring()
 * ```
 * to start monitoring, and
 * ```
 *     networkMonitor.removeListener(listener)
 *     networkMonitor.stopMonitoring()
 * ```
 * to stop
 */
class NetworkMonitor(
    context: Context
) {

    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Callbacks arrive on a system thread; posting through this handler moves state changes onto
     * the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val listeners = mutableListOf<BooleanStateListener>()

    /**
     * A single callback instance, so stopMonitoring unregisters exactly what startMonitoring
     * registered.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // use mainHandler to change connection
        override fun onAvailable(network: Network) {
            mainHandler.post { notifyConnectivityChanged(true) }
        }

        override fun onLost(network: Network) {
            mainHandler.post { notifyConnectivityChanged(false) }
        }
    }

    /**
     * Seeded at construction and refreshed whenever monitoring starts, so a change while not
     * monitoring is noticed on the next start.
     */
    var isConnected = connectivityManager.isNetworkConnected()
        private set

    fun addListener(listener: BooleanStateListener) = listeners.add(listener)

    fun removeListener(listener: BooleanStateListener) = listeners.remove(listener)

    @Suppress("deprecation")
    fun startMonitoring() {
        // Runs on the caller's thread and notifies listeners only if the state differs from the
        // cached one.
        notifyConnectivityChanged(connectivityManager.isNetworkConnected())
        when {
            // API 24 and later follow the default network; older versions watch any network with
            // internet capability.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
            else -> {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                        networkCallback
                )
            }
        }
    }

    fun stopMonitoring() {
        // Removes updates that were posted but have not yet run, so none reach listeners after
        // stopping.
        mainHandler.removeCallbacksAndMessages(null)
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun notifyConnectivityChanged(isConnected: Boolean) {
        // Repeated equal states are ignored; for example, two onAvailable calls in a row notify
        // listeners once.
        if (this.isConnected != isConnected) {
            this.isConnected = isConnected
            listeners.forEach { it.onStateChanged(isConnected) }
        }
    }
}
