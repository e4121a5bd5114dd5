/*
 * Draws round dots centred along the view's longer axis, with a radius that also sets the default
 * thickness. Dots are spaced four radii apart, which leaves a gap of one diameter. Only whole dots
 * that fit are drawn. The class is open so other views can reuse it under their own names.
 */
package com.vallato.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.vallato.ui.R

/**
 * A line of dots along the longer side of the view, one dot diameter apart, in [setColor]'s
 * colour.
 */
open class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dark4)
        style = Paint.Style.FILL
    }

    /** The dots' radius in pixels. */
    var lineRadius: Float = resources.displayMetrics.density
        set(value) {
            // A new radius changes the measured thickness and the dot spacing, so the view lays
            // out and draws again.
            field = value
            requestLayout()
            invalidate()
        }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted size is one diameter on both axes. resolveSize lets an exact or at-most
        // constraint from the layout override it, so the long side comes from the layout.
        val thickness = (lineRadius * 2).toInt()
        setMeasuredDimension(
            resolveSize(thickness, widthMeasureSpec),
            resolveSize(thickness, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative radius draws nothing, which also avoids a loop that would never
        // advance.
        if (lineRadius <= 0f) return
        val vertical = height > width
        val length = if (vertical) height else width
        val center = (if (vertical) width else height) / 2f
        // The first centre sits one radius in, so the first dot touches the start edge. With
        // radius 2 and length 20, the centres are 2, 10 and 18; the next, 26, would pass the end.
        var position = lineRadius
        while (position + lineRadius <= length) {
            if (vertical) canvas.drawCircle(center, position, lineRadius, paint)
            else canvas.drawCircle(position, center, lineRadius, paint)
            position += lineRadius * 4
        }
    }
}
