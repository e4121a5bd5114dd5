package com.vallato.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import de.rendavia.mticket.response.Disposable

/*
 * Other names of the disposable helpers of DisposableKt, as the on-demand screens call them.
 */

/** A disposable that runs onDispose once. */
fun disposableOf(onDispose: () -> Unit): Disposable = onceDisposable(onDispose)

fun disposable(onDispose: () -> Unit): Disposable = onceDisposable(onDispose)

fun <T : Disposable> T.disposeOnLifecycle(
    lifecycle: Lifecycle,
    onEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): T = disposeOnLifecycleEvent(lifecycle, onEvent)

fun <T : Disposable> T.disposeWithOwner(
    lifecycleOwner: LifecycleOwner,
    onEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): T = disposeOnOwnerEvent(lifecycleOwner, onEvent)

/** This disposable, which also runs block once when it is disposed. */
fun Disposable.doOnDispose(block: () -> Unit): Disposable = onceDisposable {
    dispose()
    block()
}
