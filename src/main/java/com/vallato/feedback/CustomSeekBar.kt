/*
 * Draws a numbered seek bar entirely by hand: a background track, a filled track up to the current
 * step, a tick mark for each step, the thumb and a number label above each step, with the height
 * forced to 16dp. Every horizontal position comes from the same formula, padding plus the step's
 * fraction of widthRange, so ticks, thumb, fill and labels stay lined up. The bar registers itself
 * as its own change listener and passes progress and drag-start events on to an NpsScoreListener.
 * Until the first drag starts, the filled track is hidden and no label is highlighted.
 */
package com.vallato.feedback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.getColorRes

class CustomSeekBar : AppCompatSeekBar,
        SeekBar.OnSeekBarChangeListener {

    /**
     * onNpsScoreChanged has an empty default body, so an implementer only has to provide
     * onTrackingStarted.
     */
    interface NpsScoreListener {
        fun onTrackingStarted()
        fun onNpsScoreChanged(score: Int) {

        }
    }

    /**
     * These resources are resolved lazily, on their first use while drawing.
     */
    private val paintTextSize by lazy {
        resources.getDimensionPixelSize(R.dimen.text_size_small).toFloat()
    }

    private val customTickMark by lazy {
        // The `!!` throws if the tick drawable cannot be loaded.
        ContextCompat.getDrawable(context, R.drawable.feedback_bg_tickmark)!!
    }

    private val regularTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.regular)
    }

    private val boldTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.bold)
    }

    private val textColor by lazy { getColorRes(R.color.dark3) }

    private val selectedTextColor by lazy { getColorRes(R.color.dark1) }

    /**
     * A 2dp horizontal inset shared by the ticks, thumb, fill and labels.
     */
    private val padding = DimensionUtils.dpToPx(this, 2)

    /**
     * A single Paint is reused for all labels and reconfigured on every drawText call.
     */
    private val textPaint = Paint()

    private var npsScoreListener: NpsScoreListener? = null

    /**
     * Set to true when a drag starts and never cleared here, so the highlight and the filled track
     * stay visible after release.
     */
    private var isTracking = false

    // Half of the tick mark size, 1 when the drawable reports no intrinsic size
    private val halfH: Int
        get() = if (customTickMark.intrinsicHeight >= 0) customTickMark.intrinsicHeight.div(2) else 1

    private val halfW: Int
        get() = if (customTickMark.intrinsicWidth >= 0) customTickMark.intrinsicWidth.div(2) else 1

    /**
     * The span over which the left edges of the ticks are spread. For example, with width 300,
     * padding 4 and a 12px tick, this is 280, so step 5 of 10 starts at 4 + 140 = 144.
     */
    private val widthRange: Int
        get() = width - padding * 2 - customTickMark.intrinsicWidth

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            @AttrRes defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The bar listens to itself so that its progress and touch callbacks reach the forwarding
        // methods below; setting another SeekBar change listener would replace this one.
        this.setOnSeekBarChangeListener(this)
    }

    private fun drawBackground(canvas: Canvas) {
        // The background track runs from 8dp to 2dp above the bottom, across the padded width.
        val drawable = ContextCompat.getDrawable(context, R.drawable.feedback_background_seekbar)
        drawable?.bounds = android.graphics.Rect(paddingLeft,
                height - DimensionUtils.dpToPx(this, 8), width - paddingRight,
                height - DimensionUtils.dpToPx(this, 2))
        drawable?.draw(canvas)
    }

    private fun drawProgress(canvas: Canvas) {
        // On API 26 and above the step count is max - min, because min exists there; older
        // versions only have max.
        val max = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (
                max - min) else max
        val progressFraction = this.progress.toFloat() / max

        // The filled track is only shown once the user has started dragging
        if (!isTracking) {
            return
        }
        val drawable = ContextCompat.getDrawable(context, R.drawable.feedback_progress_seekbar)
        // The right edge works out to padding + fraction * widthRange + halfW, which is the centre
        // of the current tick, plus 4dp, so the fill stops just past that tick.
        drawable?.bounds = android.graphics.Rect(paddingLeft,
                height - DimensionUtils.dpToPx(this, 8),
                padding + customTickMark.intrinsicWidth +
                        (progressFraction * widthRange).toInt() - halfW + DimensionUtils.dpToPx(this, 4),
                height - DimensionUtils.dpToPx(this, 2))
        drawable?.draw(canvas)
    }

    private fun drawThumb(canvas: Canvas) {
        val max = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (
                max - min) else max
        val progressFraction = this.progress.toFloat() / max
        val thumb = thumb
        // The thumb spans from 6dp left to 5dp right of the current tick's centre and reaches 11dp
        // up from the bottom.
        thumb.bounds = android.graphics.Rect(
                padding + (progressFraction * widthRange).toInt() + halfW - DimensionUtils.dpToPx(this, 6),
                height - DimensionUtils.dpToPx(this, 11),
                padding + customTickMark.intrinsicWidth +
                        (progressFraction * widthRange).toInt() - halfW + DimensionUtils.dpToPx(this, 5),
                height
        )
        thumb.draw(canvas)
    }

    private fun drawTicks(canvas: Canvas) {
        val max = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (
                max - min) else max
        // Ticks are vertically centred 5dp above the bottom edge.
        val top = height - DimensionUtils.dpToPx(this, 5) - halfH
        val bottom = height - DimensionUtils.dpToPx(this, 5) + halfH

        for (index in 0..max) {
            val progressFraction = index.toFloat() / max

            // No tick is drawn at the current step, so the thumb alone marks that position.
            if (index != progress) {
                customTickMark.apply {
                    bounds = android.graphics.Rect(padding +
                            (progressFraction * widthRange).toInt(),
                            top,
                            padding + customTickMark.intrinsicWidth +
                                    (progressFraction * widthRange).toInt(),
                            bottom)
                    draw(canvas)
                }
            }
        }
    }

    private fun drawText(
            canvas: Canvas,
            isSelected: Boolean,
            text: String,
            textYPosition: Float,
            textXPosition: Float
    ) {
        textPaint.apply {
            isAntiAlias = true
            // Only after a drag has started is the selected label drawn bold in the darker colour.
            color = if (isSelected && isTracking) selectedTextColor else textColor
            typeface = if (isSelected && isTracking) boldTypeface else regularTypeface
            textSize = paintTextSize
            textAlign = Paint.Align.CENTER
        }

        canvas.drawText(text, textXPosition, textYPosition, textPaint)
    }

    private fun drawTickLabels(canvas: Canvas) {
        for (i in 0..max) {
            val progressFraction: Float = i.toFloat() / max
            // Adding halfW puts the label x at the tick's centre, and the CENTER alignment centres
            // the text on it. The baseline sits at a quarter of the height.
            val textXPosition = padding.toFloat() + progressFraction * widthRange + halfW

            drawText(
                    canvas,
                    i == this.progress,
                    "$i",
                    height.toFloat() / 4,
                    textXPosition
            )
        }
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawProgress(canvas)
        drawTicks(canvas)
        drawThumb(canvas)
        drawTickLabels(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always fixed to 16dp
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                        DimensionUtils.dpToPx(this, 16),
                        View.MeasureSpec.EXACTLY)
        )
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Every progress change is forwarded, whether or not it came from the user.
        npsScoreListener?.onNpsScoreChanged(progress)
    }

    /**
     * The listener is notified before isTracking is set.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        npsScoreListener?.onTrackingStarted()
        isTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnSelectedNpsScoreListener(listener: NpsScoreListener) {
        this.npsScoreListener = listener
    }
}
