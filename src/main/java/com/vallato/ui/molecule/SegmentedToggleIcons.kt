/*
 * Shows two icon tabs side by side over a sliding underlay that marks the selected one, inside a
 * rounded, tinted frame. Each tab click reports index 0 or 1 to the listener and then calls
 * updateSelection, which moves the underlay, scales the two icons and recolors them. The
 * recoloring reads colors from one shared ValueAnimator, which is never started and is used only
 * to look up a color for a given fraction. setDefault sets the first state without animation, or
 * with a negative index hides the underlay and tints both icons dark1.
 */
package com.vallato.ui.molecule

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.vallato.ui.R
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.OnSegmentClickListener
import de.rendavia.mticket.response.SegmentedToggleIconsBinding
import de.rendavia.mticket.response.color
import de.rendavia.mticket.response.colorRes
import de.rendavia.mticket.response.getResourceIdOrNull
import de.rendavia.mticket.response.setGone

class SegmentedToggleIcons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SegmentedToggleIconsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Color resource for the selected icon, read in init for tab one's first tint and as the
     * animator's end color.
     */
    @ColorRes
    private var activeTextColor = R.color.primary2
    /**
     * Receives 0 or 1 before the view updates its own selection state.
     */
    private var onSegmentClickListener: OnSegmentClickListener? = null

    /**
     * Maps a fraction to a color between dark1 at 0 and activeTextColor at 1, and is read through
     * setCurrentFraction and animatedValue.
     */
    private val colorAnimator: ValueAnimator

    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SegmentedControlsIcons,
                defStyleAttr,
                0
            )
            // Recycling in finally returns the TypedArray even when reading a resource id throws.
            try {
                typedArray.getResourceIdOrNull(R.styleable.SegmentedControlsIcons_tab_one_icon)
                    ?.let {
                        binding.tabOneIcon.setImageResource(it)
                    }
                typedArray.getResourceIdOrNull(R.styleable.SegmentedControlsIcons_tab_two_icon)
                    ?.let {
                        binding.tabTwoIcon.setImageResource(it)
                    }
            } finally {
                typedArray.recycle()
            }
        }
        // Tab one starts in the active color, matching selection index 0.
        binding.tabOneIcon.imageTintList = ColorStateList.valueOf(context.color(activeTextColor))
        orientation = HORIZONTAL
        DimensionUtils.dpToPx(this, 1).let {
            setPadding(it, it, it, it)
        }
        setBackgroundResource(R.drawable.segmented_controls_background)
        backgroundTintList = ColorStateList.valueOf(colorRes(R.color.background2))
        // Turning off clipping lets the underlay and an icon scaled past 1 draw over the 1dp
        // padding instead of being cut off.
        clipToPadding = false
        clipChildren = false
        binding.tabOneIcon.setOnClickListener(::onFirstTabClick)
        binding.tabTwoIcon.setOnClickListener(::onSecondTabClick)

        // ArgbEvaluator blends each color channel; without it ofInt would step through the packed
        // integer and produce unrelated colors.
        @Suppress("LeakingThis")
        colorAnimator =
            ValueAnimator.ofInt(context.getColor(R.color.dark1), context.getColor(activeTextColor))
                .apply {
                    setEvaluator(ArgbEvaluator())
                }
    }

    /**
     * The listener is told about the click before the underlay and icons change.
     */
    private fun onFirstTabClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onSegmentClickListener?.onSegmentClick(0)
        updateSelection(0)
    }

    private fun onSecondTabClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onSegmentClickListener?.onSegmentClick(1)
        updateSelection(1)
    }

    private fun updateSelection(index: Int, animate: Boolean = true) {
        // Index is 0 or 1 and width is in pixels, so this ratio is close to 0. For example, 1 /
        // 300 gives about 0.0033; if width is 0 (not yet laid out), the ratio is taken as 0.
        val selectedRatio = if (width > 0) index.toFloat() / width else 0f
        // For index 1 the underlay moves by its own full width into the second slot; for index 0
        // the ratio is 0, so translationX becomes 0.
        var leftMargin = binding.selectionUnderlay.width.toFloat()
        if (index == 0) {
            leftMargin *= selectedRatio
        }
        if (animate) {
            ObjectAnimator.ofFloat(binding.selectionUnderlay, "translationX", leftMargin)
                .apply {
                    duration = 100
                }
                .start()
        } else {
            binding.selectionUnderlay.translationX = leftMargin
        }

        // With width 0 the ratio is 0, so index 0 gives tab one scale 1 and tab two 13/14, and
        // index 1 swaps them to 13/14 and 1 (scaleShift 1/14).
        val iconSwitchCurve = if (index == 0) accelerateInterpolator else decelerateInterpolator

        val interpolation = iconSwitchCurve.getInterpolation(selectedRatio)
        val scaleShift = (index.toFloat() + interpolation) * ((1 / 14f))
        binding.tabOneIcon.scaleX = 1 - scaleShift
        binding.tabOneIcon.scaleY = 1 - scaleShift
        binding.tabTwoIcon.scaleX = 13 / 14f + scaleShift
        binding.tabTwoIcon.scaleY = 13 / 14f + scaleShift

        // Tab one's fraction falls to about 0 (dark1) when index is 1, and tab two's rises to
        // about 1 (active color); for index 0 it is the other way round.
        colorAnimator.setCurrentFraction(1 - index - selectedRatio)
        binding.tabOneIcon.imageTintList =
            ColorStateList.valueOf(colorAnimator.animatedValue as Int)
        colorAnimator.setCurrentFraction(index + selectedRatio)
        binding.tabTwoIcon.imageTintList =
            ColorStateList.valueOf(colorAnimator.animatedValue as Int)
    }

    fun setEnabledState(enabled: Boolean) {
        // Disabled state dims the icons to 0.6 and the underlay only slightly, to 0.9.
        binding.selectionUnderlay.alpha = if (enabled) 1f else 0.9f
        binding.tabOneIcon.alpha = if (enabled) 1f else 0.6f
        binding.tabTwoIcon.alpha = if (enabled) 1f else 0.6f
        binding.selectionUnderlay.isEnabled = enabled
        binding.tabOneIcon.isEnabled = enabled
        binding.tabTwoIcon.isEnabled = enabled
    }

    /**
     * Only stores the resource; the animator and tab one's tint were already built from the
     * earlier value in init.
     */
    fun setActiveTextColor(@ColorRes activeTextColor: Int) {
        this.activeTextColor = activeTextColor
    }

    /**
     * A negative index means no selection; 0 or more jumps straight to that tab with no animation.
     */
    fun setDefault(index: Int) {
        if (index > -1) {
            updateSelection(index, false)
        } else {
            // Icon scales are left as they were; only the underlay and the tints change here.
            binding.selectionUnderlay.setGone()
            binding.tabOneIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.dark1))
            binding.tabTwoIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.dark1))
        }
    }

    fun setOnSegmentClickListener(listener: OnSegmentClickListener?) {
        onSegmentClickListener = listener
    }

    fun setTabOneIcon(@DrawableRes iconRes: Int) {
        binding.tabOneIcon.setImageResource(iconRes)
    }

    fun setTabTwoIcon(@DrawableRes iconRes: Int) {
        binding.tabTwoIcon.setImageResource(iconRes)
    }

    companion object {
        /**
         * Factor 3 gives a strong curve, shared by every instance because the interpolators hold
         * no state.
         */
        private val accelerateInterpolator = AccelerateInterpolator(3f)
        private val decelerateInterpolator = DecelerateInterpolator(3f)
    }
}

/** The two tab icons, under the names this view uses for the binding's tabs. */
private val SegmentedToggleIconsBinding.tabOneIcon: com.vallato.ui.atom.IconV2
    get() = tabOne

private val SegmentedToggleIconsBinding.tabTwoIcon: com.vallato.ui.atom.IconV2
    get() = tabTwo
