package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.vallato.ui.R

/**
 * A row of equal segments, one per step of a flow; the segments up to the current step are filled.
 */
class StepProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** Shows [total] segments with the first [current] of them filled; current counts from 1. */
    fun setSteps(total: Int, current: Int) {
        removeAllViews()
        val height = (4 * resources.displayMetrics.density).toInt()
        val gap = (4 * resources.displayMetrics.density).toInt()
        repeat(total) { index ->
            addView(View(context).apply {
                val colorRes = if (index < current) R.color.primary2 else R.color.background2
                setBackgroundColor(ContextCompat.getColor(context, colorRes))
            }, LayoutParams(0, height, 1f).apply {
                if (index > 0) marginStart = gap
            })
        }
        visibility = if (total > 1) VISIBLE else GONE
    }
}
