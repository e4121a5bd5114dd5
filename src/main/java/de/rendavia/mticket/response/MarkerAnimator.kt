package de.rendavia.mticket.response

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.vallato.core.model.LatLng

class MarkerAnimator : BaseAnimator() {

    /**
     * Animate the position of a marker.
     * The marker repositions itself on every animation frame.
     *
     * @param modelId   an ID for the marker that should be moved, so another animation can be cancelled
     * @param marker    the marker to update
     * @param to        the destination location
     * @param duration  the amount of time the animation will run
     */
    fun animateMarker(
        modelId: String,
        marker: MarkerHolder<*>,
        from: LatLng,
        to: LatLng,
        duration: Long
    ) {
        // cancel any existing animations
        animators.remove(modelId)?.cancel()

        val animator = ValueAnimator.ofObject(lngEvaluator, from, to)

        // prepare the animation
        animator.addUpdateListener { anim -> updateMarker(marker, anim) }
        animator.duration = duration
        // Linear, so the marker moves at constant speed over the whole duration.
        animator.interpolator = interpolator
        animator.start()

        // track the animation
        animators[modelId] = animator
    }

    companion object {
        private val lngEvaluator = TypeEvaluator<LatLng> { fraction, startValue, endValue ->
            interpolate(fraction, startValue, endValue)
        }
        private val interpolator = LinearInterpolator()

        /**
         * Linear in both coordinates, e.g. fraction 0.25 from lat 10 to lat 20 gives lat 12.5.
         */
        private fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
            val t = fraction.toDouble()
            return LatLng(
                lat = from.lat + (to.lat - from.lat) * t,
                lng = from.lng + (to.lng - from.lng) * t
            )
        }

        private fun updateMarker(marker: MarkerHolder<*>, animation: ValueAnimator) {
            // The cast holds because lngEvaluator only yields LatLng.
            val position = animation.animatedValue as LatLng
            marker.setPosition(position)
        }
    }
}
