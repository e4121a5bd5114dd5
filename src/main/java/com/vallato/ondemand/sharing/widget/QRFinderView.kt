/*
 * Draws a QR-scanner overlay. The whole view is filled with a background color, a rounded window
 * is cleared out of that fill, and short L-shaped marks are stroked at the window's four corners.
 * updateFramingRect computes the window rectangle on each size change and on startScanning, and
 * onDraw draws nothing until that rectangle exists. getFramingRect hands the same rectangle to the
 * scanner through ScannerOverlay. The style setters from that interface are empty, so colors,
 * stroke width, corner radius and mark length stay as init sets them.
 */
package com.vallato.ondemand.sharing.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.vallato.ondemand.sharing.R
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.ScannerOverlay
import de.rendavia.mticket.response.getColor
import de.rendavia.mticket.response.DisplayUtils

class QRFinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), ScannerOverlay {
    private var framingRect: Rect? = null
    private val cornerRadius: Float = DimensionUtils.viewDpToPx(this, 6.0f)
    private val backgroundPaint = Paint()
    private val maskPaint = Paint()
    private val borderPaint = Paint()
    /**
     * Arm length of each corner mark, which init converts from 10dp to pixels.
     */
    private val cornerLength: Int

    override fun setLaserEnabled(enabled: Boolean) {}

    override fun setBorderColor(color: Int) {}

    override fun setMaskColor(color: Int) {}

    override fun setBorderStrokeWidth(width: Int) {}

    override fun setBorderLineLength(length: Int) {}

    override fun setLaserColor(color: Int) {}

    override fun setBorderAlpha(alpha: Float) {}

    override fun setBorderCornerRadius(radius: Int) {}

    override fun setViewFinderOffset(offset: Int) {}

    override fun setBorderCornerRounded(rounded: Boolean) {}

    override fun setSquareViewFinder(square: Boolean) {}

    init {
        this.backgroundPaint.color = getColor(context, R.color.vehicle_sharing_qr_scanner_background)
        this.maskPaint.style = Paint.Style.FILL_AND_STROKE
        // CLEAR makes the mask rectangle erase the background fill to transparency instead of
        // painting over it. The corner effect rounds that hole with the same 6dp radius as the
        // border.
        this.maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        this.maskPaint.pathEffect = CornerPathEffect(this.cornerRadius)
        this.borderPaint.color = getColor(context, R.color.light1)
        this.borderPaint.style = Paint.Style.STROKE
        this.borderPaint.strokeWidth = DimensionUtils.dpToPx(context, 1.0f)
        this.borderPaint.strokeJoin = Paint.Join.ROUND
        this.borderPaint.strokeCap = Paint.Cap.ROUND
        this.borderPaint.pathEffect = CornerPathEffect(this.cornerRadius)
        this.borderPaint.isAntiAlias = true
        this.cornerLength = DimensionUtils.dpToPxInt(context, 10)
    }

    /**
     * Each corner is one open path: it starts cornerLength along the vertical edge, goes to the
     * corner point, then runs cornerLength along the horizontal edge. For a frame at left 252 and
     * top 100 with 30 px arms, the top-left mark runs from (252,130) to (252,100) to (282,100).
     */
    private fun drawCorners(canvas: Canvas, framingRect: Rect) {
        val path = Path()
        path.moveTo(framingRect.left.toFloat(), (framingRect.top + this.cornerLength).toFloat())
        path.lineTo(framingRect.left.toFloat(), framingRect.top.toFloat())
        path.lineTo((framingRect.left + this.cornerLength).toFloat(), framingRect.top.toFloat())
        canvas.drawPath(path, this.borderPaint)
        path.moveTo(framingRect.right.toFloat(), (framingRect.top + this.cornerLength).toFloat())
        path.lineTo(framingRect.right.toFloat(), framingRect.top.toFloat())
        path.lineTo((framingRect.right - this.cornerLength).toFloat(), framingRect.top.toFloat())
        canvas.drawPath(path, this.borderPaint)
        path.moveTo(framingRect.right.toFloat(), (framingRect.bottom - this.cornerLength).toFloat())
        path.lineTo(framingRect.right.toFloat(), framingRect.bottom.toFloat())
        path.lineTo((framingRect.right - this.cornerLength).toFloat(), framingRect.bottom.toFloat())
        canvas.drawPath(path, this.borderPaint)
        path.moveTo(framingRect.left.toFloat(), (framingRect.bottom - this.cornerLength).toFloat())
        path.lineTo(framingRect.left.toFloat(), framingRect.bottom.toFloat())
        path.lineTo((framingRect.left + this.cornerLength).toFloat(), framingRect.bottom.toFloat())
        canvas.drawPath(path, this.borderPaint)
    }

    private fun drawMask(canvas: Canvas, frame: Rect) {
        // The fill has to come first; clearing the frame afterwards is what leaves the window
        // see-through.
        canvas.drawRect(Rect(this.left, this.top, this.right, this.bottom), this.backgroundPaint)
        canvas.drawRect(RectF(frame), this.maskPaint)
    }

    override fun startScanning() {
        // The rectangle is recomputed before invalidate so that the next onDraw uses the current
        // size.
        this.updateFramingRect()
        this.invalidate()
    }

    // Frame edge is a share of the view's height or width, shrunk when it does not fit, and placed below the navigation bar.
    @Synchronized
    fun updateFramingRect() {
        val viewResolution = Point(this.width, this.height)
        // When getOrientation returns 1 the width sets the size, otherwise the height does. For a
        // 1080x1920 view with orientation 1, 0.5333 × 1080 truncates to 575, which fits both
        // sides, so the frame is 575 px square.
        val frameSize = (0.5333f * (if (DisplayUtils.getOrientation(this.context) != 1) this.height else this.width).toFloat()).toInt()
        // Each side is clamped on its own to the view dimension minus 50 px, so the frame stops
        // being square once only one side overflows. For example, an 800x1920 view with the other
        // orientation gets 1023 from the height; the width drops to 750 while the height stays
        // 1023.
        var width = if (frameSize > this.width) this.width - 50 else frameSize
        var height = if (frameSize > this.height) this.height - 50 else frameSize
        // The frame is centred horizontally, e.g. (1080 - 575) / 2 = 252 with integer division.
        // Vertically it is not centred but sits 4dp below the navigation minimum height.
        val leftOffset = (viewResolution.x - width) / 2
        val topOffset = context.resources.getDimensionPixelOffset(R.dimen.navigation_min_height) + DimensionUtils.viewDpToPxInt(this, 4)
        // From here on, width and height hold the right and bottom edges, e.g. 252 + 575 = 827.
        width = leftOffset + width
        height = topOffset + height
        this.framingRect = Rect(leftOffset, topOffset, width, height)
    }

    override fun getFramingRect(): Rect? {
        return this.framingRect
    }

    public override fun onDraw(canvas: Canvas) {
        val frame = this.framingRect
        // Before the first size change or startScanning there is no rectangle, so the view stays
        // blank.
        if (frame != null) {
            this.drawMask(canvas, frame)
            this.drawCorners(canvas, frame)
        }
    }

    /**
     * The frame follows the new size, but this method itself does not invalidate.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        this.updateFramingRect()
    }
}
