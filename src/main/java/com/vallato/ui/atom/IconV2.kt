/*
 * Square icon view whose measured size and optional side margins follow an IconSize. The
 * constructor argument sets the starting size, and XML attributes can replace it. updateDimensions
 * derives the margins and minimum size from the size, setLayoutParams applies the margins if the
 * AutoMargin flags allow, and onMeasure resolves each side against the pixel value getPixels
 * returns for the current size.
 */
package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.vallato.ui.R
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getPixels

/**
 * Icon view is image view that takes a size parameter, which defines it size.
 */
open class IconV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    size: IconSize = IconSize.MEDIUM,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    protected var size = size

    // AutoMargin
    private var leftMarginEnabled = false
    var rightMarginEnabled = false
    private var leftMarginPixels = 0
    private var rightMarginPixels = 0

    init {
        if (attrs != null) {
            context.theme
                .obtainStyledAttributes(attrs, R.styleable.Icon, defStyleAttr, 0)
                .let { a ->
                    try {
                        // The attribute holds an enum ordinal; an index outside IconSize keeps the
                        // constructor size instead of throwing.
                        val index = a.getInt(R.styleable.Icon_icon_size, this.size.ordinal)
                        this.size = IconSize.values().getOrNull(index) ?: this.size
                    } finally {
                        a.recycle()
                    }
                }

            context.theme
                .obtainStyledAttributes(attrs, R.styleable.AutoMargin, defStyleAttr, 0)
                .let { a ->
                    try {
                        leftMarginEnabled = a.getBoolean(R.styleable.AutoMargin_margin_left, leftMarginEnabled)
                        rightMarginEnabled = a.getBoolean(R.styleable.AutoMargin_margin_right, rightMarginEnabled)
                    } finally {
                        a.recycle()
                    }
                }
        }

        // Runs even without attributes, so the margins and minimum size match the initial size
        // from the start.
        updateDimensions()
    }

    // -- API

    fun updateSize(size: IconSize) {
        // Passing the current size does nothing, which skips the recomputation and the redraw.
        if (this.size != size) {
            this.size = size
            updateDimensions()
            invalidate()
        }
    }

    val leftMargin: Int
        get() = if (leftMarginEnabled) leftMarginPixels else 0

    val rightMargin: Int
        get() = if (rightMarginEnabled) rightMarginPixels else 0

    val sizePixels: Int
        get() = getPixels(this, size)

    // -- Internal

    private fun updateDimensions() {
        // Extra-small sizes get 2 dp margins and the other listed sizes 4 dp; any size not listed
        // keeps the previous margin values, which start at 0.
        when (size) {
            IconSize.XXX_SMALL, IconSize.XX_SMALL, IconSize.X_SMALL -> {
                leftMarginPixels = dpToPx(2)
                rightMarginPixels = dpToPx(2)
            }
            IconSize.SMALL, IconSize.MEDIUM,
            IconSize.LARGE, IconSize.X_LARGE, IconSize.XX_LARGE,
            IconSize.WRAP_CONTENT -> {
                leftMarginPixels = dpToPx(4)
                rightMarginPixels = dpToPx(4)
            }
            else -> {
            }
        }
        minimumWidth = sizePixels
        minimumHeight = sizePixels
    }

    // -- Lifecycle

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // WRAP_CONTENT lets the image view measure from its drawable instead of a fixed size.
        if (size == IconSize.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // An EXACTLY spec wins over sizePixels, AT_MOST clamps it (48 px against a 40 px limit
        // gives 40, flagged MEASURED_STATE_TOO_SMALL), and UNSPECIFIED keeps 48.
        val widthSize = View.resolveSizeAndState(sizePixels, widthMeasureSpec, 0)
        val heightSize = View.resolveSizeAndState(sizePixels, heightMeasureSpec, 0)
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Margins set in XML or by the caller are overwritten, with 0 for a disabled side; margins
        // changed by updateSize only appear after params are set again.
        if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin = leftMargin
            params.rightMargin = rightMargin
        }
        super.setLayoutParams(params)
    }
}
