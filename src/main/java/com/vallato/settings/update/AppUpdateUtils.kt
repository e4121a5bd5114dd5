package com.vallato.settings.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.install.InstallState
import de.rendavia.mticket.response.AppUpdateManager
import de.rendavia.mticket.response.InstallStateObserver
import de.rendavia.mticket.response.PendingIntentSet

/**
 * The listener is registered only between resume and pause, so install updates are not delivered
 * while the owner is paused or stopped.
 */
internal fun AppUpdateManager.observeInstallState(lifecycle: Lifecycle, onStateUpdate: (InstallState) -> Unit) {
    val listener = InstallStateObserver { onStateUpdate(it) }
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun start() {
            registerListener(listener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun stop() {
            unregisterListener(listener)
        }
    })
}

/**
 * Passes only when state equals 3.
 */
internal fun PendingIntentSet.isUpdateDownloaded(): Boolean = state == 3

/**
 * Needs state 2 and an intent for the given update type; either failing gives false.
 */
internal fun PendingIntentSet.isUpdateAllowedFor(type: Int): Boolean {
    return state == 2 && hasIntentForType(type)
}
