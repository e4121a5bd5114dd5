/*
 * Shows three leaf icons in a row and tints the first N of them, where N comes from the
 * active_leaves attribute or from setActiveLeaves. Leaves beyond N get a null tint.
 */
package com.vallato.sustainability

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import de.rendavia.mticket.response.SustainabilityLeavesViewBinding as SustainabilityLeavesBinding
import de.rendavia.mticket.response.color

class SustainabilityLeavesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leafTint = ColorStateList.valueOf(context.color(R.color.sustainability_leaf_color))

    private val binding: SustainabilityLeavesBinding = SustainabilityLeavesBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.SustainabilityLeaves, defStyleAttr, 0)
            try {
                // When the attribute is absent this defaults to 3. With no attrs at all,
                // setActiveLeaves is not called here.
                setActiveLeaves(a.getInteger(R.styleable.SustainabilityLeaves_active_leaves, 3))
            } finally {
                a.recycle()
            }
        }
        orientation = HORIZONTAL
    }

    fun setActiveLeaves(leaves: Int) {
        // For example, 2 tints two leaves and clears the third; 0 clears all, and values above 3
        // act like 3.
        binding.leafFirst.imageTintList = if (leaves >= 1) leafTint else null
        binding.leafSecond.imageTintList = if (leaves >= 2) leafTint else null
        binding.leafThird.imageTintList = if (leaves >= 3) leafTint else null
    }
}
