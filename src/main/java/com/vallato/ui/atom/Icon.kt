/*
 * An image view that sizes itself as a square from an IconSize and can add left and right margins
 * whose width follows a MarginSize. Initialization resolves the size and margin size from the Icon
 * attributes, and the margin switches from the AutoMargin attributes. It then turns them into
 * pixels and sets the minimum dimensions. `onMeasure` requests `sizePixels` unless the size is
 * WRAP_CONTENT, and `setLayoutParams` copies the enabled margins into the params.
 */
package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.vallato.ui.R
import de.rendavia.mticket.response.dp
import de.rendavia.mticket.response.iconSizeToPixels

open class Icon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    iconSize: IconSize = IconSize.MEDIUM
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * `sizePixels` is recomputed from this on every access.
     */
    protected var size: IconSize = iconSize
    private var leftMarginPixels: Int = 0
    private var leftMarginEnabled: Boolean = false
    private var rightMarginPixels: Int = 0
    /**
     * Unlike the left flag this one is public, but it only reaches the layout on the next
     * `setLayoutParams`.
     */
    var rightMarginEnabled = false

    val leftMargin: Int
        get() = if (leftMarginEnabled) leftMarginPixels else 0

    val rightMargin: Int
        get() = if (rightMarginEnabled) rightMarginPixels else 0

    val sizePixels: Int
        get() = iconSizeToPixels(this, size)

    init {
        var marginSize = MarginSize.MEDIUM
        if (attrs != null) {
            val iconAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Icon,
                defStyleAttr,
                0
            )
            try {
                // The XML value is taken as an enum ordinal, so the attribute's values must follow
                // the enum order. An out-of-range value falls back to the current size instead of
                // throwing.
                this.size = IconSize.values().getOrNull(iconAttributes.getInt(R.styleable.Icon_icon_size, this.size.ordinal)) ?: this.size
                // Margin defaults to the one matching the resolved icon size
                val defaultMarginSize = toMarginSize(this.size)
                // For example, icon_size X_SMALL with no icon_margin gives SMALL margins.
                marginSize = MarginSize.values().getOrNull(iconAttributes.getInt(R.styleable.Icon_icon_margin, defaultMarginSize.ordinal)) ?: defaultMarginSize
            } finally {
                iconAttributes.recycle()
            }

            val marginAttributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AutoMargin,
                defStyleAttr,
                0
            )
            try {
                leftMarginEnabled = marginAttributes.getBoolean(R.styleable.AutoMargin_margin_left, leftMarginEnabled)
                rightMarginEnabled = marginAttributes.getBoolean(R.styleable.AutoMargin_margin_right, rightMarginEnabled)
            } finally {
                marginAttributes.recycle()
            }
        }

        // Without attrs, `marginSize` stays MEDIUM whatever `iconSize` the constructor received.
        // For example, a LARGE icon built in code gets dp(2) margins, not dp(3).
        when (marginSize) {
            MarginSize.SMALL -> {
                leftMarginPixels = dp(1)
                rightMarginPixels = dp(1)
            }
            MarginSize.MEDIUM -> {
                leftMarginPixels = dp(2)
                rightMarginPixels = dp(2)
            }
            MarginSize.LARGE -> {
                leftMarginPixels = dp(3)
                rightMarginPixels = dp(3)
            }
        }

        // Set after the attributes are read, so the minimums reflect the XML size.
        minimumWidth = sizePixels
        minimumHeight = sizePixels
    }

    /**
     * As an exhaustive `when` over the enum, this must map each IconSize.
     */
    private fun toMarginSize(iconSize: IconSize) = when (iconSize) {
        IconSize.XXX_SMALL, IconSize.XX_SMALL, IconSize.X_SMALL -> MarginSize.SMALL
        IconSize.SMALL, IconSize.MEDIUM, IconSize.WRAP_CONTENT -> MarginSize.MEDIUM
        IconSize.LARGE, IconSize.X_LARGE, IconSize.XX_LARGE -> MarginSize.LARGE
    }

    /**
     * `resolveSizeAndState` honors the parent's limit. For example, with `sizePixels` 48 and an
     * AT_MOST 40 spec the icon measures 40, while an EXACTLY spec wins outright.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (size == IconSize.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(
                resolveSizeAndState(sizePixels, widthMeasureSpec, 0),
                resolveSizeAndState(sizePixels, heightMeasureSpec, 0)
            )
        }
    }

    /**
     * Only MarginLayoutParams are changed. Disabled sides get a margin of 0, overwriting any
     * margin already in the params.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        (params as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = this@Icon.leftMargin
            rightMargin = this@Icon.rightMargin
        }

        super.setLayoutParams(params)
    }
}
