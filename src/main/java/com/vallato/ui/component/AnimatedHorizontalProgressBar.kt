/*
 * Keeps the bar determinate and animates every progress update. Its colour is set by a tint rather
 * than a drawable.
 */
package com.vallato.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt

/**
 * A horizontal progress bar that animates to each new progress, in [setProgressColor]'s colour.
 */
class AnimatedHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = false
    }

    override fun setProgress(progress: Int) {
        // Every caller of setProgress(int), including XML and plain Java calls, gets the animated
        // overload.
        setProgress(progress, true)
    }

    fun setProgressColor(@ColorInt color: Int) {
        // A single-colour tint list is used for every state of the bar.
        progressTintList = ColorStateList.valueOf(color)
    }
}
