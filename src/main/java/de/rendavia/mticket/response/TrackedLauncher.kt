package de.rendavia.mticket.response

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Launches coroutines that the test idling counters follow while they run; IdleCounterTracker
 * implements it, and a caller reaches launchTracked inside `with(tracker)`.
 */
interface TrackedLauncher {
    fun CoroutineScope.launchTracked(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job
}
