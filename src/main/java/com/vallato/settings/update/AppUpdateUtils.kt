package com.vallato.settings.update

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * The listener is registered only between resume and pause, so install updates are not delivered
 * while the owner is paused or stopped.
 */
internal fun AppUpdateManager.observeInstallState(lifecycle: Lifecycle, onStateUpdate: (InstallState) -> Unit) {
    val listener = InstallStateUpdatedListener { onStateUpdate(it) }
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
 * True while a developer-triggered update is in progress (update availability 3), which the
 * update store resumes as an immediate update. A finished download is read from the install
 * status (11) instead.
 */
internal fun AppUpdateInfo.isUpdateDownloaded(): Boolean = updateAvailability() == 3

/**
 * Needs state 2 and an intent for the given update type; either failing gives false.
 */
internal fun AppUpdateInfo.isUpdateAllowedFor(type: Int): Boolean {
    return updateAvailability() == 2 && isUpdateTypeAllowed(type)
}
