package de.rendavia.mticket.response

import android.content.Context

/**
 * Remembers whether the shared vehicle screen still has to play its bottom-sheet bounce hint: it is
 * shown until the screen turns it off (setAnimated(false)), then never again on this install.
 */
class BounceAnimationStore(context: Context) {

    private val prefs = context.getSharedPreferences("bounce_animation_store.xml", Context.MODE_PRIVATE)

    var shouldAnimate by prefs.booleanPreference("should_animate", true)
        private set

    fun setAnimated(shouldAnimate: Boolean) {
        this.shouldAnimate = shouldAnimate
    }
}
