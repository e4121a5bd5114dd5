/*
 * Fades a marker's alpha between two values over 200 ms on a decelerating curve, after a random
 * start delay. Any fade already stored for the same model id is cancelled before the new one
 * starts and replaces it in the map.
 */
package de.rendavia.mticket.response

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import java.util.Random

class AlphaAnimator : BaseAnimator() {

    companion object {

        private val random: Random = Random()

        private val interpolator = DecelerateInterpolator()

        private fun applyAlpha(marker: MarkerHolder<*>, animator: ValueAnimator) {
            val animatedValue = animator.animatedValue as Float

            marker.setAlpha(animatedValue)
        }

        private fun pickRandomDelay(): Long {
            // nextInt(100) yields 0 to 99, so a fade starts up to 99 ms late.
            return random.nextInt(100).toLong()
        }
    }

    fun animateAlpha(
        modelId: String,
        marker: MarkerHolder<*>,
        fromAlpha: Float,
        toAlpha: Float
    ) {
        // Cancelling first stops an older fade for this id from still pushing alpha values to a
        // marker.
        animators.remove(modelId)?.cancel()

        val alpha = ValueAnimator.ofFloat(fromAlpha, toAlpha)
        alpha.addUpdateListener { animator -> applyAlpha(marker, animator) }

        alpha.startDelay = pickRandomDelay()
        alpha.duration = 200
        alpha.interpolator = interpolator

        alpha.start()

        animators[modelId] = alpha
    }
}
