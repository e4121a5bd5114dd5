/*
 * Edit text whose end compound drawable is captured once at construction. That drawable is shown
 * only while the text is non-empty and the action is enabled, and a tap on it calls the action
 * listener. A text watcher is added on attach and removed on detach. It updates textNotEmpty and
 * calls onTextStateChanged, which redraws the end slot. Touch handling remembers the down point,
 * claims presses inside the end hit zone, and fires the action when the finger lifts within touch
 * slop.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatEditText
import de.rendavia.mticket.response.DebouncedTextWatcher
import de.rendavia.mticket.response.setRelativeDrawables

open class ActionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnActionListener {
        fun onAction()
    }

    private class BlockActionListener(private val block: () -> Unit) : OnActionListener {
        override fun onAction() = block()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var actionEnabled = true
    private val textWatcher = DebouncedTextWatcher(0L) { s ->
        textNotEmpty = s.isNotEmpty()
        onTextStateChanged()
    }

    /**
     * Kept so the drawable can be put back after updateEndDrawable clears the slot. It is taken
     * from the end slot set by XML or style at construction.
     */
    private val actionDrawable = compoundDrawablesRelative[2]
    private var actionListener: OnActionListener? = null

    /**
     * Seeded from the initial text and recomputed on attach, because the watcher only sees edits
     * made while the view is attached.
     */
    protected var textNotEmpty: Boolean = !text.isNullOrEmpty()

    private var touchListener: View.OnTouchListener? = null
    private var downY: Float = 0f
    private var downX: Float = 0f

    fun setActionEnabled(enabled: Boolean) {
        actionEnabled = enabled
        updateEndDrawable()
    }

    /**
     * Runs after the fields above are set, since Kotlin initializes in declaration order. A view
     * inflated with empty text therefore starts with the end slot cleared.
     */
    init {
        updateEndDrawable()
    }

    fun setOnActionListener(listener: OnActionListener) {
        actionListener = listener
    }

    /**
     * The listener is only stored and never passed to super, so the platform does not call it
     * directly. onTouchEvent calls it for events the action handling leaves unconsumed.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        touchListener = listener
    }

    protected open fun onTextStateChanged() {
        updateEndDrawable()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addTextChangedListener(textWatcher)
        textNotEmpty = !text.isNullOrEmpty()
        onTextStateChanged()
    }

    override fun onDetachedFromWindow() {
        removeTextChangedListener(textWatcher)
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled && actionListener != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    // Claiming the down event makes this view receive the matching up event and
                    // keeps super from handling the press.
                    if (isTouchOnEndDrawable(downX)) {
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val dX = event.x - downX
                    val dY = event.y - downY
                    // Squared distances are compared to avoid a square root. With a slop of 8 px,
                    // a drift of 5 px by 5 px gives 50, which is within 64, so the action fires.
                    // The hit test uses the down point, not the up point.
                    val distPow2 = (dX * dX) + (dY * dY)
                    val slopPow2 = touchSlop * touchSlop
                    if (distPow2 <= slopPow2 && isTouchOnEndDrawable(downX)) {
                        actionListener?.onAction()
                        return true
                    }
                }
            }
        }
        // The stored touch listener gets the event first; if it consumes it, super is skipped
        return touchListener?.onTouch(this, event) == true || super.onTouchEvent(event)
    }

    private fun isTouchOnEndDrawable(x: Float): Boolean {
        val drawables = compoundDrawablesRelative
        val endPadding = paddingEnd
        val endDrawable = drawables[2] ?: return false
        // In RTL the end drawable sits on the left, so the hit zone runs from 0 to padding plus
        // drawable width plus slop.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            return x <= endPadding + endDrawable.bounds.width() + touchSlop
        }
        // Example: width 300, drawable 24, paddingEnd 16 and slop 8 give 252, so any x from 252 to
        // the right edge counts.
        val startTouch = width - endDrawable.bounds.width() - endPadding - touchSlop
        return x >= startTouch
    }

    private fun updateEndDrawable() {
        // The captured drawable stays stored; only what is displayed changes.
        val shownDrawable: Drawable? = if (textNotEmpty && actionEnabled) actionDrawable else null
        setEndDrawable(shownDrawable)
    }

    private fun setEndDrawable(drawable: Drawable?) {
        setRelativeDrawables(end = drawable)
    }

    /**
     * Wraps the lambda and replaces any listener set by either overload.
     */
    fun setOnActionListener(block: () -> Unit) {
        actionListener = BlockActionListener(block)
    }
}
