/*
 * Holds an IconV2 centered inside a circular background. The circle size comes from the IconCircle
 * attributes and the inner icon size from the Icon attributes. Three setters colour the circle and
 * the icon in different ways: fixed colors, a light elevated background, or colors worked out from
 * a system bar color and a contrast check. `onMeasure` forces an exact square of `sizePixels`
 * unless the size is WRAP_CONTENT.
 */
package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vallato.ui.R
import de.rendavia.mticket.response.ContrastChecker
import de.rendavia.mticket.response.circleSizeToPixels
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.setCircleBackground
import de.rendavia.mticket.response.toPx

class IconCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    size: CircleSize = CircleSize.MEDIUM
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The constructor parameter of the same name is only the default; XML may replace it in init.
     */
    protected var size: CircleSize = size
    @ColorInt
    private val darkColor: Int = getColorRes(R.color.dark1)
    @ColorInt
    private val lightColor: Int = getColorRes(R.color.light1)
    /**
     * Assigned once in init and added as the only child this class adds.
     */
    private var iconView: IconV2

    private val sizePixels: Int
        get() = circleSizeToPixels(this, size)

    init {
        var iconSize = IconSize.MEDIUM
        if (attrs != null) {
            val circleAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.IconCircle,
                defStyleAttr,
                0
            )
            try {
                this.size = CircleSize.values().getOrNull(
                    circleAttributes.getInt(
                        R.styleable.IconCircle_icon_circle_size,
                        this.size.ordinal
                    )
                ) ?: this.size
            } finally {
                circleAttributes.recycle()
            }

            val iconAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Icon,
                defStyleAttr,
                0
            )
            try {
                // Read from the same attrs as the circle size; MEDIUM is used when absent or out
                // of range.
                iconSize = IconSize.values().getOrNull(
                    iconAttributes.getInt(
                        R.styleable.Icon_icon_size,
                        iconSize.ordinal
                    )
                ) ?: iconSize
            } finally {
                iconAttributes.recycle()
            }
        }

        minimumWidth = sizePixels
        minimumHeight = sizePixels

        // Wrap-content params with center gravity keep the icon in the middle whatever the circle
        // size.
        iconView = IconV2(context, size = iconSize).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        addView(iconView)
    }

    fun setIconImage(@DrawableRes icon: Int, @ColorInt bgColor: Int, @ColorInt iconColor: Int) {
        setCircleBackground(bgColor, cornerRadius = toPx(99f))
        iconView.setImageResource(icon)
        // `ImageView.setColorFilter(int)` tints with SRC_ATOP mode.
        iconView.setColorFilter(iconColor)
    }

    /**
     * A null `iconSize` keeps the current icon size. When `withBackground` is false, any earlier
     * background, outline or elevation stays as it was. BACKGROUND outline makes the elevation
     * shadow follow the background shape.
     */
    fun setIconBackground(@DrawableRes icon: Int, iconSize: IconSize?, withBackground: Boolean) {
        iconSize?.let { iconView.updateSize(it) }
        if (withBackground) {
            setCircleBackground(lightColor, cornerRadius = toPx(99f))
            outlineProvider = ViewOutlineProvider.BACKGROUND
            elevation = toPx(1f)
        }
        iconView.setImageResource(icon)
    }

    fun loadIcon(
        loadImage: (String, Int?, ImageView) -> Unit,
        iconName: String,
        @ColorInt systemBarColor: Int,
        @ColorInt iconColorOverride: Int?,
        adaptiveIconColor: Boolean = false,
        iconSize: IconSize? = null
    ) {
        val backgroundColor: Int
        val iconColor: Int
        // In adaptive mode the colors swap roles: the circle takes the override or light1, and the
        // icon takes the system bar color. Otherwise the circle takes the system bar color, and
        // the icon takes the override or light1, falling back to dark1 when light1 lacks contrast
        // against that bar color.
        if (adaptiveIconColor) {
            backgroundColor = iconColorOverride ?: lightColor
            iconColor = systemBarColor
        } else {
            backgroundColor = systemBarColor
            iconColor = iconColorOverride ?: if (ContrastChecker.hasSufficientContrast(context, lightColor, systemBarColor))
                lightColor
            else
                darkColor
        }

        // The second argument is the icon color only in adaptive mode, and 0 otherwise.
        setCircleBackground(
            backgroundColor,
            if (adaptiveIconColor) iconColor else 0,
            toPx(99f)
        )
        loadImage(iconName, iconColor, iconView)

        iconSize?.let { iconView.updateSize(it) }
    }

    /**
     * The EXACTLY spec ignores the parent's constraints, so the circle is always `sizePixels`
     * square and the child is measured inside that square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (size == CircleSize.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val measureSpec = MeasureSpec.makeMeasureSpec(sizePixels, MeasureSpec.EXACTLY)
            super.onMeasure(measureSpec, measureSpec)
        }
    }
}
