/*
 * A view group lays out children in three zones: a prefix column at the start, stacked body rows
 * in the middle, and a row of suffix views at the end, with room kept for an optional chevron. The
 * layout can also draw a thin bottom divider. onMeasure measures the prefix and suffix children
 * first, then gives the body children the width that is left. It stores prefixWidth, suffixWidth
 * and bodyHeight, which onLayout and onDraw read afterwards, so layout depends on a measure pass
 * having run first. Property setters for colour, clicking, navigating and the divider rebuild the
 * background, tints and draw flag. Saved state keeps the minimum prefix width and the divider and
 * chevron colours.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

import com.vallato.analytics.Analytics
import com.vallato.ui.R

import de.rendavia.mticket.response.FontScale
import com.vallato.ui.molecule.SpacingStyle
import de.rendavia.mticket.response.ValueProvider
import de.rendavia.mticket.response.bgSelector
import de.rendavia.mticket.response.cellPadding
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.dpToPxFloat
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.getDrawableRes
import de.rendavia.mticket.response.isDark
import de.rendavia.mticket.response.textSizeScale
import de.rendavia.mticket.response.withAlpha

import kotlin.math.max

/**
 * A layout that arranges its children in a one or two lines with a divider on the bottom and chevron at end.
 *
 * Children with "wrap_if_large_font" are wrapped to underneath.
 *
 * @attr R.styleable.CellLayout_cell_style
 * @attr R.styleable.CellLayout_chevron_color
 * @attr R.styleable.CellLayout_wrap_if_large_font
 * @attr R.styleable.AutoDivider_divider_enabled
 */
@RemoteViews.RemoteView
open class CellLayoutV2(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    style: CellLayoutStyle = CellLayoutStyle.STANDARD
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Two-argument constructor for XML inflation, with no default style attribute and the STANDARD
     * style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, style = CellLayoutStyle.STANDARD)

    /**
     * BODY starts the divider at the left edge of the body zone, after the padding and prefix;
     * FULL runs it across the whole width.
     */
    enum class DividerScope {
        BODY,
        FULL
    }

    class LayoutParams : MarginLayoutParams {
        /**
         * Values are looked up by ordinal from the layout_position attribute, so the XML integers
         * must follow this declaration order.
         */
        enum class Position {
            PREFIX,
            BODY,
            SUFFIX
        }

        var position = Position.BODY
        var gravity: Int = Gravity.START or Gravity.TOP

        /**
         * Reads the zone and gravity from XML. When the font scale is HUGE and wrap_if_large_font
         * is set, a SUFFIX child becomes a BODY child and stacks under the other body rows, and
         * any layout_gravity is ignored in favour of START|TOP.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CellLayout, 0, 0)
            try {
                val wrapIfLargeFont = context.textSizeScale == FontScale.HUGE &&
                        typedArray.getBoolean(R.styleable.CellLayout_wrap_if_large_font, false)
                // An out-of-range attribute value makes getOrNull return null, so the current
                // default, BODY, is kept.
                position = Position.values().getOrNull(typedArray.getInt(
                        R.styleable.CellLayout_layout_position,
                        position.ordinal
                )) ?: position
                if (position == Position.SUFFIX && wrapIfLargeFont) position = Position.BODY
                if (!wrapIfLargeFont) gravity = typedArray.getInt(R.styleable.CellLayout_android_layout_gravity, gravity)
            } finally {
                typedArray.recycle()
            }
        }

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(width: Int, height: Int) : super(width, height)
    }

    /**
     * The widest prefix child including margins, floored at prefixMinWidth; recomputed on each
     * onMeasure.
     */
    var prefixWidth = 0
        private set
    var analytics: Analytics.Info? = null
    var onClickAnalytics: ValueProvider<Analytics.Event>? = null
    /**
     * Sum of the suffix children's widths including margins, set in onMeasure and read by
     * onLayout.
     */
    private var suffixWidth = 0
    /**
     * Summed height of the body children including margins; onLayout centres a block of this
     * height vertically.
     */
    private var bodyHeight = 0
    /**
     * Setting this rebuilds the background and re-evaluates whether onDraw must run.
     */
    var clicking = false
        set(value) {
            field = value
            applyBackground()
            setWillNotDraw(willNotDraw)
        }
    private var prefixMinWidth = 0
    @ColorInt
    var dividerColor = 0
        set(value) {
            field = value
            dividerPaint.color = value
            invalidate()
        }
    @ColorInt
    var chevronColor = 0
        set(value) {
            field = value
            DrawableCompat.setTint(chevronDrawable.mutate(), value)
        }
    @ColorInt
    var color = 0
        set(value) {
            if (value == field) return
            field = value
            applyBackground()
            chevronColor = if (color.isDark()) lightChevronColor else defaultChevronColor
            dividerColor = if (color.isDark()) lightDividerColor else defaultDividerColor
            invalidate()
        }

    private var cellStyle = style

    /** The padding style by its name in the cell models; CUSTOM padding stays as it is. */
    var spacingStyle: SpacingStyle
        get() = SpacingStyle.values().firstOrNull { it.name == cellStyle.name } ?: SpacingStyle.STANDARD
        set(value) {
            cellStyle = CellLayoutStyle.valueOf(value.name)
            applyCellPadding()
        }

    /** A border around the cell in this colour; 0 draws none. */
    @ColorInt
    var borderColor = 0
        set(value) {
            field = value
            applyBackground()
        }
    /**
     * Scratch rectangles reused by onLayout for every Gravity.apply call, so layout allocates no
     * rectangles.
     */
    private val contentRect = Rect()
    private val resultRect = Rect()
    var dividerEnabled = true
        set(value) {
            field = value
            setWillNotDraw(willNotDraw)
        }
    var dividerScope = DividerScope.BODY

    /** Set for cells drawn into a bitmap off the main thread, such as the tooltips of map markers. */
    var drawnOnBackgroundThread = false
    var navigating = true
        set(value) {
            field = value
            applyBackground()
            setWillNotDraw(willNotDraw)
        }
    /**
     * The gap between body and suffix zones; applied only when there is at least one suffix child.
     */
    private val suffixSpacing = dpToPx(2)
    @ColorInt private val defaultDividerColor = getColorRes(R.color.divider)
    @ColorInt private val lightDividerColor = getColorRes(R.color.light1).withAlpha(0.1f)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultDividerColor }
    /**
     * The divider is a strip 0.25dp tall at the very bottom.
     */
    private val dividerWidth = dpToPxFloat(0.25f)
    @ColorInt private val defaultChevronColor = getColorRes(R.color.dark4)
    @ColorInt private val lightChevronColor = getColorRes(R.color.light1).withAlpha(0.6f)
    private val chevronDrawable = getDrawableRes(R.drawable.navigation_chevron_right_s)
    private val chevronPadding = dpToPx(2)
    private var rounded = false

    /**
     * Horizontal space reserved at the end for the chevron: the drawable's intrinsic width plus
     * 2dp, or 0 when not navigating.
     */
    internal val chevronWidth: Int
        get() = if (navigating) chevronDrawable.intrinsicWidth + chevronPadding else 0

    private val suffixLeftMargin
        get() = if (suffixWidth > 0) suffixSpacing else 0

    /**
     * True when there is no divider, no chevron and no click state, letting the framework skip
     * onDraw.
     */
    private val willNotDraw get() = !dividerEnabled && !navigating && !clicking

    override fun generateDefaultLayoutParams() =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet) = LayoutParams(context, attrs)

    override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams) = layoutParams is LayoutParams

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams) = LayoutParams(layoutParams)

    /**
     * Attributes are applied in order: rounded is read before navigating and clicking, whose
     * setters build the background with it. The chevron_color attribute comes after
     * background_color so it overrides the tint that the colour setter picks. Padding is applied
     * last, for the final cellStyle.
     */
    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CellLayout, 0, 0)
            try {
                rounded = typedArray.getBoolean(R.styleable.CellLayout_rounded, rounded)
                navigating = typedArray.getBoolean(R.styleable.CellLayout_navigating, navigating)
                clicking = typedArray.getBoolean(R.styleable.CellLayout_clicking, clicking)
                cellStyle = CellLayoutStyle.values().getOrNull(typedArray.getInt(
                        R.styleable.CellLayout_cell_style,
                        cellStyle.ordinal
                )) ?: cellStyle
                dividerScope = DividerScope.values().getOrNull(typedArray.getInt(
                        R.styleable.CellLayout_divider_scope,
                        dividerScope.ordinal
                )) ?: dividerScope
                color = typedArray.getColor(R.styleable.CellLayout_background_color, color)
                chevronColor = typedArray.getColor(R.styleable.CellLayout_chevron_color, chevronColor)
            } finally {
                typedArray.recycle()
            }
            val dividerTypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AutoDivider, 0, 0)
            try {
                dividerEnabled = dividerTypedArray.getBoolean(R.styleable.AutoDivider_divider_enabled, dividerEnabled)
            } finally {
                dividerTypedArray.recycle()
            }
        }
        applyCellPadding()
    }

    private fun applyCellPadding() {
        // CUSTOM keeps whatever padding was set on the view; other styles get equal padding on all
        // four sides.
        if (cellStyle != CellLayoutStyle.CUSTOM) {
            val padding = cellPadding(cellStyle)
            setPadding(padding, padding, padding, padding)
        }
    }

    private fun applyBackground() {
        // A plain colour is enough when there is no press feedback and no border. Otherwise
        // bgSelector receives the colour, a corner radius of 1.5dp when rounded (0 otherwise) and
        // the border colour.
        if (!navigating && !clicking && borderColor == 0) setBackgroundColor(color)
        else bgSelector(color = color, cornerRadius = if (rounded) dpToPxFloat(1.5f) else 0f, borderColor = borderColor)
    }

    /**
     * Width available between the horizontal paddings once the chevron is excluded; it never goes
     * below 0.
     */
    val usableWidth get() = max(0, width - chevronWidth - paddingLeft - paddingRight)

    override fun onDraw(canvas: Canvas) {
        if (dividerEnabled) {
            val dividerStart = when (dividerScope) {
                DividerScope.BODY -> prefixWidth + paddingLeft.toFloat()
                DividerScope.FULL -> 0f
            }
            canvas.drawRect(
                    dividerStart,
                    height - dividerWidth,
                    width.toFloat(),
                    height.toFloat(),
                    dividerPaint
            )
        }
        if (navigating) {
            // Right-aligns the chevron inside the right padding and centres it vertically. For
            // example, height 48 and drawable height 16 give a top of 24 - 8 = 16 and a bottom of
            // 32, using integer division.
            chevronDrawable.setBounds(
                    width - paddingRight - chevronDrawable.intrinsicWidth,
                    height / 2 - chevronDrawable.intrinsicHeight / 2,
                    width - paddingRight,
                    height / 2 + chevronDrawable.intrinsicHeight / 2
            )
            chevronDrawable.draw(canvas)
        }
    }

    /**
     * Relies on prefixWidth, suffixWidth and bodyHeight from the last onMeasure. Prefix and suffix
     * children fill the padded height, while body children stack downward from bodyTop.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var prefixLeft = paddingLeft
        // Suffix children are placed from this right edge towards the start, so the first suffix
        // child in child order is the rightmost.
        var suffixRight = r - l - paddingRight - chevronWidth
        val bodyLeft = paddingLeft + prefixWidth
        val bodyRight = r - l - paddingRight - chevronWidth - suffixLeftMargin - suffixWidth
        contentRect.set(bodyLeft, paddingTop, bodyRight, b - t - paddingBottom)

        // Centres the body block vertically. With height 100, padding 10 and bodyHeight 40, the
        // content is 10..90 and bodyTop becomes 30.
        Gravity.apply(Gravity.CENTER_VERTICAL, bodyRight - bodyLeft, bodyHeight, contentRect, resultRect)
        var bodyTop = resultRect.top

        (0 until childCount).map { getChildAt(it) }
            .filter { it.visibility != View.GONE }
            .forEach {
                val layoutParams = it.layoutParams as LayoutParams
                val measuredWidth = it.measuredWidth
                val measuredHeight = it.measuredHeight
                when (layoutParams.position) {
                    LayoutParams.Position.PREFIX -> {
                        // Each prefix child gets a slot of prefixWidth minus its margins; the next
                        // prefix child starts where this slot ended.
                        contentRect.left = prefixLeft + layoutParams.leftMargin
                        contentRect.right = prefixLeft + prefixWidth - layoutParams.rightMargin
                        prefixLeft = contentRect.right
                    }
                    LayoutParams.Position.SUFFIX -> {
                        contentRect.left = suffixRight -
                                layoutParams.rightMargin -
                                measuredWidth
                        contentRect.right = suffixRight - layoutParams.rightMargin
                        // Moves the edge left past this child and both of its margins, ready for
                        // the next suffix child.
                        suffixRight = suffixRight -
                                layoutParams.rightMargin -
                                measuredWidth -
                                layoutParams.leftMargin
                    }
                    else -> {
                        // Body children span from the end of the prefix to just before the suffix
                        // gap, less their own margins.
                        contentRect.left = bodyLeft + layoutParams.leftMargin
                        contentRect.right = bodyRight - layoutParams.rightMargin
                    }
                }
                when (layoutParams.position) {
                    LayoutParams.Position.BODY -> {
                        // The top follows the previous body child; the bottom stays at the padded
                        // bottom, so gravity decides placement within the remaining height.
                        contentRect.top = bodyTop + layoutParams.topMargin
                        contentRect.bottom = b - t - paddingBottom - layoutParams.bottomMargin
                    }
                    else -> {
                        contentRect.top = paddingTop + layoutParams.topMargin
                        contentRect.bottom = b - t - paddingBottom - layoutParams.bottomMargin
                    }
                }

                Gravity.apply(layoutParams.gravity,
                        measuredWidth,
                        measuredHeight,
                        contentRect,
                        resultRect)
                // Advances the stacking point past this body child and its bottom margin.
                if (layoutParams.position == LayoutParams.Position.BODY) bodyTop = resultRect.bottom + layoutParams.bottomMargin
                it.layout(
                        resultRect.left,
                        resultRect.top,
                        resultRect.right,
                        resultRect.bottom
                )
            }
    }

    /**
     * Non-body children are measured first because the body needs prefixWidth and suffixWidth as
     * width already used. For example, a 40px prefix with 4px margins and two suffixes of 30px and
     * 20px give prefixWidth 48 (with prefixMinWidth 0) and suffixWidth 50. Body children are then
     * measured with 48 + 2dp + 50 + chevronWidth used.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        prefixWidth = prefixMinWidth
        var bodyWidth = 0
        suffixWidth = 0
        bodyHeight = 0
        var height = 0
        var composedMeasuredState = 0

        val nonBodyChildren = (0 until childCount).map { getChildAt(it) }
            .filter { it.visibility != View.GONE && (it.layoutParams as LayoutParams).position != LayoutParams.Position.BODY }
        nonBodyChildren.forEach { child ->
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val layoutParams = child.layoutParams as LayoutParams
            when (layoutParams.position) {
                // Prefix children share one column, so the widest one wins; suffix children sit
                // side by side, so their widths add up.
                LayoutParams.Position.PREFIX -> prefixWidth = max(prefixWidth, child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin)
                LayoutParams.Position.SUFFIX -> suffixWidth += child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                else -> {}
            }
            // The tallest non-body child sets a floor for the content height.
            height = max(height, child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin)
            composedMeasuredState = combineMeasuredStates(composedMeasuredState, child.measuredState)
        }

        val bodyChildren = (0 until childCount).map { getChildAt(it) }
            .filter { it.visibility != View.GONE && (it.layoutParams as LayoutParams).position == LayoutParams.Position.BODY }
        bodyChildren.forEach {
            measureChildWithMargins(
                    it,
                    widthMeasureSpec,
                    prefixWidth + suffixLeftMargin + suffixWidth + chevronWidth,
                    heightMeasureSpec,
                    0
            )
            val layoutParams = it.layoutParams as LayoutParams
            bodyWidth = max(bodyWidth, it.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin)
            // Body children stack, so heights add up; height keeps the larger of this sum and the
            // tallest non-body child.
            bodyHeight += it.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            height = max(height, bodyHeight)
            composedMeasuredState = combineMeasuredStates(composedMeasuredState, it.measuredState)
        }

        // The desired width is the sum of all zones, the suffix gap, the chevron and the paddings,
        // resolved against the spec together with the children's too-small states.
        val width = prefixWidth + bodyWidth + suffixLeftMargin + suffixWidth + chevronWidth + paddingRight + paddingLeft
        val totalHeight = max(height + paddingTop + paddingBottom, suggestedMinimumHeight)
        setMeasuredDimension(
                resolveSizeAndState(max(width, suggestedMinimumWidth), widthMeasureSpec, composedMeasuredState),
                resolveSizeAndState(totalHeight, heightMeasureSpec, composedMeasuredState shl MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

    /**
     * Unwraps the Bundle written by onSaveInstanceState. The colours go through their setters so
     * the paint and tint are reapplied. prefixMinWidth is assigned directly, without requesting
     * layout.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        (state as? Bundle)?.let {
            superState = it.getParcelable<Parcelable>(STATE_SUPER_STATE)
            prefixMinWidth = it.getInt(STATE_PREFIX_MIN_WIDTH)
            dividerColor = it.getInt(STATE_CUSTOM_DIVIDER_COLOR)
            chevronColor = it.getInt(STATE_CUSTOM_CHEVRON_COLOR)
        }
        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState() = Bundle().apply {
        putParcelable(STATE_SUPER_STATE, super.onSaveInstanceState())
        putInt(STATE_PREFIX_MIN_WIDTH, prefixMinWidth)
        putInt(STATE_CUSTOM_DIVIDER_COLOR, dividerColor)
        putInt(STATE_CUSTOM_CHEVRON_COLOR, chevronColor)
    }

    /**
     * Wraps a non-null listener so analytics is sent before the click runs. The provider's event
     * is tracked first; the elvis falls back to a tap event from analytics when the first let
     * yields null, as it does when onClickAnalytics is null. Passing null clears the listener.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener?.let {
            OnClickListener { v ->
                onClickAnalytics?.let { Analytics.track(it.invoke()) } ?: analytics?.let {
                    Analytics.trackInteraction(Analytics.UiEvent.TapEvent(it))
                }
                it.onClick(v)
            }
        })
    }

    /**
     * Requests a new layout only when the value changes; onMeasure uses it as the floor for
     * prefixWidth.
     */
    fun setPrefixMinWidth(prefixMinWidth: Int) {
        if (this.prefixMinWidth != prefixMinWidth) {
            this.prefixMinWidth = prefixMinWidth
            requestLayout()
        }
    }

    /**
     * Pressed state on children shows immediately, since this layout does not scroll.
     */
    override fun shouldDelayChildPressedState() = false

    /**
     * Bundle keys for the state saved by onSaveInstanceState and read by onRestoreInstanceState;
     * both must use the same keys.
     */
    companion object {
        private const val STATE_SUPER_STATE = "STATE_SUPER_STATE"
        private const val STATE_PREFIX_MIN_WIDTH = "STATE_PREFIX_MIN_WIDTH"
        private const val STATE_CUSTOM_DIVIDER_COLOR = "STATE_CUSTOM_DIVIDER_COLOR"
        private const val STATE_CUSTOM_CHEVRON_COLOR = "STATE_CUSTOM_CHEVRON_COLOR"
    }
}
