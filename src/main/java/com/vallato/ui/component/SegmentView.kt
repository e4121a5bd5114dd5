/*
 * Draws one vertical route segment down the horizontal centre of the view, with round markers at
 * both ends and at intermediate stops. In SOLID and HOLLOW styles onDraw clips out each cutout
 * band and paints a thin bar between the end markers. It then walks the top cap, the subpoints and
 * the bottom cap in order, laying tinted dashed bars over runs of consecutive points that share a
 * disruption severity. In DOTTED style it strokes a dotted path that stops short of each cutout
 * instead. Subpoint dots and then the end caps are painted last, over the line, through one shared
 * Paint whose colour each helper sets before drawing.
 */
package com.vallato.ui.component

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.BitmapFactory
import android.graphics.Region
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat

import com.vallato.core.model.DisruptionSeverity
import com.vallato.ui.R
import com.vallato.ui.component.SegmentStyle.DOTTED
import com.vallato.ui.component.SegmentStyle.HOLLOW
import com.vallato.ui.component.SegmentStyle.SOLID

import de.rendavia.mticket.response.Cutout
import de.rendavia.mticket.response.LineIcon
import de.rendavia.mticket.response.ResourceIcon
import de.rendavia.mticket.response.SegmentIcon
import de.rendavia.mticket.response.Subpoint
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.markerSize
import de.rendavia.mticket.response.scaleBitmap
import de.rendavia.mticket.response.severityOf
import de.rendavia.mticket.response.severityOfInfo
import de.rendavia.mticket.response.toColorRes

import kotlin.math.roundToInt

/**
 * color is the line colour used for the bar, dots and caps; the markerSize of topCap and bottomCap
 * gives the marker radius at each end, and cutouts and subpoints are read on every onDraw, with
 * null meaning none.
 */
class SegmentView(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @ColorInt val color: Int = 0,
    val style: SegmentStyle = SOLID,
    val topCap: SegmentIcon = LineIcon(),
    val bottomCap: SegmentIcon = LineIcon(),
    var cutouts: List<Cutout>? = null,
    var subpoints: List<Subpoint>? = null,
) : View(context, attrs, defStyleAttr) {

    /**
     * Half the thickness of the solid line; it is also the unit for dot size, dot spacing and
     * cutout gaps in the dotted style, and the base of the dash bitmap size.
     */
    private val halfWidth = dpToPx(0.5f)
    /**
     * Radius of a subpoint dot; hollow subpoints put an inner circle of half this radius on top.
     */
    private val dotRadius = dpToPx(1f)
    /**
     * Extra radius by which a severity-coloured outline circle sticks out beyond the dot or cap
     * drawn over it.
     */
    private val outlineWidth = dpToPx(0.5f)

    /**
     * Reused across draws and rewound at the start of each DOTTED pass instead of being allocated
     * per frame.
     */
    private val dottedPath = Path()

    /**
     * Shared by every fill helper with its default fill style; each helper sets the colour right
     * before drawing, so no call relies on a colour left by an earlier one.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Built lazily, so only views that draw the DOTTED style create it. The effect stamps a circle
     * of radius halfWidth every 4 * halfWidth along the path; with halfWidth 1 px that gives 2 px
     * dots with 2 px gaps.
     */
    private val dotPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@SegmentView.color
            pathEffect = PathDashPathEffect(
                Path().apply { addCircle(0f, 0f, halfWidth, Path.Direction.CCW) },
                4 * halfWidth,
                halfWidth,
                PathDashPathEffect.Style.TRANSLATE
            )
            style = Paint.Style.STROKE
            strokeWidth = 2 * halfWidth
        }
    }
    /**
     * Paints over the line under disruption bars and fills the centres of hollow markers.
     */
    private val backgroundColor = context.getColorCompat(R.color.background1)
    /**
     * Decoded and scaled once per view, with 2 * halfWidth + 2 (the bar width plus 2) passed to
     * scaleBitmap; REPEAT on both axes tiles the pattern over a bar of any height.
     */
    private val dashDrawable = run {
        val res = resources
        val bitmap = BitmapFactory.decodeResource(res, R.drawable.line_dashed)
        val scaledBitmap = bitmap.scaleBitmap(halfWidth * 2 + 2)
        BitmapDrawable(res, scaledBitmap).apply {
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
    }

    /**
     * Marker sizes act as cap radii, with each cap centred markerSize from its edge. Paint order
     * matters: line and bars come first, then subpoints, then caps, so markers sit on top of the
     * line.
     */
    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f

        val topMarkerSize = topCap.markerSize(context)
        val bottomMarkerSize = bottomCap.markerSize(context)

        when (style) {
            SOLID, HOLLOW -> {
                // The local copy lets the compiler smart-cast the var and keeps the save and the
                // matching restore below tied to the same value.
                val cutouts = cutouts
                if (cutouts != null) {
                    // The restore after the disruption loop undoes every clip, so only the line
                    // and the bars are clipped, not subpoints or caps.
                    canvas.save()
                    cutouts.forEach { cutout ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Removes the full-width band from cutout.top to cutout.bottom from
                            // the drawable area; the bands of several cutouts add up.
                            canvas.clipOutRect(0, cutout.top, width, cutout.bottom)
                        } else {
                            // Before API 26 the same subtraction is done with a DIFFERENCE clip.
                            @Suppress("DEPRECATION")
                            canvas.clipRect(
                                0f, cutout.top.toFloat(), width.toFloat(), cutout.bottom.toFloat(),
                                Region.Op.DIFFERENCE
                            )
                        }
                    }
                }

                // The bar is 2 * halfWidth wide, centred on centerX, and runs from the top cap
                // centre to the bottom cap centre.
                val left = centerX - halfWidth
                val right = centerX + halfWidth
                paint.color = color
                canvas.drawRect(left, topMarkerSize, right, height - bottomMarkerSize, paint)

                // setup all h/v points involved in this segment
                val segmentPoints = (listOf<Any>(topCap) + (subpoints
                    ?: emptyList()) + bottomCap)

                // START - handling area that is in between points, treat subpoints as area bread crumbs
                // this section is taking care of painting area (mainly line) for disruption on some sequence of points

                // helper for determining disruption sequence
                var disruptionStart = 0f

                // Number of consecutive points in the open run; a bar needs at least two, so a
                // single disrupted point gets none.
                var disruptionCounter = 0

                // Severity of the open run, or null when no run is open.
                var disruptionSeverityColor: DisruptionSeverity? = null

                // position of the last point that continued the current disruption sequence
                var beforePixelPosition = 0f

                // Opens a run at a point with a severity; that point's position becomes the bar's
                // top.
                fun beginRun(pos: Float, severity: DisruptionSeverity) {
                    disruptionStart = pos
                    disruptionCounter = 1
                    disruptionSeverityColor = severity
                }

                // Closes the run without drawing; disruptionStart and beforePixelPosition keep old
                // values but are rewritten before their next use.
                fun resetRun() {
                    disruptionCounter = 0
                    disruptionSeverityColor = null
                }

                // Example with caps at 10 and 190 px: top cap A, a subpoint at 80 with A, bottom
                // cap without severity. Index 0 opens a run at 10; index 1 matches, so the count
                // becomes 2 and beforePixelPosition 80; index 2 breaks it, so a bar from 10 to 80
                // is drawn and the run is reset.
                segmentPoints.forEachIndexed { index, point ->
                    // get point disruption severity
                    val pointDisruptionSeverity = point.let {
                        // The list only ever holds the two caps and Subpoint entries; the throwing
                        // branch covers its Any element type.
                        when (it) {
                            is SegmentIcon -> it.severityOf()
                            is Subpoint -> it.severityOfInfo()
                            else -> throw IllegalArgumentException("List does not support other items")
                        }

                    }
                    // get point pixel position in segment
                    val pointPixelPosition = point.let {
                        when (it) {
                            is SegmentIcon -> {
                                // Index 0 is the top cap, measured from the top edge; any other
                                // SegmentIcon is the bottom cap, measured up from height.
                                val pixelPosition = it.markerSize(context)
                                if (index == 0) {
                                    pixelPosition
                                } else {
                                    height - pixelPosition
                                }
                            }
                            is Subpoint -> {
                                it.position
                            }
                            else -> throw IllegalArgumentException("List does not support other items")
                        }
                    }

                    // True only when this point and the open run carry the same non-null severity.
                    val isSeverityMatching =
                        pointDisruptionSeverity != null && disruptionSeverityColor != null && pointDisruptionSeverity == disruptionSeverityColor

                    // A run still open at the bottom cap ends at the cap itself, not at the
                    // previous point.
                    if (index == segmentPoints.lastIndex && isSeverityMatching) {
                        disruptionSeverityColor?.also { severity ->
                            drawDisruptionBar(
                                canvas = canvas,
                                right = right,
                                left = left,
                                top = disruptionStart,
                                bottom = pointPixelPosition,
                                dpColor = severity.toColorRes()
                            )
                        }
                    } else if (disruptionCounter > 1 && !isSeverityMatching) {
                        // A run of two or more points just broke: it is drawn down to the last
                        // matching point, then this point opens a new run if it has a severity.
                        disruptionSeverityColor?.also { severity ->
                            drawDisruptionBar(
                                canvas = canvas,
                                right = right,
                                left = left,
                                top = disruptionStart,
                                bottom = beforePixelPosition,
                                dpColor = severity.toColorRes()
                            )
                        }
                        pointDisruptionSeverity?.also { severity ->
                            beginRun(pointPixelPosition, severity)
                        } ?: resetRun()
                    } else if (!isSeverityMatching && pointDisruptionSeverity != null) {
                        // Handles the first disrupted point, or a one-point run replaced by
                        // another severity; no bar is drawn for the single point.
                        beginRun(pointPixelPosition, pointDisruptionSeverity)
                    } else if (isSeverityMatching) {
                        // A matching point that is not last only extends the run; the bar is drawn
                        // once the run ends.
                        disruptionCounter += 1
                        beforePixelPosition = pointPixelPosition
                    } else {
                        resetRun()
                    }
                }

                // Uses the same local value as the save, so save and restore stay paired.
                if (cutouts != null) {
                    canvas.restore()
                }
            }

            DOTTED -> {
                dottedPath.rewind()

                // The dotted line runs between the outer edges of the cap circles, one marker
                // diameter in from each end.
                val topY = topMarkerSize * 2
                val bottomY = height - bottomMarkerSize * 2
                // Sorted by top so that index + 1 is always the next cutout down the line.
                val cutouts = cutouts?.sortedWith(CutoutComparator())

                if (cutouts.isNullOrEmpty()) {
                    dottedPath.moveTo(
                        centerX, topY
                    )
                    dottedPath.lineTo(centerX, bottomY)
                } else {
                    // The first piece stops 3 * halfWidth above the first cutout and is skipped
                    // when that top is negative.
                    val top = cutoutTopOrNull(cutouts.first())
                    if (top != null) {
                        dottedPath.moveTo(centerX, topY)
                        dottedPath.lineTo(centerX, top - halfWidth * 3)
                    }

                    // Example with halfWidth 1, topY 20, bottomY 180 and cutouts 50..70 and
                    // 100..120: the pieces are 20→47, 100→73 and 180→123. Each later piece goes
                    // upward from the next cutout's top, or from bottomY, to 3 px below the
                    // cutout.
                    cutouts.forEachIndexed { index, cutout ->
                        val cutoutBottom = cutoutBottomOrNull(cutout)
                        // A cutout whose bottom is 0 or less adds no piece below it.
                        if (cutoutBottom != null) {
                            // The next cutout's top is used without a gap, and a negative next top
                            // falls back to bottomY.
                            val cutoutTop = cutouts.getOrNull(index + 1)?.let {
                                cutoutTopOrNull(it)
                            } ?: bottomY
                            dottedPath.moveTo(centerX, cutoutTop)
                            dottedPath.lineTo(centerX, cutoutBottom + halfWidth * 3)
                        }
                    }
                }
                canvas.drawPath(dottedPath, dotPaint)
            }
        }

        // Subpoints are drawn for every style after any cutout clip is restored, so cutouts do not
        // hide them.
        subpoints?.forEach { subpoint ->
            val y = subpoint.position
            when (style) {
                HOLLOW -> {
                    // HOLLOW draws a full dot in the severity colour, or in the line colour
                    // without severity, and puts a half-radius centre on it in the line colour or
                    // the background colour.
                    subpoint.severityOfInfo()?.let { disruptionSeverity ->
                        drawSubpointDot(
                            canvas = canvas,
                            x = centerX,
                            y = y,
                            color = getColorRes(disruptionSeverity.toColorRes())
                        )
                        drawSubpointHollow(
                            canvas = canvas,
                            x = centerX,
                            y = y,
                            color = color
                        )
                    } ?: run {
                        drawSubpointDot(
                            canvas = canvas,
                            x = centerX,
                            y = y,
                            color = color
                        )
                        drawSubpointHollow(
                            canvas = canvas,
                            x = centerX,
                            y = y,
                            color = backgroundColor
                        )
                    }
                }

                else -> {
                    // The outline goes first and the line-coloured dot over it, leaving a severity
                    // ring outlineWidth thick.
                    subpoint.severityOfInfo()?.let { disruptionSeverity ->
                        drawSubpointOutline(
                            canvas = canvas,
                            x = centerX,
                            y = y,
                            color = getColorRes(disruptionSeverity.toColorRes())
                        )
                    }
                    drawSubpointDot(
                        canvas = canvas,
                        x = centerX,
                        y = y,
                        color = color
                    )
                }
            }
        }

        // Caps are skipped when the marker size is 0 or the view has no width yet.
        if (topMarkerSize > 0 && centerX > 0) {
            drawCap(
                canvas = canvas,
                cap = topCap,
                x = centerX,
                y = topMarkerSize,
                radius = topMarkerSize,
            )
        }
        if (bottomMarkerSize > 0 && centerX > 0) {
            drawCap(
                canvas = canvas,
                cap = bottomCap,
                x = centerX,
                y = height - bottomMarkerSize,
                radius = bottomMarkerSize,
            )
        }
    }

    /**
     * Paints an end marker with the same colour scheme as the subpoints, using the cap radius,
     * then draws the icon of a ResourceIcon centred on it.
     */
    private fun drawCap(
        canvas: Canvas,
        cap: SegmentIcon,
        x: Float,
        y: Float,
        radius: Float,
    ) {
        if (style == HOLLOW) {
            cap.severityOf()?.let { disruptionSeverity ->
                drawFilledDot(
                    canvas, x, y, radius, getColorRes(disruptionSeverity.toColorRes())
                )
                drawHollowDot(
                    canvas, x, y, radius, color
                )
            } ?: run {
                drawFilledDot(canvas, x, y, radius, color)
                drawHollowDot(
                    canvas, x, y, radius, backgroundColor
                )
            }
        } else {
            cap.severityOf()?.let { disruptionSeverity ->
                drawOutlineDot(
                    canvas, x, y, radius, getColorRes(disruptionSeverity.toColorRes())
                )
            }
            // A ResourceIcon gets no filled line-coloured dot here; its icon is drawn instead,
            // over any severity outline.
            if (cap as? ResourceIcon == null) {
                drawFilledDot(canvas, x, y, radius, color)
            }
        }

        (cap as? ResourceIcon)?.also {
            val icon = it.icon

            // When size is set it is used for both width and height, otherwise the drawable's
            // intrinsic size; with x at 100 and size 24 the bounds run from 88 to 112.
            val width = it.size ?: icon.intrinsicWidth
            val height = it.size ?: icon.intrinsicHeight

            val left = x.toInt() - width / 2
            val top = y.toInt() - height / 2
            val right = x.toInt() + width / 2
            val bottom = y.toInt() + height / 2

            icon.setBounds(left, top, right, bottom)
            icon.draw(canvas)
        }
    }

    /**
     * Replaces the line between top and bottom with a dashed bar: the rectangle is first erased to
     * the background colour, then the tinted tiled bitmap is drawn over the same bounds.
     */
    private fun drawDisruptionBar(
        canvas: Canvas,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
        @ColorRes dpColor: Int
    ) {
        paint.color = backgroundColor
        canvas.drawRect(left, top, right, bottom, paint)

        // mutate gives this drawable its own state, so the tint set here does not spread to other
        // drawables built from the same resource.
        val dashDrawable = dashDrawable.mutate()

        DrawableCompat.wrap(dashDrawable).apply {
            DrawableCompat.setTint(this, this@SegmentView.getColorRes(dpColor))
            // Horizontal edges are rounded, vertical ones truncated toward zero.
            setBounds(
                left.roundToInt(),
                top.toInt(),
                right.roundToInt(),
                bottom.toInt()
            )
            draw(canvas)
        }
    }

    /**
     * Drawn under a dot or cap of the same radius, so only a ring outlineWidth wide stays visible.
     */
    private fun drawOutlineDot(
        canvas: Canvas,
        x: Float,
        y: Float,
        radius: Float,
        color: Int
    ) {
        paint.color = color

        canvas.drawCircle(x, y, radius + outlineWidth, paint)
    }

    /**
     * A half-radius circle drawn over a filled dot, which gives the hollow look.
     */
    private fun drawHollowDot(
        canvas: Canvas,
        x: Float,
        y: Float,
        radius: Float,
        color: Int
    ) {
        paint.color = color
        canvas.drawCircle(x, y, radius / 2, paint)
    }

    private fun drawFilledDot(
        canvas: Canvas,
        x: Float,
        y: Float,
        radius: Float,
        color: Int
    ) {
        paint.color = color
        canvas.drawCircle(x, y, radius, paint)
    }

    private fun drawSubpointOutline(
        canvas: Canvas,
        x: Float,
        y: Float,
        color: Int
    ) {
        paint.color = color
        canvas.drawCircle(x, y, dotRadius + outlineWidth, paint)
    }

    private fun drawSubpointHollow(
        canvas: Canvas,
        x: Float,
        y: Float,
        color: Int
    ) {
        paint.color = color
        canvas.drawCircle(x, y, dotRadius / 2, paint)
    }

    private fun drawSubpointDot(
        canvas: Canvas,
        x: Float,
        y: Float,
        color: Int
    ) {
        paint.color = color
        canvas.drawCircle(x, y, dotRadius, paint)
    }

    /**
     * Returns the bottom only when it is positive, so a cutout ending at 0 or above the view adds
     * no dotted piece.
     */
    private fun cutoutBottomOrNull(cutout: Cutout): Float? {
        return cutout.bottom.takeIf { it > 0 }?.toFloat()
    }

    /**
     * Returns the top when it is 0 or more; null makes the caller skip the first piece or fall
     * back to bottomY.
     */
    private fun cutoutTopOrNull(cutout: Cutout): Float? {
        return cutout.top.takeIf { it >= 0 }?.toFloat()
    }

}
