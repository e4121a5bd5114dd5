package com.vallato.ui.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.vallato.ui.R

/**
 * A departure or arrival time. A time from live vehicle data ([realtime]) is shown in the
 * realtime colour; a scheduled time keeps the text colour of the layout.
 */
class RealtimeText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val scheduledColors: ColorStateList = textColors

    /** Whether a cell leaves a margin right of the time; off unless a screen turns it on. */
    var rightMarginEnabled: Boolean = false

    var realtime: Boolean = false
        set(value) {
            field = value
            if (value) setTextColor(ContextCompat.getColor(context, R.color.realtime))
            else setTextColor(scheduledColors)
        }
}
