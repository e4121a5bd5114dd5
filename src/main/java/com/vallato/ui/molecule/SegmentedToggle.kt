/*
 * Two-tab segmented toggle that moves its own highlight when tapped, without any pager. Each tap
 * reports the index through onSegmentClickListener and then calls selectTab. selectTab sets the
 * typefaces and calls moveIndicator, which animates the underlay and sets the tab scales and text
 * colors. setDefault selects a starting tab or, for a negative index, shows no selection at all.
 * setSegmentsEnabled dims and disables both tabs. The toggle reuses the SegmentedControls layout
 * and styleable but reads only the two tab texts.
 */
package com.vallato.ui.molecule

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.vallato.ui.R
import de.rendavia.mticket.response.ContextColors
import de.rendavia.mticket.response.OnSegmentClickListener
import de.rendavia.mticket.response.SegmentedControlsBinding
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.setGone

class SegmentedToggle @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val semiBoldFont = ResourcesCompat.getFont(context, R.font.semi_bold)
    private val regularFont = ResourcesCompat.getFont(context, R.font.regular)
    /**
     * Holds a resource id, not a resolved color; it is resolved in init and when colorAnimator is
     * built.
     */
    @ColorRes private var activeTextColor = R.color.primary2

    private val binding = SegmentedControlsBinding.inflate(LayoutInflater.from(context), this)

    var onSegmentClickListener: OnSegmentClickListener? = null

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(attrs, R.styleable.SegmentedControls, defStyleAttr, 0).apply {
                try {
                    binding.tabOne.text = getString(R.styleable.SegmentedControls_tab_one_text)
                    binding.tabTwo.text = getString(R.styleable.SegmentedControls_tab_two_text)
                } finally {
                    recycle()
                }
            }
        }
        // Tab one starts in the active color before any selection is made.
        binding.tabOne.setTextColor(ContextColors.getColor(context, activeTextColor))

        orientation = HORIZONTAL
        dpToPx(1).let { setPadding(it, it, it, it) }
        setBackgroundResource(R.drawable.segmented_controls_background)
        backgroundTintList = ColorStateList.valueOf(getColorRes(R.color.background2))
        clipToPadding = false
        clipChildren = false
        // The listener is notified before the highlight moves.
        binding.tabOne.setOnClickListener {
            onSegmentClickListener?.onSegmentClick(0)
            selectTab(0)
        }
        binding.tabTwo.setOnClickListener {
            onSegmentClickListener?.onSegmentClick(1)
            selectTab(1)
        }
    }

    /**
     * Declared after the init block, so it is still unset while init runs; nothing in init may
     * call selectTab or moveIndicator.
     */
    val colorAnimator: ValueAnimator = ValueAnimator.ofInt(context.getColor(R.color.dark1), context.getColor(activeTextColor)).apply {
        setEvaluator(ArgbEvaluator())
    }

    /**
     * position is a tab index, 0 or 1. value divides it by the view width, so it is 0 for tab one
     * and near 0 for tab two (1/300 at 300 px). The index alone picks the underlay's end point.
     */
    fun moveIndicator(position: Int) {
        val value = if (width > 0) position.toFloat() / width else 0f

        val translation = binding.selectionUnderlay.width * if (position == 0) value else 1f
        // Only the underlay slides, over 100 ms; the scales and colors below are set at once.
        ObjectAnimator.ofFloat(binding.selectionUnderlay, "translationX", translation).apply {
            duration = 100
            start()
        }

        val chosenInterpolator = if (position == 0) accelerateInterpolator else decelerateInterpolator
        // Example for tab 0: value is 0, so positionWithScale is 0, tab one scales to 1 and tab
        // two to 1 - 0.5/7 ≈ 0.929. For tab 1 the scales come out close to the reverse.
        val positionWithScale = position + chosenInterpolator.getInterpolation(value)
        // The active tab is drawn slightly larger than the inactive one
        val scaleValue = 0.5f / 7f
        binding.tabOne.scaleX = 1f - scaleValue * (positionWithScale)
        binding.tabOne.scaleY = 1f - scaleValue * (positionWithScale)
        binding.tabTwo.scaleX = 0.5f / 7f * (positionWithScale) + (1f - scaleValue)
        binding.tabTwo.scaleY = 0.5f / 7f * (positionWithScale) + (1f - scaleValue)

        // A fraction of 1 is the active color, so selecting tab 0 gives tab one the active color
        // and tab two dark1.
        colorAnimator.setCurrentFraction(1 - position - value)
        binding.tabOne.setTextColor(colorAnimator.animatedValue as Int)
        colorAnimator.setCurrentFraction(position + value)
        binding.tabTwo.setTextColor(colorAnimator.animatedValue as Int)
    }

    /**
     * Disabled tabs stop reacting to taps, so neither the listener nor selectTab runs; the 0.6 and
     * 0.9 alphas only mark that state.
     */
    fun setSegmentsEnabled(enabled: Boolean) {
        binding.selectionUnderlay.alpha = if (enabled) 1f else 0.9f
        binding.tabOne.alpha = if (enabled) 1f else 0.6f
        binding.tabTwo.alpha = if (enabled) 1f else 0.6f
        binding.selectionUnderlay.isEnabled = enabled
        binding.tabOne.isEnabled = enabled
        binding.tabTwo.isEnabled = enabled
    }

    /**
     * Called from taps, setDefault and setDefaultTab; it never notifies onSegmentClickListener
     * itself.
     */
    fun selectTab(position: Int) {
        updateTypefaces(position)
        moveIndicator(position)
    }

    fun setDefault(position: Int){
        // A negative index means no selection: the underlay is hidden and both tabs turn dark1,
        // keeping their current typefaces.
        if (position > -1) selectTab(position) else {
            binding.selectionUnderlay.setGone()
            binding.tabOne.setTextColor(getColorRes(R.color.dark1))
            binding.tabTwo.setTextColor(getColorRes(R.color.dark1))
        }
    }

    fun updateTypefaces(position: Int){
        binding.tabOne.typeface = if (position == 0) semiBoldFont else regularFont
        binding.tabTwo.typeface = if (position == 1) semiBoldFont else regularFont
    }

    /**
     * Same as selectTab; the listener is not notified.
     */
    fun setDefaultTab(defaultTab: Int){
        selectTab(defaultTab)
    }

    fun setActiveTextColor(@ColorRes color: Int) {
        activeTextColor = color
    }

    fun setTabOneText(text: CharSequence) {
        binding.tabOne.text = text
    }

    fun setTabTwoText(text: CharSequence) {
        binding.tabTwo.text = text
    }

    companion object {
        /**
         * Shared by all instances; moveIndicator uses the accelerate curve for tab 0 and the
         * decelerate curve for tab 1.
         */
        private val accelerateInterpolator: Interpolator = AccelerateInterpolator(3f)
        private val decelerateInterpolator: Interpolator = DecelerateInterpolator(3f)
    }

}
