package com.vallato.tickets.search

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.vallato.tickets.R

/**
 * The vertical line of dots that joins the departure and the destination stop of a ticket route:
 * dots of [lineRadius] (pixels) down the middle of the view, one dot diameter apart.
 */
class DottedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dark4)
        style = Paint.Style.FILL
    }

    var lineRadius: Float = resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lineRadius <= 0f) return
        val centerX = width / 2f
        val step = lineRadius * 4
        var y = lineRadius
        while (y + lineRadius <= height) {
            canvas.drawCircle(centerX, y, lineRadius, paint)
            y += step
        }
    }
}
