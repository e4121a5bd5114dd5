package de.rendavia.mticket.response

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread after a delay. While a task waits, every test idle counter shows
 * busy, so UI tests wait for it; disposing a waiting task removes it and frees the counters.
 * AppModule provides it from the app's set of idle counters (empty outside tests).
 */
class RegionRepository(private val testIdleCounters: Set<@JvmSuppressWildcards ToggleListener>) {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delayMillis: Long, action: () -> Unit): Disposable {
        var pending = true
        val task = Runnable {
            pending = false
            testIdleCounters.forEach { it.hide() }
            action()
        }
        testIdleCounters.forEach { it.show() }
        handler.postDelayed(task, delayMillis)
        return object : Disposable {
            override fun dispose() {
                if (pending) {
                    pending = false
                    handler.removeCallbacks(task)
                    testIdleCounters.forEach { it.hide() }
                }
            }
        }
    }
}
