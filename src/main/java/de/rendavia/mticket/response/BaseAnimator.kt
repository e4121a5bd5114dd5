package de.rendavia.mticket.response

import android.animation.ValueAnimator

/**
 * Keeps the running animation of each map feature by its model id, so that a new animation, a
 * removal or a clear first cancels the one running.
 */
abstract class BaseAnimator {

    protected val animators: MutableMap<String, ValueAnimator> = HashMap()

    /** Cancels and forgets the animation of one model. */
    fun remove(modelId: String) {
        animators.remove(modelId)?.cancel()
    }

    /** Cancels and forgets every running animation. */
    fun clear() {
        animators.values.forEach { it.cancel() }
        animators.clear()
    }
}
