package de.rendavia.mticket.response

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The settings rows are built anew on every state, so a changed row is rebound in place rather
 * than cross-faded.
 */
class SettingsItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
