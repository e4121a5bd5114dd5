/*
 * Builds a framed tooltip around a CellLayoutV2 that is inflated from a standard or a compact
 * layout. The style comes from the constructor, or from the style attribute in XML when that holds
 * a valid ordinal, and it picks the layout, the margin around the cell and whether a minimum width
 * applies. The color scheme picks the background drawable and the text and icon colors. Title,
 * subtitle, badges and icon are reached by looking them up in the cell, and onMeasure caps the
 * width at maxWidthPixels.
 */
package com.vallato.ui.molecule

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.google.android.flexbox.FlexboxLayout
import com.vallato.ui.R
import com.vallato.ui.atom.Badge
import com.vallato.ui.atom.IconV2
import com.vallato.ui.atom.RealtimeText
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.ScreenWidthUtils
import de.rendavia.mticket.response.color

class Tooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    style: Style = Style.STANDARD,
    color: ColorScheme = ColorScheme.LIGHT,
    drawnOnBackgroundThread: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Uses only the left padding of the background drawable, and maxAvailableWidth counts it for
     * both sides; it needs the background set in init to be in place first.
     */
    private val backgroundPadding by lazy {
        Rect().let {
            background.getPadding(it)
            it.left
        }
    }

    /**
     * Rounded down to whole pixels; for example 2.25dp at density 2 is 4.5, which becomes 4.
     */
    private val marginPixels by lazy {
        when (this.style) {
            Style.STANDARD -> DimensionUtils.dpToPxFloat(this, 2.25f)
            Style.COMPACT -> DimensionUtils.dpToPxFloat(this, 1.5f)
        }.toInt()
    }

    /**
     * Screen width available at the smallest screen width, minus 6dp, and checked again on every
     * measure pass.
     */
    var maxWidthPixels: Int = (ScreenWidthUtils.availableWidth(
        this,
        resources.configuration.smallestScreenWidthDp
    )).toInt() - DimensionUtils.dpToPx(this, 6)

    /**
     * Computed once on first access, so later changes to maxWidthPixels do not reach it. Example:
     * 1000 minus 2×10 padding, minus 2×4 margin, minus a 24px chevron gives 948.
     */
    val maxAvailableWidth by lazy {
        maxWidthPixels - backgroundPadding * 2 - marginPixels * 2 - cell.chevronWidth
    }

    /**
     * Only the standard style has a minimum width, 56dp less than the available width.
     */
    private val minWidthPixels: Int? by lazy {
        when (this.style) {
            Style.STANDARD -> ScreenWidthUtils.availableWidth(
                this,
                resources.configuration.smallestScreenWidthDp
            ).toInt() - DimensionUtils.dpToPx(
                this,
                56
            )
            Style.COMPACT -> null
        }
    }

    /**
     * The lazy properties keep the first lookup, while the getter properties below search the cell
     * again on each access.
     */
    val badge by lazy {
        cell.findViewById<Badge>(R.id.badge)
    }

    val icon by lazy {
        cell.findViewById<IconV2>(R.id.icon)
    }

    val badgesContainer: FlexboxLayout
        get() = cell.findViewById(R.id.badges_container)

    var clicking: Boolean
        get() = cell.clicking
        set(value) {
            cell.clicking = value
        }

    var navigating: Boolean
        get() = cell.navigating
        set(value) {
            cell.navigating = value
        }

    val subtitle: TextView
        get() = cell.findViewById(R.id.subtitle)

    val title: RealtimeText
        get() = cell.findViewById(R.id.title)

    private val cell: CellLayoutV2
        get() = findViewById(R.id.tooltip_cell)

    private var style: Style = style

    enum class Style {
        STANDARD,
        COMPACT,
    }

    enum class ColorScheme {
        LIGHT,
        DARK,
    }

    init {
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.Tooltip, 0, 0)
            try {
                // The XML value is read as an ordinal; an out-of-range number such as 5 gives
                // null, and the constructor style is kept.
                this.style = typedArray.getInt(R.styleable.Tooltip_style, this.style.ordinal)
                    .let {
                        Style.values().getOrNull(it)
                    }
                    ?: this.style
            } finally {
                typedArray.recycle()
            }
        }
        when (this.style) {
            com.vallato.ui.molecule.Tooltip.Style.STANDARD -> inflate(
                context,
                R.layout.tooltip,
                this
            )
            com.vallato.ui.molecule.Tooltip.Style.COMPACT -> inflate(
                context,
                R.layout.tooltip_compact,
                this
            )
        }

        // Passed through before any colors are set on the cell.
        cell.drawnOnBackgroundThread = drawnOnBackgroundThread

        when (color) {
            ColorScheme.LIGHT -> {
                setBackgroundResource(R.drawable.tooltip_light1)
                cell.color = context.color(R.color.background1)
                title.setTextColor(context.color(R.color.dark1))
                subtitle.setTextColor(context.color(R.color.dark2))
            }
            ColorScheme.DARK -> {
                setBackgroundResource(R.drawable.tooltip_dark1)
                cell.color = Color.TRANSPARENT
                val lightColor = context.color(R.color.light1)
                title.setTextColor(lightColor)
                subtitle.setTextColor(lightColor)
                // The safe call covers a layout that has no view with that icon id.
                icon?.setColorFilter(lightColor)
            }
        }

        minWidthPixels?.let {
            setMinimumWidth(it)
            // The cell's minimum is reduced by the margins on both sides so that the cell plus its
            // margins fits the tooltip's minimum.
            cell.setMinimumWidth(it - marginPixels * 2)
        }

        val layoutParams = cell.layoutParams as LayoutParams
        // Puts the same margin on every side of the cell, inside the background.
        layoutParams.setMargins(marginPixels, marginPixels, marginPixels, marginPixels)
        setLayoutParams(layoutParams)
        title.realtime = false
        title.rightMarginEnabled = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A spec of 0 is UNSPECIFIED with size 0, which becomes AT_MOST maxWidthPixels; a larger
        // requested size keeps its mode but shrinks to the cap.
        if (widthMeasureSpec == 0 || MeasureSpec.getSize(widthMeasureSpec) > maxWidthPixels) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    maxWidthPixels,
                    if (widthMeasureSpec == 0) MeasureSpec.AT_MOST else MeasureSpec.getMode(
                        widthMeasureSpec
                    )
                ),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
