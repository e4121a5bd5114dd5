/*
 * Shows or hides the soft keyboard for a view when the chosen owner hits the configured show or
 * hide lifecycle event.
 */
package com.vallato.core.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import de.rendavia.mticket.response.KeyboardUtils

class KeyboardToggleObserver : LifecycleObserver {
    /**
     * Set all four lateinit fields before events arrive, or onAny throws.
     */
    lateinit var view: View
    lateinit var owner: LifecycleOwner

    lateinit var showEvent: Lifecycle.Event
    lateinit var hideEvent: Lifecycle.Event

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Skips events from any other owner this observer is registered with.
        if (this.owner != owner) return

        if (event == showEvent) {
            KeyboardUtils.showKeyboard(view)
        } else if (event == hideEvent) {
            KeyboardUtils.hideKeyboard(view)
        }
    }
}
