package de.rendavia.mticket.response

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * The ride-hailing screens' route header: the navigation bar on [background] with the from and
 * to texts in [textContainer] below it. The screens call [animate] from their layout callbacks,
 * so it runs once the header has a size and only the first call per header starts the transition.
 */
object NavigationTransitions {

    private const val DURATION_MS = 250L

    /**
     * Slides the from and to texts in under the navigation bar, the to text a little later, and
     * fades the container in with them. Later calls, and calls before the header is laid out, do
     * nothing.
     */
    @JvmStatic
    fun animate(background: ViewGroup, textContainer: ViewGroup, fromTextView: View, toTextView: View) {
        if (background.height == 0 || textContainer.getTag(R.id.text_container) != null) {
            return
        }
        textContainer.setTag(R.id.text_container, true)
        val offset = -textContainer.height.toFloat()
        textContainer.alpha = 0f
        textContainer.animate().alpha(1f).setDuration(DURATION_MS).start()
        listOf(fromTextView, toTextView).forEachIndexed { index, textView ->
            textView.translationY = offset
            textView.animate()
                .translationY(0f)
                .setStartDelay(index * DURATION_MS / 5)
                .setDuration(DURATION_MS)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }
}
