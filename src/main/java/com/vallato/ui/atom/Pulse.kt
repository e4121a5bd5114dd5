package com.vallato.ui.atom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image (the dot) with a circle in [pulseColor] that grows from the centre to the view's edge
 * and fades out, over and over while the view is attached.
 */
class Pulse @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @ColorInt
    var pulseColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var fraction = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    /** How long one pulse takes, in milliseconds. */
    var pulsePeriodMs: Int = 1500
        set(value) {
            field = value
            animator.duration = value.toLong()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f * fraction
        paint.color = pulseColor
        paint.alpha = (Color.alpha(pulseColor) * (1f - fraction)).toInt()
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        super.onDraw(canvas)
    }
}
