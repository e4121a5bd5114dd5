package com.vallato.ondemand.camera.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.vallato.ondemand.camera.R
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.dpF
import de.rendavia.mticket.response.getColor

/**
 * Draws a dimmed overlay with a clear rounded window (the framing rect), a centred target image
 * and four corner brackets, and crops camera frames to that window.
 */
internal class CameraMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val radius = dpF(6f)
    private val horizontalPadding = dp(6)
    private val verticalPadding = dp(2)

    // Padding around the target image within the framing rectangle
    private val targetPadding = dp(2)
    /**
     * Length of each corner bracket arm along both edges.
     */
    private val cornersPadding = dp(16)

    private val maskPaint = Paint().apply {
        color = getColor(context, R.color.camera_mask_background)
    }

    private var targetBitmap: Bitmap? = null

    private val strokePaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        // CLEAR erases the mask pixels under the framing rect, punching a see-through window to
        // the camera preview.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Rounds the cleared window's corners with the same radius as the corner brackets so they
        // line up.
        pathEffect = CornerPathEffect(radius)
    }

    private val cornersPaint = Paint().apply {
        color = getColor(context, colorRes = R.color.light1)
        style = Paint.Style.STROKE
        strokeWidth = context.dpF(1f)
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        pathEffect = CornerPathEffect(radius)
        isAntiAlias = true
    }

    /**
     * Built with the target image on the first size change and rebuilt on every later one; before
     * layout the view has no size to fit them to, so it draws nothing of them.
     */
    private var framingRect = Rect()

    /**
     * Requires the view to be laid out, so that onSizeChanged has set framingRect; createBitmap
     * throws if the scaled rect falls outside originalBitmap.
     */
    fun cropFramingRect(sourcePreviewSize: Int, originalBitmap: Bitmap): Bitmap {
        val sourcePreviewHeight = originalBitmap.height

        // Framing rectangle height and width
        val targetWidth = framingRect.width()
        val targetHeight = framingRect.height()

        // Framing rectangle left x and top y coordinates relative to the parent
        val startX = (left + framingRect.left)
        val startY = (top + framingRect.top)

        // Maps view pixels to source pixels; e.g. a 1080-high bitmap previewed at 540 px gives
        // scale 2, so a 300 px wide frame crops 600 px.
        val scale = sourcePreviewHeight.toFloat() / sourcePreviewSize.toFloat()

        return Bitmap.createBitmap(
            /* source = */ originalBitmap,
            /* x = */ (startX * scale).toInt(),
            /* y = */ (startY * scale).toInt(),
            /* width = */ (targetWidth * scale).toInt(),
            /* height = */ (targetHeight * scale).toInt()
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        // Recomputes the framing rect and rescales the target image for the new size; the old-size
        // arguments are not needed.
        loadTargetBitmap()
    }

    private fun drawCorners(canvas: Canvas, frameRect: Rect) {
        // One path is reused, so each drawPath also redraws the earlier corners; the result is the
        // same four L-shaped strokes.
        val path = Path()
        // draw top-left corner
        path.moveTo(
            /* x = */ frameRect.left.toFloat(),
            /* y = */ (frameRect.top + cornersPadding).toFloat()
        )
        path.lineTo(
            /* x = */ frameRect.left.toFloat(),
            /* y = */ frameRect.top.toFloat()
        )
        path.lineTo(
            /* x = */ (frameRect.left + cornersPadding).toFloat(),
            /* y = */ frameRect.top.toFloat()
        )
        canvas.drawPath(path, cornersPaint)

        // draw top-right corner
        path.moveTo(
            /* x = */ frameRect.right.toFloat(),
            /* y = */ (frameRect.top + cornersPadding).toFloat()
        )
        path.lineTo(
            /* x = */ frameRect.right.toFloat(),
            /* y = */ frameRect.top.toFloat()
        )
        path.lineTo(
            /* x = */ (frameRect.right - cornersPadding).toFloat(),
            /* y = */ frameRect.top.toFloat()
        )
        canvas.drawPath(path, cornersPaint)

        // draw bottom-right corner
        path.moveTo(
            /* x = */ frameRect.right.toFloat(),
            /* y = */ (frameRect.bottom - cornersPadding).toFloat()
        )
        path.lineTo(
            /* x = */ frameRect.right.toFloat(),
            /* y = */ frameRect.bottom.toFloat()
        )
        path.lineTo(
            /* x = */ (frameRect.right - cornersPadding).toFloat(),
            /* y = */ frameRect.bottom.toFloat()
        )
        canvas.drawPath(path, cornersPaint)

        // draw bottom-left corner
        path.moveTo(
            frameRect.left.toFloat(),
            (frameRect.bottom - cornersPadding).toFloat()
        )
        path.lineTo(
            frameRect.left.toFloat(),
            frameRect.bottom.toFloat()
        )
        path.lineTo(
            (frameRect.left + cornersPadding).toFloat(),
            frameRect.bottom.toFloat()
        )
        canvas.drawPath(path, cornersPaint)
    }

    /**
     * The full-view mask must be drawn before the clearing rect, or the window would be covered
     * again.
     */
    private fun drawMask(canvas: Canvas, intrest: Rect) {
        // Uses right and bottom as size, which equals width and height only while the view sits at
        // the parent's origin.
        val rect = Rect(/* left = */ 0, /* top = */ 0, /* right = */ right, /* bottom = */ bottom)
        canvas.drawRect(/* rect = */ rect, /* paint = */ maskPaint)
        val interestedRect = RectF(intrest)
        canvas.drawRect(interestedRect, strokePaint)

        targetBitmap?.let { image ->
            canvas.drawBitmap(
                image,
                /* left = */ (this.width / 2f - image.width / 2f),
                /* top = */ (this.height / 2f - image.height / 2),
                /* paint = */ null
            )
        }
    }

    @Synchronized
    private fun loadTargetBitmap() {
        framingRect = Rect(
            /* left = */ horizontalPadding,
            /* top = */ verticalPadding,
            /* right = */ width - horizontalPadding,
            /* bottom = */ height - verticalPadding
        )
        val resId = R.drawable.camera_camera_target_kickscooter
        // Decoded again on every size change so scaling always starts from the full-resolution
        // resource.
        var bitmap = BitmapFactory.decodeResource(resources, resId)

        // Space left for the image inside the framing rect, e.g. a 300x200 rect with 2 px target
        // padding leaves 296x196.
        val height = framingRect.height() - targetPadding * 2
        val width = framingRect.width() - targetPadding * 2
        val bitmapAspect = bitmap.width.toFloat() / bitmap.height
        // Based on the aspect ratio, resize bitmap image
        if (bitmap.height > height) {
            // For wide images (aspect > 1) width is height * aspect, e.g. 200 * 2 = 400.
            val safeWidth = height * bitmapAspect
            bitmap = scaleBitmap(
                bitmap = bitmap,
                newWidth = safeWidth.toInt(),
                newHeight = height
            )
        } else if (bitmap.width > width) {
            val safeHeight = width / bitmapAspect
            bitmap = scaleBitmap(
                bitmap = bitmap,
                newWidth = width,
                newHeight = safeHeight.toInt()
            )
        }
        targetBitmap = bitmap
    }

    private fun scaleBitmap(
        bitmap: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap = Bitmap.createScaledBitmap(
        /* src = */ bitmap,
        /* dstWidth = */ newWidth,
        /* dstHeight = */ newHeight,
        /* filter = */ false
    )

    /**
     * Mask first, then corners, so the brackets stay visible on top of the dimmed area.
     */
    override fun onDraw(canvas: Canvas) {
        val interestedRect = framingRect
        drawMask(canvas = canvas, intrest = interestedRect)
        drawCorners(canvas = canvas, frameRect = interestedRect)
    }
}
