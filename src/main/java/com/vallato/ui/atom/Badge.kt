/*
 * Badge is a ViewGroup that lays out up to three children in one row (a leading icon, a text icon
 * and a one-line text) over a rounded fill, and can add colored strips at the trailing edge or
 * top, a separator line after the leading icon, and small drawables at two corners. Size settings
 * from the constructor or XML go through applySize in init before the children are created. bind
 * takes a BadgeViewModel, picks fill and stroke colors, shows or hides children and loads icons
 * through a caller-supplied loader. onMeasure and onLayout use the same insets, separator width
 * and strip width; onDraw paints the strips and fill below the children, and dispatchDraw paints
 * the corner drawables and separator above them.
 */
package com.vallato.ui.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.vallato.ui.R

import de.rendavia.mticket.response.ContrastChecker
import de.rendavia.mticket.response.cornerRadius
import de.rendavia.mticket.response.dpFloat
import de.rendavia.mticket.response.dpInt
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.getDrawableRes
import de.rendavia.mticket.response.hasIcon
import de.rendavia.mticket.response.hasText
import de.rendavia.mticket.response.hasTextIcon
import de.rendavia.mticket.response.horizontalMargin
import de.rendavia.mticket.response.isGone
import de.rendavia.mticket.response.isRounded
import de.rendavia.mticket.response.isVisible
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible

import kotlin.math.max

/**
 * The iconSize and textStyleRes arguments are replaced in init by applySize, so the badge size
 * decides them; with attrs, the Icon_icon_size attribute can then override iconSize.
 */
class Badge(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    private var size: BadgeSize = BadgeSize.MEDIUM,
    private var iconSize: IconSize = IconSize.SMALL,
    @StyleRes private var textStyleRes: Int = R.style.Text_Badge,
    private val textSubscripted: Boolean = false,
    private val orientation: Orientation = Orientation.HORIZONTAL,
    private val reduceMargins: Boolean = false
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Shared by onDraw and dispatchDraw; onDraw resets the style to FILL first because its inverse
     * branch leaves it as STROKE.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    @ColorInt
    private val darkColor: Int = getColorRes(R.color.dark1)
    @ColorInt
    private val lightColor: Int = getColorRes(R.color.light1)
    /**
     * Set from the constructor size in init, then recomputed on each bind, either from the current
     * size or as a very large radius for rounded models.
     */
    private var cornerRadius: Float
    @ColorInt
    private var fillColor: Int = darkColor
    @ColorInt
    private var strokeColor: Int = lightColor
    /**
     * Set by bind; it switches the fill to the accent or light color, adds a stroked border in
     * onDraw and insets the fill by half the border width.
     */
    private var inverse: Boolean = false
    /**
     * Holds at most two colors because bind takes only the first two; each one adds
     * colorStackItemSize to the width or height, depending on orientation.
     */
    private var colorStack: List<Int> = emptyList()
    /**
     * Used as a negative inset, so it grows the clip rect of each strip outward on every side.
     */
    private val insetDistance = dpFloat(0.25f)
    private val colorStackItemSize: Int = dpInt(1)
    private var borderWidth: Float = 0f
    private var leftMargin: Int = 0
    private var rightMargin: Int = 0
    /**
     * These flags are set only from AutoMargin XML attributes, so a badge created in code reports
     * zero margins.
     */
    private var leftMarginEnabled: Boolean = false
    private var rightMarginEnabled: Boolean = false

    /**
     * Used by init as both the minimum width and the minimum height.
     */
    internal var smallestDimensionSize = 0

    /**
     * For example, two colors in VERTICAL orientation give 2 * colorStackItemSize, and HORIZONTAL
     * gives 0; colorStackWidth is the mirror case.
     */
    internal val colorStackHeight get() =
        if (orientation == Orientation.VERTICAL) colorStack.size * colorStackItemSize else 0
    internal val colorStackWidth get() =
        if (orientation == Orientation.HORIZONTAL) colorStack.size * colorStackItemSize else 0
    /**
     * reduceMargins removes only the left inset; the right inset always stays.
     */
    internal val leftInset get() =
        if (reduceMargins) 0 else iconSeparatorPadding
    internal val rightInset get() =
        iconSeparatorPadding
    /**
     * Vertical padding applies only when an icon or text icon is visible, so a text-only badge
     * gets 0 at top and bottom.
     */
    internal val topInset get() =
        if (containsIcon) verticalContentPadding else 0
    internal val bottomInset get() =
        if (containsIcon) verticalContentPadding else 0

    private val containsIcon get() = icon.isVisible || textIcon.isVisible

    internal var icon: Icon
    internal var textIcon: Icon
    internal var textView: TextView
    private var superscriptIcon: Drawable? = null
    private var subscriptIcon: Drawable? = null
    private val clipPath = Path()
    private val contentRect = RectF()
    private val layoutRect = Rect()
    private val gravityRect = Rect()

    /**
     * The float is truncated by toInt, so fractional results are rounded down.
     */
    private val verticalContentPadding: Int get() = (when (size) {
        BadgeSize.SMALL -> dpFloat(0.5f)
        BadgeSize.MEDIUM, BadgeSize.LARGE -> dpFloat(0.75f)
    }).toInt()

    private val iconSeparatorPadding = dpInt(1)
    /**
     * coerceAtLeast(1) keeps the line at least one pixel wide when truncation would give 0.
     */
    private val separatorLineWidth = dpFloat(0.25f).toInt().coerceAtLeast(1)

    /**
     * A separator is drawn only between a visible leading icon and some following content, and
     * never when the text is subscripted.
     */
    private val iconSeparatorEnabled get() =
        icon.isVisible && (textView.isVisible || textIcon.isVisible) && !textSubscripted

    /**
     * Sets every size-dependent field except cornerRadius. It has to run before the children are
     * built in init, because they read iconSize and textStyleRes once when they are created.
     */
    private fun applySize(size: BadgeSize) {
        this.size = size
        when (size) {
            BadgeSize.SMALL -> {
                borderWidth = dpFloat(0.25f)

                smallestDimensionSize = dpInt(4)
                textStyleRes = R.style.Text_Badge_Small

                leftMargin = dpInt(1)
                rightMargin = dpInt(1)

                iconSize = IconSize.SMALL
            }
            BadgeSize.MEDIUM -> {
                borderWidth = dpFloat(0.25f)

                smallestDimensionSize = dpInt(6)
                textStyleRes = if (textSubscripted) R.style.Text_Badge_Small else R.style.Text_Badge

                leftMargin = dpInt(2)
                rightMargin = dpInt(2)

                iconSize = IconSize.MEDIUM
            }
            BadgeSize.LARGE -> {
                borderWidth = dpFloat(0.5f)

                smallestDimensionSize = dpInt(8)
                textStyleRes = if (textSubscripted) R.style.Appearance_Subtitle else R.style.Appearance_Title

                leftMargin = dpInt(3)
                rightMargin = dpInt(3)

                iconSize = IconSize.LARGE
            }
        }
    }

    /**
     * Order matters here: the size is resolved first, then the minimum dimensions, then the
     * children that depend on it.
     */
    init {
        cornerRadius = cornerRadius(size)

        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.Badge, defStyleAttr, 0)
                .run {
                    try {
                        // getOrNull falls back to the constructor size when the attribute holds an
                        // ordinal outside BadgeSize.
                        val sizePosition = getInt(R.styleable.Badge_badge_size, size.ordinal)
                        applySize(BadgeSize.values().getOrNull(sizePosition) ?: size)
                    } finally {
                        // The typed array is recycled in finally, so it is released even when
                        // reading throws.
                        recycle()
                    }
                }
            context.theme.obtainStyledAttributes(attrs, R.styleable.Icon, defStyleAttr, 0)
                .run {
                    try {
                        // This is read after applySize, so an explicit XML icon size overrides the
                        // size-derived one.
                        val iconSizePosition = getInt(R.styleable.Icon_icon_size, this@Badge.iconSize.ordinal)
                        this@Badge.iconSize = IconSize.values().getOrNull(iconSizePosition) ?: this@Badge.iconSize
                    } finally {
                        recycle()
                    }
                }
            context.theme.obtainStyledAttributes(attrs, R.styleable.AutoMargin, defStyleAttr, 0)
                .run {
                    try {
                        leftMarginEnabled = getBoolean(R.styleable.AutoMargin_margin_left, leftMarginEnabled)
                        rightMarginEnabled = getBoolean(R.styleable.AutoMargin_margin_right, rightMarginEnabled)
                    } finally {
                        recycle()
                    }
                }
        } else {
            applySize(size)
        }
        minimumWidth = smallestDimensionSize
        minimumHeight = smallestDimensionSize
        // Children are added as icon, textIcon, textView; both icons start gone, so measure and
        // layout skip them until bind loads an image.
        icon = Icon(context, iconSize = this.iconSize).apply { setGone() }.also(::addView)
        textIcon = Icon(context, iconSize = this.iconSize).apply { setGone() }.also(::addView)
        textView = AppCompatTextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // The text appearance is skipped in the layout editor preview.
            if (!isInEditMode) {
                TextViewCompat.setTextAppearance(this, this@Badge.textStyleRes)
            }
            includeFontPadding = false
        }.also(::addView)
    }

    /**
     * Two-argument form for XML inflation, in which textSubscripted, orientation and reduceMargins
     * keep their defaults.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0,
        BadgeSize.MEDIUM,
        IconSize.SMALL,
        R.style.Text_Badge
    )

    /** For Java callers that give the size alone, the other arguments as their defaults. */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int,
        size: BadgeSize
    ) : this(
        context,
        attrs,
        defStyleAttr,
        size,
        IconSize.SMALL,
        R.style.Text_Badge
    )

    /**
     * Recomputes colors, child visibility, corner radius, strip colors and corner drawables from
     * the model. Views are not requested to redraw here; only a changed preferred width re-applies
     * layout params. loadImage is required whenever the model has an icon or text icon.
     */
    fun bind(
        model: BadgeViewModel,
        loadImage: ((String, Int, ImageView) -> Unit)? = null
    ) {
        inverse = model.type == BadgeType.INVERSE || model.type == BadgeType.ROUNDED_INVERSE
        val accentColor = model.accentColor
        // Example: an INVERSE model with no accent color gets a light fill and uses model.color as
        // its stroke; a normal model fills with model.color.
        fillColor = if (inverse) accentColor ?: lightColor else model.color
        strokeColor = when {
            inverse -> model.color
            accentColor != null -> accentColor
            fillColor == Color.TRANSPARENT -> darkColor
            // On a non-transparent fill without an accent, the light color is used when
            // ContrastChecker.hasSufficientContrast accepts it against the fill; otherwise the
            // dark color is used.
            ContrastChecker.hasSufficientContrast(context, lightColor, fillColor) -> lightColor
            else -> darkColor
        }
        if (model.hasText()) {
            textView.text = model.text
            // The text takes the stroke color, the same color as the border and the separator.
            textView.setTextColor(strokeColor)
            textView.setVisible()
        } else {
            textView.setGone()
        }

        // Canvas scales radii that exceed the rect down to fit, so the large value produces fully
        // rounded ends.
        cornerRadius = if (model.isRounded) dpFloat(999f) else cornerRadius(size)
        // When the view has elevation, a light background with the same radius is set, so the
        // shadow takes the rounded shape through the background outline.
        if (elevation > 0f) {
            background = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(lightColor))
                cornerRadius = this@Badge.cornerRadius
            }
        }
        if (model.hasIcon()) {
            // If hasIcon is true but model.icon is null, the icon keeps whatever visibility it had
            // before.
            model.icon?.let {
                loadIcon(
                    icon,
                    loadImage,
                    this,
                    it
                )
            }
        } else {
            icon.setGone()
        }
        if (model.hasTextIcon()) {
            model.textIcon?.let {
                loadIcon(
                    textIcon,
                    loadImage,
                    this,
                    it
                )
            }
        } else {
            textIcon.setGone()
        }
        // Only the first two colors are kept; any further ones are ignored.
        colorStack = model.colorStack.take(2).toList()
        // mutate keeps later changes to these drawables from affecting other users of the same
        // resource.
        this.subscriptIcon = model.subscriptIcon?.let { getDrawableRes(it).mutate() }
        this.superscriptIcon = model.superscriptIcon?.let { getDrawableRes(it).mutate() }
        // The corner drawables are centered near the badge edges and reach past its bounds, so
        // parent clipping is turned off to show them.
        if (subscriptIcon != null || superscriptIcon != null) {
            (parent as? ViewGroup)?.run {
                clipChildren = false
                clipToPadding = false
            }
        }
        // A ViewGroup skips onDraw by default; without this the fill and strips would not be
        // painted.
        setWillNotDraw(false)
        // The layout params are applied again so a new layout happens with the preferred width.
        model.preferredWidth.let { preferredWidth ->
            if (preferredWidth > 0 && preferredWidth != width) {
                // When no params are set yet, default wrap-content params are created, so the
                // width can still be applied.
                val params = layoutParams ?: generateDefaultLayoutParams()
                params.width = preferredWidth
                layoutParams = params
            }
        }
    }

    /**
     * Only MarginLayoutParams are accepted, which keeps the casts in onMeasure and layoutChild
     * valid.
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean =
        p is MarginLayoutParams

    /**
     * Runs after the children draw, so the corner drawables and the separator appear on top of
     * them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        subscriptIcon?.takeIf { it.isVisible }?.run {
            // The subscript drawable is centered a small offset inside the bottom corner next to
            // the strips, so about half of it lies outside the view.
            val drawableX = (width - colorStackWidth - dpFloat(0.5f).toInt())
            val drawableY = (height - dpFloat(0.4f).toInt())
            drawCentered(canvas, drawableX, drawableY)
        }
        superscriptIcon?.takeIf { it.isVisible }?.run {
            val offset = dpFloat(0.5f).toInt()
            val drawableX = (width - colorStackWidth - offset)
            val drawableY = (colorStackHeight + offset)
            drawCentered(canvas, drawableX, drawableY)
        }
        if (iconSeparatorEnabled) {
            paint.color = strokeColor
            // The line starts one padding after the icon's right edge; together with the padding
            // on its other side, this matches iconSeparatorWidth in onLayout.
            val separatorStartX = (icon.right + iconSeparatorPadding).toFloat()
            // The line stops short of the top and bottom by this amount and starts below any
            // vertical strips.
            val separatorY = dpFloat(0.75f)
            canvas.drawRect(
                separatorStartX, colorStackHeight + separatorY,
                separatorStartX + separatorLineWidth, height - separatorY, paint
            )
        }
    }

    override fun generateDefaultLayoutParams(): MarginLayoutParams =
        MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    override fun generateLayoutParams(attrs: AttributeSet): MarginLayoutParams =
        MarginLayoutParams(
            context,
            attrs
        )

    override fun generateLayoutParams(p: LayoutParams): MarginLayoutParams =
        MarginLayoutParams(
            p
        )

    /**
     * Each strip is drawn as the full rounded shape with the next inner rounded shape clipped out.
     * With two colors of size s, index 0 shows from w - s to w and index 1 from w - 2s to w - s,
     * and then the fill covers everything left of w - 2s.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        colorStack.forEachIndexed { index, color ->
            clipPath.rewind()
            contentRect.computeStackRectInset(index)
            clipPath.addRoundRect(
                contentRect,
                cornerRadius,
                cornerRadius,
                Path.Direction.CCW
            )

            // The clip is saved and restored for each color, so each clip affects only its own
            // strip.
            canvas.save()
            // clipOutPath and clipPath with DIFFERENCE have the same effect; the Region.Op form is
            // deprecated from API 26 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(clipPath)
            } else {
                @Suppress("DEPRECATION")
                canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
            }
            // Extend rect to fit in between gaps
            contentRect.computeStackRect(index)
            paint.color = color
            canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint)
            canvas.restore()
        }
        // A stroke is centered on its path, so insetting by half the border width keeps it inside
        // the view: a border of b is inset by b / 2.
        val padding = if (inverse) borderWidth / 2f else 0f
        contentRect.set(
            padding, padding + colorStackHeight,
            width - padding - colorStackWidth, height - padding
        )
        paint.color = fillColor
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint)
        if (inverse) {
            paint.strokeWidth = borderWidth
            paint.style = Paint.Style.STROKE
            paint.color = strokeColor
            canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint)
        }
    }

    /**
     * Coordinates are converted to the view's own space with right - left and bottom - top, and
     * the same insets as in onMeasure are subtracted.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val contentTop = paddingTop + topInset
        val contentBottom = bottom - top - paddingBottom - bottomInset
        val contentLeft = paddingLeft + leftInset
        val contentRight = right - left - paddingRight - rightInset - colorStackWidth
        var currentLeft = contentLeft
        if (icon.isVisible) {
            val childWidth = icon.measuredWidth + icon.horizontalMargin
            // When the icon is the only visible child, it gets the whole content width and is
            // centered in it.
            val childRight = if (!textView.isVisible && !textIcon.isVisible) {
                contentRight
            } else {
                currentLeft + childWidth
            }
            layoutChild(contentTop, contentBottom, icon, currentLeft, childRight, Gravity.CENTER)
            currentLeft = childRight + iconSeparatorWidth
        }
        if (textIcon.isVisible) {
            val childWidth = textIcon.measuredWidth + textIcon.horizontalMargin
            // The text icon likewise fills the rest of the width when no text follows it.
            val childRight = if (textView.isVisible) currentLeft + childWidth else contentRight
            layoutChild(contentTop, contentBottom, textIcon, currentLeft, childRight, Gravity.CENTER)
            currentLeft = childRight + textIconRightMargin
        }
        // The text takes all remaining width up to contentRight, and a subscripted text is set to
        // the bottom.
        if (textView.isVisible) {
            layoutChild(
                contentTop, contentBottom, textView, currentLeft, contentRight,
                if (textSubscripted) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.CENTER
            )
        }
    }

    /**
     * These two widths are shared by onMeasure and onLayout; for example, a line width L and
     * padding p give a separator width of L + 2p.
     */
    internal val textIconRightMargin
        get() = if (textIcon.isVisible) iconSeparatorPadding else 0

    internal val iconSeparatorWidth
        get() = if (iconSeparatorEnabled) separatorLineWidth + iconSeparatorPadding * 2 else 0

    /**
     * Returns zero unless the matching AutoMargin attribute was enabled.
     */
    fun getLeftMargin() =
        if (leftMarginEnabled) this.leftMargin else 0

    fun getRightMargin() =
        if (rightMarginEnabled) this.rightMargin else 0

    /**
     * Based on the last laid-out width, so it is 0 before the first layout.
     */
    fun getTotalWidth(): Int = width + getLeftMargin() + getRightMargin()

    /**
     * Each visible child is measured with the full parent specs and no width used; widths are
     * summed and heights take the maximum, margins included in both.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val children = listOf(icon, textIcon, textView).filterNot { it.isGone }
        var contentWidth = 0
        var contentHeight = 0
        var childState = 0
        children.forEach { child ->
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            contentHeight = max(contentHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            contentWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin
            childState = combineMeasuredStates(childState, child.measuredState)
        }

        // The minimum width is compared before the strip width is added, so the strips always
        // widen the badge beyond its minimum.
        val desiredWidth = max(
            suggestedMinimumWidth,
            paddingLeft + leftInset + iconSeparatorWidth + textIconRightMargin +
                contentWidth + rightInset + paddingRight
        ) + colorStackWidth
        val desiredHeight = max(
            suggestedMinimumHeight,
            paddingTop + topInset + contentHeight + bottomInset + paddingBottom
        ) + colorStackHeight

        // The children's combined state is shifted into the height bits, so a too-small height is
        // reported separately from width.
        setMeasuredDimension(
            resolveSizeAndState(desiredWidth, widthMeasureSpec, childState),
            resolveSizeAndState(
                desiredHeight,
                heightMeasureSpec,
                childState shl View.MEASURED_HEIGHT_STATE_SHIFT
            )
        )
    }

    /**
     * Any left or right margin from XML or from callers is replaced by the computed margin, which
     * is 0 when the flag is off.
     */
    override fun setLayoutParams(params: LayoutParams?) {
        (params as? MarginLayoutParams)?.apply {
            leftMargin = getLeftMargin()
            rightMargin = getRightMargin()
        }
        super.setLayoutParams(params)
    }

    /**
     * The badge does not scroll, so pressed state is shown on children at once.
     */
    override fun shouldDelayChildPressedState(): Boolean = false

    /**
     * Each half is truncated, so an odd size loses a pixel: an intrinsic width of 9 gives 4 on
     * each side, or 8 in total.
     */
    private fun Drawable.drawCentered(canvas: Canvas, x: Int, y: Int) {
        val drawableWidth = (intrinsicWidth * .5).toInt()
        val drawableHeight = (intrinsicHeight * .5).toInt()
        setBounds(
            x - drawableWidth,
            y - drawableHeight,
            x + drawableWidth,
            y + drawableHeight
        )
        draw(canvas)
    }

    /**
     * The rect is extended back by two radii so that its rounded inner corners lie under the fill
     * painted later.
     */
    private fun RectF.computeStackRect(index: Int) {
        when (orientation) {
            Orientation.HORIZONTAL -> this.set(
                width - colorStackWidth - 2 * cornerRadius, 0.0f,
                width - index * colorStackItemSize.toFloat(), height.toFloat()
            )
            Orientation.VERTICAL -> this.set(
                0.0f, index * colorStackItemSize.toFloat(),
                width.toFloat(), height - colorStackHeight - 2 * cornerRadius
            )
        }
    }

    /**
     * Like computeStackRect, but one item further in, which leaves a strip of one item's size once
     * it is clipped out.
     */
    private fun RectF.computeStackRectInset(index: Int) {
        when (orientation) {
            Orientation.HORIZONTAL -> this.set(
                width - colorStackWidth - 2 * cornerRadius, 0.0f,
                width - (index + 1) * colorStackItemSize.toFloat(), height.toFloat()
            )
            Orientation.VERTICAL -> this.set(
                0.0f, (index + 1) * colorStackItemSize.toFloat(),
                width.toFloat(), height - colorStackHeight - 2 * cornerRadius
            )
        }
        inset(-insetDistance, -insetDistance)
    }

    /**
     * Places the child at its measured size inside the given span, minus its margins, with
     * Gravity.apply doing the alignment. colorStackHeight is added to the top only, which pushes
     * content below vertical strips.
     */
    private fun layoutChild(
        top: Int,
        bottom: Int,
        child: View,
        left: Int,
        right: Int,
        gravity: Int
    ) {
        val lp = child.layoutParams as MarginLayoutParams
        val width = child.measuredWidth
        val height = child.measuredHeight

        layoutRect.run {
            this.left = left + lp.leftMargin
            this.top = top + lp.topMargin + colorStackHeight
            this.right = right - lp.rightMargin
            this.bottom = bottom - lp.bottomMargin
        }

        Gravity.apply(gravity, width, height, layoutRect, gravityRect)
        child.layout(gravityRect.left, gravityRect.top, gravityRect.right, gravityRect.bottom)
    }

    companion object {
        /**
         * Throws IllegalArgumentException when no loader is given, and makes the icon visible
         * before handing it the name and the current stroke color.
         */
        private fun loadIcon(
            icon: Icon,
            loadImage: ((String, Int, ImageView) -> Unit)?,
            badge: Badge,
            name: String
        ) {
            requireNotNull(loadImage) { "Must specify LoadImage to load image" }
            icon.setVisible()
            loadImage(name, badge.strokeColor, icon)
        }
    }
}
