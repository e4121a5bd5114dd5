/*
 * Shows a small tickable icon built on IconV2. Each click flips checked, and the setter swaps the
 * drawable and the spoken accessibility description to match. Disabling the checkbox fades it to
 * 0.4 alpha.
 */
package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.vallato.ui.R
import de.rendavia.mticket.response.getColorRes

class Checkbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : IconV2(context, attrs, defStyleAttr, IconSize.SMALL) {

    /**
     * Assigning the same value still resets the image and the description.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            if (value) {
                setImageResource(R.drawable.ic_checkbox_checked)
                contentDescription = context.getString(R.string.ACCESSIBILITY_CHECKBOX_CHECKED)
            } else {
                setImageResource(R.drawable.ic_checkbox)
                contentDescription = context.getString(R.string.ACCESSIBILITY_CHECKBOX_UNCHECKED)
            }
        }

    init {
        // Shows the unchecked image directly, without going through the checked setter.
        setImageResource(R.drawable.ic_checkbox)
        setColorFilter(getColorRes(R.color.primary2))
        // A tap inverts the current state through the checked setter.
        setOnClickListener { onCheckboxClicked(it) }
    }

    private fun onCheckboxClicked(checkbox: View) {
        checked = !checked
    }

    /**
     * Uses the same 1.0 and 0.4 alpha values that Button uses.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) BUTTON_RELEASED_ALPHA else BUTTON_DISABLED_ALPHA
    }

    private companion object {
        private const val BUTTON_RELEASED_ALPHA = 1.0F
        private const val BUTTON_DISABLED_ALPHA = 0.4F
    }
}
