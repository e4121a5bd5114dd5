/*
 * Draws a small indicator whose background tint blends between an inactive and an active color.
 * The background drawable is tinted with SRC_ATOP, and setActiveAlpha recomputes that tint from a
 * fraction. onMeasure requests a 2 dp square, subject to the parent's measure specs.
 */
package com.vallato.ui.molecule

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.vallato.ui.R
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getColorCompat

class IndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        private val activeColor: Int = context.getColorCompat(R.color.onboarding_indicator_active_color),
        private val inactiveColor: Int = context.getColorCompat(R.color.onboarding_indicator_inactive_color)
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.onboarding_indicator)
        setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP)
    }

    private val argbEvaluator = ArgbEvaluator()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSizeAndState packs state flags above the size bits; masking with 0xffffff keeps
        // only the size.
        val size = context.dpToPx(2)
        setMeasuredDimension(
                resolveSizeAndState(size, widthMeasureSpec, 0) and 0xffffff,
                resolveSizeAndState(size, heightMeasureSpec, 0) and 0xffffff
        )
    }

    fun setActiveAlpha(fraction: Float) {
        // A fraction of 0 gives inactiveColor, 1 gives activeColor and 0.5 an even per-channel
        // ARGB mix. evaluate returns Any, so the boxed Int is turned back into an Int through its
        // string form.
        backgroundTintList =  ColorStateList.valueOf(
            argbEvaluator.evaluate(
                fraction,
                inactiveColor,
                activeColor
            ).toString().toInt()
        )
    }
}
