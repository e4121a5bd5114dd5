/*
 * Draws a thin line as a filled rectangle whose color can be set in code or XML. Its constructor
 * reads the AutoMargin and Divider attributes into flags, but those flags only take effect when
 * layout params are assigned. At that point `setLayoutParams` forces the height, top and bottom
 * margins and side padding. Changing a flag after the params are set has no effect until params
 * are assigned again.
 */
package com.vallato.ui.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.vallato.ui.R
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.toPx

class Divider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The `color` setter keeps the paint's color in sync, so both start as the divider color.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColorRes(R.color.divider)
    }
    private val dividerHeight: Float
    var topMarginEnabled = false
    var bottomMarginEnabled = false
    var sidePaddingEnabled = true

    /**
     * The view is invalidated only on a real change, so assigning the current color costs nothing.
     */
    var color: Int = getColorRes(R.color.divider)
        set(value) {
            if (field != value) {
                paint.color = value
                field = value
                invalidate()
            }
        }

    init {
        dividerHeight = toPx(0.25f)

        if (attrs != null) {
            val marginAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AutoMargin,
                defStyleAttr,
                0
            )
            try {
                topMarginEnabled = marginAttributes.getBoolean(R.styleable.AutoMargin_margin_top, topMarginEnabled)
                bottomMarginEnabled = marginAttributes.getBoolean(R.styleable.AutoMargin_margin_bottom, bottomMarginEnabled)
            } finally {
                marginAttributes.recycle()
            }

            // Default style attribute 0 means a theme default style can affect the margin flags
            // but not the color or side padding.
            val dividerAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Divider,
                0,
                0
            )
            try {
                color = dividerAttributes.getColor(R.styleable.Divider_color, color)
                sidePaddingEnabled = dividerAttributes.getBoolean(
                    R.styleable.Divider_side_padding_enabled,
                    sidePaddingEnabled
                )
            } finally {
                dividerAttributes.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The rectangle fills the full height and the width between the left and right padding, so
        // side padding insets the line from both edges.
        canvas.drawRect(
            paddingLeft.toFloat(),
            0f,
            width.toFloat() - paddingRight,
            height.toFloat(),
            paint
        )
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        var marginTop = 0
        var marginBottom = 0

        (params as? ViewGroup.MarginLayoutParams)?.apply {
            // Height is always forced to the divider height, truncated to whole pixels but never below one.
            height = dividerHeight.toInt().coerceAtLeast(1)
            // The margin is reduced by the line height so that margin plus line add up to dp(3).
            // For example, if dp(3) returns 9 and the height is 1, the margin is 8.
            marginTop = if (topMarginEnabled) this@Divider.dp(3) - height else 0
            marginBottom = if (bottomMarginEnabled) this@Divider.dp(3) - height else 0

            topMargin = marginTop
            bottomMargin = marginBottom
        }

        // Left and right padding are overwritten on every params assignment, while top and bottom
        // are kept. Params that are not MarginLayoutParams still get this padding, but their
        // height and margins are left untouched.
        val horizontalPadding = if (sidePaddingEnabled)
            dp(6)
        else
            0

        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        super.setLayoutParams(params)
    }
}
