package de.rendavia.mticket.response

import android.os.Handler

/**
 * Runs [task] now and, while the network is connected, again [period] ms after each run calls
 * its continue callback.
 */
fun Handler.scheduleNetworkRefresh(
    network: NetworkMonitor,
    period: Long = 15000L,
    task: (continueRefresh: () -> Unit) -> Unit
): RepeatingTask = PeriodicRefreshKt.scheduleNetworkRefresh(this, network, period, task)

/**
 * Makes the call of [load] every [period] ms while the network is connected and hands each result
 * to [onResult].
 */
fun <T> Handler.scheduleRefresh(
    network: NetworkMonitor,
    period: Long = 15000L,
    load: () -> ResponseCall<T>?,
    onResult: (Result<T>) -> Unit
): RepeatingTask = PeriodicRefreshKt.scheduleRefresh(this, network, period, load, onResult)
