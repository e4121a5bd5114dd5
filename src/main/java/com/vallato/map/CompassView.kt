/*
 * Shows a compass image rotated against the map bearing and forwards taps on the whole view to
 * `listener`. It is visible while the bearing is nonzero and fades out once it returns to exactly
 * zero. `currentAnimator` holds the running fade, so a second fade is not started and a new
 * nonzero bearing can cancel it.
 */
package com.vallato.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import de.rendavia.mticket.response.MapControlListener as CompassListener

class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Non-null only while a fade-out is running; set back to null in the fade's end callback.
     */
    private var currentAnimator: Animator? = null

    var listener: CompassListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.map_compass_view, this, true)
        setOnClickListener {
            listener?.onAction()
        }
    }

    fun setBearing(bearing: Float) {
        // Exact comparison: a bearing of 0.1 keeps the compass fully shown.
        if (0f == bearing) {
            // Fade the compass out once the map points north again
            if (visibility == View.VISIBLE && currentAnimator == null) {
                val fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 0f)
                fadeOut.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        currentAnimator = null
                        visibility = View.INVISIBLE
                    }
                })
                // The compass disappears about 500 ms after north is reached: a 200 ms delay plus
                // a 300 ms fade.
                fadeOut.startDelay = 200
                fadeOut.duration = 300
                fadeOut.start()
                currentAnimator = fadeOut
            }
        } else {
            // Cancelling also runs onAnimationEnd, which sets INVISIBLE, so the visibility and
            // alpha must be restored after this line.
            currentAnimator?.cancel()

            visibility = View.VISIBLE
            alpha = 1f
        }

        val imageView: ImageView = findViewById(R.id.compass_image)
        // For a bearing of 90 the image turns -90 degrees.
        imageView.rotation = -bearing
    }
}
