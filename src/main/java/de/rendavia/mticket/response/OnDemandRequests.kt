package de.rendavia.mticket.response

import android.os.Handler
import com.vallato.core.util.onceDisposable

/*
 * Running requests from the screens: once, once the device is online, or again and again while
 * the screen shows them. Every form hands back a Disposable that cancels the request in flight
 * and stops any repetition; results arrive on the main thread.
 */

/** Enqueues the request; onResult gets its result. Disposing cancels it. */
fun <T> ResponseCall<T>.subscribeResult(onResult: (Result<T>) -> Unit): Disposable = enqueue(onResult)

fun <T> ResponseCall<T>.onResult(onResult: (Result<T>) -> Unit): Disposable = enqueue(onResult)

/** Enqueues call; onSuccess gets the body, a failure is dropped. */
fun <T> enqueueCall(call: ResponseCall<T>, onSuccess: (T) -> Unit): Disposable =
    call.enqueue { result -> if (result is Result.Success) onSuccess(result.value) }

/**
 * Runs request, and again intervalMillis after each result when intervalMillis is set. While the
 * device is offline it waits, and runs as soon as the network is back. A request that gives no
 * call is skipped until the next turn.
 */
private class RepeatedRequest<T>(
    private val handler: Handler,
    private val networkMonitor: NetworkMonitor,
    private val intervalMillis: Long?,
    private val request: () -> ResponseCall<T>?,
    private val onResult: (Result<T>) -> Unit,
) : Disposable, BooleanStateListener {

    private var disposed = false
    private var waitingForNetwork = false
    private var inFlight: Disposable? = null
    private val next = Runnable { run() }

    fun run() {
        if (disposed) return
        if (!networkMonitor.isConnected) {
            waitingForNetwork = true
            return
        }
        waitingForNetwork = false
        val call = request()
        if (call == null) {
            scheduleNext()
            return
        }
        inFlight = call.enqueue { result ->
            inFlight = null
            if (!disposed) {
                onResult(result)
                scheduleNext()
            }
        }
    }

    private fun scheduleNext() {
        intervalMillis?.let { handler.postDelayed(next, it) }
    }

    override fun onStateChanged(state: Boolean) {
        if (state && waitingForNetwork) handler.post(next)
    }

    override fun dispose() {
        if (disposed) return
        disposed = true
        handler.removeCallbacks(next)
        networkMonitor.removeListener(this)
        inFlight?.dispose()
        inFlight = null
    }

    fun start(): Disposable {
        networkMonitor.addListener(this)
        handler.post(next)
        return this
    }
}

/** How often the screens refresh what they show while it is on screen. */
private const val REFRESH_INTERVAL_MILLIS = 10_000L

/** Runs call once, when the device is online; onComplete gets the result. */
fun <T> Handler.fetchWhenOnline(
    networkStateReceiver: NetworkMonitor,
    call: () -> ResponseCall<T>?,
    onComplete: (Result<T>) -> Unit,
): Disposable = RepeatedRequest(this, networkStateReceiver, null, call, onComplete).start()

/** Runs request every 10 seconds while online; onResult gets each result. */
fun <T> Handler.pollWhenConnected(
    networkStateReceiver: NetworkMonitor,
    request: () -> ResponseCall<T>?,
    onResult: (Result<T>) -> Unit,
): Disposable = RepeatedRequest(this, networkStateReceiver, REFRESH_INTERVAL_MILLIS, request, onResult).start()

fun <T> Handler.repeatRequest(
    networkStateReceiver: NetworkMonitor,
    request: () -> ResponseCall<T>?,
    onResult: (Result<T>) -> Unit,
): Disposable = RepeatedRequest(this, networkStateReceiver, REFRESH_INTERVAL_MILLIS, request, onResult).start()

fun <T> Handler.refreshWhileOnline(
    networkStateReceiver: NetworkMonitor,
    request: () -> ResponseCall<T>?,
    onResult: (Result<T>) -> Unit,
): Disposable = RepeatedRequest(this, networkStateReceiver, REFRESH_INTERVAL_MILLIS, request, onResult).start()

/** Runs request every intervalMillis while online; onResult gets each result. */
fun <T> startPolling(
    handler: Handler,
    networkStateReceiver: NetworkMonitor,
    intervalMillis: Long,
    request: () -> ResponseCall<T>?,
    onResult: (Result<T>) -> Unit,
): Disposable = RepeatedRequest(handler, networkStateReceiver, intervalMillis, request, onResult).start()

fun <T> pollWhileOnline(
    handler: Handler,
    networkStateReceiver: NetworkMonitor,
    intervalMillis: Long,
    request: () -> ResponseCall<T>?,
    onResult: (Result<T>) -> Unit,
): Disposable = RepeatedRequest(handler, networkStateReceiver, intervalMillis, request, onResult).start()

/**
 * Runs block now when online, else once the network is back. block gets a retry function that
 * runs it again intervalMillis later (again waiting for the network).
 */
fun Handler.pollWhileOnline(
    networkStateReceiver: NetworkMonitor,
    intervalMillis: Long,
    block: (retry: () -> Unit) -> Unit,
): Disposable {
    val handler = this
    var disposed = false
    var waitingForNetwork = false
    lateinit var attempt: Runnable
    val listener = object : BooleanStateListener {
        override fun onStateChanged(state: Boolean) {
            if (state && waitingForNetwork) {
                waitingForNetwork = false
                handler.post(attempt)
            }
        }
    }
    attempt = Runnable {
        waitingForNetwork = !disposed && !networkStateReceiver.isConnected
        if (!disposed && networkStateReceiver.isConnected) {
            block { if (!disposed) handler.postDelayed(attempt, intervalMillis) }
        }
    }
    networkStateReceiver.addListener(listener)
    handler.post(attempt)
    return onceDisposable {
        disposed = true
        handler.removeCallbacks(attempt)
        networkStateReceiver.removeListener(listener)
    }
}

/** Calls [onChanged] whenever the stored bookings change, until the result is disposed. */
fun BaseBookingStore<*>.observeBookings(onChanged: () -> Unit): Disposable {
    val listener = object : BookingsListener {
        override fun onRefresh() = onChanged()
    }
    addListener(listener)
    return onceDisposable { removeListener(listener) }
}

fun BaseBookingStore<*>.onBookingsChanged(onChanged: () -> Unit): Disposable = observeBookings(onChanged)

fun BaseBookingStore<*>.observeStore(onChanged: () -> Unit): Disposable = observeBookings(onChanged)

/** Calls [onTick] with the time of each tick (epoch millis), until the result is disposed. */
fun BookingTimeController.onTick(onTick: (Long) -> Unit): Disposable {
    val listener = BookingTimeController.TickListener { time -> onTick(time) }
    addListener(listener)
    return onceDisposable { removeListener(listener) }
}

/** Enqueues the request; onResult gets its result. Disposing cancels it. */
fun <T> ResponseCall<T>.then(onResult: (Result<T>) -> Unit): Disposable = enqueue(onResult)
