/*
 * Builds and chains Disposable handles. onceDisposable wraps a callback so that repeated dispose
 * calls run it only once. disposeAfter adds a step that runs before an existing handle is
 * disposed. The lifecycle extensions call dispose when a chosen Android Lifecycle event occurs,
 * and they return the receiver so they can be chained.
 */
@file:JvmName("DisposableKt")

package com.vallato.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import de.rendavia.mticket.response.Disposable

fun onceDisposable(onDispose: () -> Unit): Disposable {
    return object : Disposable {
        /**
         * Guard flag: once it is set, later dispose() calls return without running onDispose
         * again.
         */
        private var disposed = false
        override fun dispose() {
            if (!disposed) {
                disposed = true
                onDispose()
            }
        }
    }
}

/**
 * Disposes object when lifecycle event (onEvent) happens.
 */
fun <T : Disposable> T.disposeOnLifecycleEvent(
    lifecycle: Lifecycle,
    onEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): T {
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
            // ON_ANY delivers every event, but only the matching one disposes, and it does so each
            // time that event recurs.
            if (event == onEvent) {
                dispose()
            }
        }
    })
    return this
}

fun <T : Disposable> T.disposeOnOwnerEvent(
    lifecycleOwner: LifecycleOwner,
    onEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): T {
    return disposeOnLifecycleEvent(lifecycleOwner.lifecycle, onEvent)
}

/**
 * Returns a disposable that, when disposed, runs [block] and then disposes this one.
 */
infix fun Disposable.disposeAfter(block: () -> Unit): Disposable {
    // Because it is wrapped in onceDisposable, block and the inner dispose run only on the first
    // call.
    return onceDisposable { block(); dispose() }
}
