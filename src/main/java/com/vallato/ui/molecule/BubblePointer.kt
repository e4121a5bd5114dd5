/*
 * Floating bubble with a title, a subtitle and an arrow placed against a target view. When this
 * view or the target has no width yet, show waits for a pre-draw pass. layoutBubble then puts the
 * arrow at the target's horizontal center, just below or above it. The container goes beside the
 * arrow, kept within 4 dp edge margins, and the bubble fades in. Positions are the target's screen
 * location minus the visible window frame top. Tapping the container and calling dismiss both fade
 * the bubble out and notify the close listener.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallato.ui.R
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.FloatUtils
import de.rendavia.mticket.response.doOnPreDraw
import de.rendavia.mticket.response.isVisible
import de.rendavia.mticket.response.setInvisible
import de.rendavia.mticket.response.setVisible

/**
 * A simple view pointer, which displays a title and a subtitle
 * in a bubble with an arrow pointing at a target view.
 */
class BubblePointer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnCloseListener {
        fun onClose()
    }

    /**
     * Minimum padding per side, enforced by the setPadding override.
     */
    private val padding: Int = DimensionUtils.dpToPx(this, 4)
    private var hasArrowOffset = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bubble_pointer, this)
        setPadding(padding, padding, padding, padding)

        findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
            fadeOut()
            closeListener?.onClose()
        }
    }

    /**
     * Declared after init, but the click lambda reads it only when tapped, so this null
     * initializer cannot drop a listener.
     */
    private var closeListener: OnCloseListener? = null

    fun setOnCloseListener(onBubbleCloseListener: OnCloseListener) {
        closeListener = onBubbleCloseListener
    }

    private fun fadeOut() {
        // The guard means hiding an already hidden bubble does nothing, though callers still
        // notify the close listener.
        if (isVisible) {
            setInvisible()
            animate().alpha(0f).start()
        }
    }

    private fun layoutBubble(target: View, below: Boolean) {
        // The arrow's width is used as its size on both axes. It is 0 before layout, which show
        // avoids by deferring.
        val arrowSize = findViewById<ImageView>(R.id.arrow).width
        val location = intArrayOf(0, 0)
        target.getLocationOnScreen(location)
        val windowFrame = Rect()
        target.getWindowVisibleDisplayFrame(windowFrame)
        val bubbleContainer = findViewById<ViewGroup>(R.id.container)

        // Find out where to render arrow
        val arrowX =
            location[0] + target.width / 2f - (target.paddingRight - target.paddingLeft) / 2

        // When hasArrowOffset is true, the arrow moves 1 dp, rounded, further away from the
        // target.
        val arrowOffset: Float =
            if (hasArrowOffset) FloatUtils.round(DimensionUtils.dpToPxFloat(this, 1f))
            else 0f
        // Example: target top at 500 on screen, frame top 50 and height 40 give arrowY 490 below.
        // Above, with a 16 px arrow, arrowY is 434.
        val arrowY = if (below) {
            location[1] - windowFrame.top + target.height + arrowOffset
        } else {
            (location[1] - windowFrame.top) - arrowSize - arrowOffset
        }

        val arrow = findViewById<ImageView>(R.id.arrow)
        // Centers the arrow on arrowX. Example: screen x 100, width 80, paddingRight 20 and
        // paddingLeft 0 give 100 + 40 - 10 = 130, so a 16 px arrow starts at 122.
        arrow.x = arrowX - arrowSize / 2
        arrow.y = arrowY
        // Flipped when above so that it points down at the target.
        arrow.rotation = if (below) 0f else 180f

        // Prevent bubble from rendering over the right edge
        val edgeMargin = DimensionUtils.dpToPxFloat(this, 4f)
        val rightEdge = width - edgeMargin
        var containerX: Float
        bubbleContainer.y = if (below) {
            arrowY + arrowSize.toFloat()
        } else {
            // findViewById matches the container's own id, so this is the container's height, and
            // its bottom meets the arrow.
            val containerBottom =
                bubbleContainer.findViewById<ConstraintLayout>(R.id.container)
            arrowY - containerBottom.height
        }

        // Center bubble container on the arrow, keeping it within the edges
        containerX = arrowX - bubbleContainer.width / 2
        // Example: width 400 and a 12 px margin give a right edge of 388. A 200 px container at
        // arrowX 350 would end at 450, so it shifts to 188. The right-edge check wins when both
        // edges are exceeded.
        if (arrowX + bubbleContainer.width / 2 > rightEdge) {
            containerX = rightEdge - bubbleContainer.width
        } else if (containerX < edgeMargin) {
            containerX = edgeMargin
        }

        bubbleContainer.x = containerX
        animate().alpha(1f).start()
        setVisible()
    }

    /**
     * Hides the bubble
     */
    fun dismiss() {
        fadeOut()
        // Called even when the bubble was already hidden.
        closeListener?.onClose()
    }

    /**
     * Sets the title, and subtitle.
     */
    fun setTitleAndSubtitle(@StringRes title: Int, @StringRes subtitle: Int) {
        findViewById<TextView>(R.id.title).setText(title)
        findViewById<TextView>(R.id.subtitle).setText(subtitle)
    }

    /**
     * Displays the bubble above/below a given [target]. Will render below by default.
     */
    @JvmOverloads
    fun show(target: View, force: Boolean = false, below: Boolean = true) {
        // An already visible bubble is repositioned only when force is true.
        if (isVisible && !force) {
            return
        }

        when {
            // A width of 0 means layout has not finished, so placement waits for the pre-draw
            // pass.
            width == 0 || target.width == 0 -> {
                // The view is not laid out. We need to wait for the view to finish the layout pass
                doOnPreDraw {
                    layoutBubble(target, below)
                }
            }
            else -> layoutBubble(target, below)
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Each side is raised to at least the 4 dp minimum; larger values pass through unchanged.
        val sidePadding = if (left < padding) padding else left
        val topPadding = if (top < padding) padding else top
        val rightPadding = if (right < padding) padding else right
        val bottomPadding = if (bottom < padding) padding else bottom
        super.setPadding(sidePadding, topPadding, rightPadding, bottomPadding)
    }
}
