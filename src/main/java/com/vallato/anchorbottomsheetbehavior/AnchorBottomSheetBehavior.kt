package com.vallato.anchorbottomsheetbehavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet of the map screens: collapsed, anchored half way (state 6) or expanded over
 * the map. Callers use the short member names below; each one names the sheet property it gives.
 */
class AnchorBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val callbacks = HashMap<f, BottomSheetCallback>()

    private var parentHeight = 0

    /** Hears the sheet move: [a] gets the slide offset, 0 collapsed to 1 expanded. */
    abstract class f {
        abstract fun a(view: View, newState: Float)
    }

    val isExpanded: Boolean
        get() = state == STATE_EXPANDED

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parentHeight = parent.height
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    /** The top of the sheet when anchored, in pixels from the top of its parent. */
    fun g(): Int = (parentHeight * (1f - halfExpandedRatio)).toInt()

    /** The top of the sheet when expanded. */
    fun h(): Int = expandedOffset

    /** The current state (STATE_COLLAPSED is 4, the anchored STATE_HALF_EXPANDED is 6). */
    fun i(): Int = state

    /** True when the sheet has no anchor and only fits its content. */
    fun k(): Boolean = isFitToContents

    /** Whether the user may drag the sheet. */
    fun n(draggable: Boolean) {
        isDraggable = draggable
    }

    fun s(newState: Int) {
        state = newState
    }

    fun b(callback: f) {
        val sheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.a(bottomSheet, slideOffset)
        }
        callbacks[callback] = sheetCallback
        addBottomSheetCallback(sheetCallback)
    }

    fun l(callback: f) {
        callbacks.remove(callback)?.let { removeBottomSheetCallback(it) }
    }

    /** Without drag feedback (touch exploration, no animations) the sheet is shown expanded. */
    fun prepareBehavior() {
        state = STATE_EXPANDED
    }

    companion object {
        @JvmStatic
        fun <V : View> from(view: V): AnchorBottomSheetBehavior<V> {
            @Suppress("UNCHECKED_CAST")
            return BottomSheetBehavior.from(view) as? AnchorBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior")
        }
    }
}
