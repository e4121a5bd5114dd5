/*
 * Draws one dashed stroke through the view's centre, vertical when the view is taller than wide
 * and horizontal otherwise. Dash and gap scale with screen density, and the colour can be changed
 * at runtime.
 */
package com.vallato.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.vallato.ui.R

/**
 * A dashed line down the middle of the view, along its longer side, in [setColor]'s colour.
 */
class DashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Dashes and gaps are both 4dp long.
     */
    private val dash: Float = resources.displayMetrics.density * 4

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dark4)
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 2
        // The interval array alternates dash and gap, both dash, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A square view counts as horizontal. A 4×100 view draws a vertical line at x = 2.
        if (height > width) {
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        } else {
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
        }
    }
}
