package com.vallato.core.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.vallato.core.util.disposeAfter
import com.vallato.core.util.onceDisposable
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.StateListener
import com.vallato.core.state.StateMachine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Observe state changes. Cancel returned disposable to cancel observing.
 */
fun <T : Reducer<T, E>, E, R> StateMachine<T, E>.observeMapped(
    transform: (T) -> R?,
    block: (R) -> Disposable
): Disposable {
    // Holds the disposable for the current mapped value so it can be released when the value
    // changes or observing stops.
    var blockDisposable: Disposable? = null
    val observeDisposable = observeState { oldState, newState ->
        val oldTransformed = oldState?.let(transform)
        val newTransformed = transform(newState)
        // The block runs only when the mapped value changes, not on every state change.
        if (oldTransformed != newTransformed) {
            // The previous block is released before a new one starts, including when the new
            // mapped value is null.
            blockDisposable?.dispose()
            // A null mapped value keeps the previous (already disposed) reference
            newTransformed?.let { blockDisposable = block(it) }
        }
    }
    // Stopping observation also releases the block for the latest mapped value.
    return observeDisposable disposeAfter {
        blockDisposable?.dispose()
    }
}

/**
 * Observe state changes. Cancel returned disposable to cancel observing.
 */
fun <T : Reducer<T, E>, E, R> StateMachine<T, E>.observeMappedSet(
    transform: (T) -> Set<R>,
    block: (R) -> Disposable
): Disposable {
    val blockDisposables = LinkedHashMap<R, Disposable>()

    val observeDisposable = observeState { oldState, newState ->
        val oldTransformed = oldState?.let(transform)
        val newTransformed = transform(newState)

        if (oldTransformed != newTransformed) {
            // On the first call oldState is null, so nothing is removed and every item counts as
            // added. Example: old {a, b}, new {b, c} gives removed {a} and added {c}.
            val removed = oldTransformed?.minus(newTransformed) ?: emptySet()
            val added = oldTransformed?.let { newTransformed - it } ?: newTransformed

            // Only items that left the set are released; items present in both keep their running
            // block.
            removed.forEach { item ->
                blockDisposables.get(item)?.dispose()
            }
            added.forEach { item ->
                blockDisposables[item] = block(item)
            }
        }
    }

    return observeDisposable disposeAfter {
        // Releases every block created so far when observing stops.
        blockDisposables.forEach { (_, d) -> d.dispose() }
    }
}

/**
 * Observe state changes. Cancel returned disposable to cancel observing.
 */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.observeState(onUpdate: (T?, T) -> Unit): Disposable {
    val listener = object : StateListener<T, E> {
        override fun onStateChanged(oldState: T, newState: T) {
            onUpdate(oldState, newState)
        }
    }

    addListener(listener)
    // Delivers the current state at once with a null old state, so the caller needs no separate
    // initial read.
    onUpdate(null, state)

    return onceDisposable {
        removeListener(listener)
    }
}

/**
 * Observe state changes. Observing will stop and listener will be removed when [lifecycle] moves to [onEndEvent].
 * Observing will start again when [lifecycle] moves to [onStartEvent] after.
 */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.observeWithLifecycle(
    lifecycle: Lifecycle,
    onStartEvent: Lifecycle.Event = Lifecycle.Event.ON_START,
    onEndEvent: Lifecycle.Event = Lifecycle.Event.ON_STOP,
    onUpdate: (T?, T) -> Unit
) {
    observeAllWithLifecycle(
        lifecycle,
        onUpdate = listOf(onUpdate),
        onStartEvent = onStartEvent,
        onEndEvent = onEndEvent
    )
}

/**
 * Observe multiple state updates at the same time. Observing will stop and listener will be removed when [lifecycle]
 * moves to [onEndEvent]. Observing will start again when [lifecycle] moves to [onStartEvent] after.
 */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.observeAllWithLifecycle(
    lifecycle: Lifecycle,
    onUpdate: List<(T?, T) -> Unit>,
    onStartEvent: Lifecycle.Event = Lifecycle.Event.ON_START,
    onEndEvent: Lifecycle.Event = Lifecycle.Event.ON_STOP
) {

    val listener = object : StateListener<T, E> {
        override fun onStateChanged(oldState: T, newState: T) {
            return onUpdate.forEach { it.invoke(oldState, newState) }
        }
    }

    addListener(listener)

    // Stays false until the first end event, so the first start event does not re-add the listener
    // already added above.
    var ranOnce = false
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
            // A listener removed at the end event is added back at the next start event.
            if (event == onStartEvent && ranOnce) {
                addListener(listener)
            }
            if (event == onEndEvent) {
                removeListener(listener)
                ranOnce = true
            }
        }
    })

    // The initial delivery happens at once, whatever state the lifecycle is in.
    onUpdate.forEach { it.invoke(null, state) }
}

/**
 * Observe state changes. Observing will stop and listener will be removed when [LifecycleOwner.getLifecycle] moves to
 * [Lifecycle.Event.ON_STOP]. Observing will start again on [Lifecycle.Event.ON_START] after.
 */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.observeWithOwner(
    lifecycleOwner: LifecycleOwner,
    onUpdate: (T?, T) -> Unit
) {
    observeAllWithOwner(lifecycleOwner, listOf(onUpdate))
}

/**
 * Observe multiple state updates at the same time. Observing will stop and listener will be removed when
 * [LifecycleOwner.getLifecycle] moves to [Lifecycle.Event.ON_STOP]. Observing will start again on
 * [Lifecycle.Event.ON_START] after.
 */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.observeAllWithOwner(
    lifecycleOwner: LifecycleOwner,
    onUpdate: List<(T?, T) -> Unit>
) {
    // Uses the default ON_START and ON_STOP events.
    observeAllWithLifecycle(lifecycleOwner.lifecycle, onUpdate)
}

/**
 * Holds the current state of one screen or flow. Each dispatched event is reduced into the next
 * state, and every listener then hears the old and the new state.
 */
class StateMachine<T : Reducer<T, E>, E>(initialState: T) {

    var state: T = initialState
        private set

    // Copied on write, so a listener may remove itself while it is being told of a change.
    private val listeners = CopyOnWriteArrayList<StateListener<T, E>>()

    fun addListener(listener: StateListener<T, E>) {
        listeners.add(listener)
    }

    fun removeListener(listener: StateListener<T, E>) {
        listeners.remove(listener)
    }

    fun dispatch(event: E) {
        val oldState = state
        val newState = oldState.reduce(event)
        state = newState
        listeners.forEach { it.onStateChanged(oldState, newState) }
    }
}
