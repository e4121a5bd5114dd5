/*
 * Draws an indeterminate spinner whose measured size ignores the parent's constraints. It is
 * always a square with its edge taken from size.
 */
package com.vallato.ui.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import de.rendavia.mticket.response.dpToPx

/**
 * The loading spinner: an indeterminate progress bar, square in the edge length of [size].
 */
class Progress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.progressBarStyle,
    progressSize: Size = Size.MEDIUM
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Changing size asks for a new layout, since onMeasure reads it.
     */
    var size: Size = progressSize
        set(value) {
            field = value
            requestLayout()
        }

    init {
        isIndeterminate = true
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun setColor(@ColorInt color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }

    /**
     * Both measure specs are ignored. MEDIUM, for example, passes 24 through dpToPx, and the
     * result is used for both width and height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val edge = dpToPx(
            when (size) {
                Size.SMALL -> 16
                Size.MEDIUM -> 24
                Size.LARGE -> 32
                Size.X_LARGE -> 48
            }
        )
        setMeasuredDimension(edge, edge)
    }
}
