/*
 * Draws a three-state checkbox as an icon, with MEDIUM as the base icon size. Setting `state` or
 * toggling enabled re-runs `updateView`, which picks the drawable, the accessibility description
 * and the tint together from the current state.
 */
package com.vallato.ui.atom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.vallato.ui.R
import de.rendavia.mticket.response.getColorRes

class CheckboxV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : IconV2(context, attrs, defStyleAttr, IconSize.MEDIUM) {

    /**
     * The setter redraws on every assignment, even when the value is unchanged.
     */
    var state: CheckState = CheckState.NotChecked
        set(value) {
            field = value
            updateView()
        }

    /**
     * Property initializers run before this block, so the first render shows NotChecked.
     */
    init {
        updateView()
    }

    private fun updateView() {
        setImageResource(
            when (state) {
                CheckState.NotChecked -> R.drawable.checkbox_v2_not_checked
                CheckState.Checked -> R.drawable.checkbox_v2_checked
                CheckState.Indeterminate -> R.drawable.checkbox_v2_indeterminate
            }
        )

        contentDescription = context.getString(
            when (state) {
                CheckState.NotChecked -> R.string.ACCESSIBILITY_CHECKBOX_UNCHECKED
                CheckState.Checked -> R.string.ACCESSIBILITY_CHECKBOX_CHECKED
                CheckState.Indeterminate -> R.string.ACCESSIBILITY_CHECKBOX_INDETERMINATE
            }
        )

        // SRC_ATOP keeps the drawable's alpha shape but replaces its color: gray600 for
        // NotChecked, primary2 for Checked and Indeterminate. When disabled, the filter is cleared
        // and the drawable shows its own colors.
        if (isEnabled) {
            val colorTintColor = when (state) {
                CheckState.NotChecked -> getColorRes(R.color.gray600)
                CheckState.Checked,
                CheckState.Indeterminate -> getColorRes(R.color.primary2)
            }
            setColorFilter(colorTintColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
        } else {
            clearColorFilter()
        }
    }

    /**
     * The tint depends on `isEnabled`, so the view is refreshed after the flag changes.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateView()
    }
}
