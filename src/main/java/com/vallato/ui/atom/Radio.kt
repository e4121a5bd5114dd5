package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * The selection mark of a single-choice row. The row takes the taps and sets [isChecked], so the
 * mark itself is not clickable.
 */
class Radio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        isClickable = false
        isFocusable = false
    }
}
