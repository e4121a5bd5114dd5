package com.vallato.core.state

import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.Reducer

/*
 * Names the screens use for observeMapped: block runs for each new non-null value of the mapped
 * property (a trigger) and the disposable it returns is disposed at the next change.
 */

fun <T : Reducer<T, E>, E, R> StateMachine<T, E>.observeChange(
    transform: (T) -> R?,
    block: (R) -> Disposable
): Disposable = observeMapped(transform, block)

fun <T : Reducer<T, E>, E, R> StateMachine<T, E>.whenChanged(
    transform: (T) -> R?,
    block: (R) -> Disposable
): Disposable = observeMapped(transform, block)

fun <T : Reducer<T, E>, E, R> StateMachine<T, E>.observeTrigger(
    transform: (T) -> R?,
    block: (R) -> Disposable
): Disposable = observeMapped(transform, block)

/** Calls onUpdate with the current state and then with each change while owner is started. */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.observe(
    owner: androidx.lifecycle.LifecycleOwner,
    onUpdate: (T?, T) -> Unit
) = observeWithOwner(owner, onUpdate)

/** Calls onUpdate with the current state and then with each change while lifecycle is started. */
fun <T : Reducer<T, E>, E> StateMachine<T, E>.observe(
    lifecycle: androidx.lifecycle.Lifecycle,
    onUpdate: (T?, T) -> Unit
) = observeWithLifecycle(lifecycle, onUpdate = onUpdate)
