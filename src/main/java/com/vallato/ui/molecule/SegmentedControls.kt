/*
 * Two-tab segmented control whose highlight follows a ViewPager2 as it scrolls. bindPager
 * registers an inner page-change callback. On each scroll event the callback slides the selection
 * underlay, rescales both tabs and blends their text colors between dark1 and the active color.
 * Page selection switches the typefaces. Taps only report the tapped index through
 * onSegmentClickListener and do not move the highlight, so the caller must drive the bound pager.
 * The active color must be set before bindPager, because each callback fixes its color range when
 * it is created.
 */
package com.vallato.ui.molecule

import android.animation.ArgbEvaluator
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
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.vallato.core.util.disposeAfter
import com.vallato.core.util.onceDisposable
import com.vallato.ui.R
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.IndexCallback
import de.rendavia.mticket.response.ScrollCalculator
import de.rendavia.mticket.response.SegmentedControlsBinding
import de.rendavia.mticket.response.afterLayout
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getColorRes

class SegmentedControls @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both fonts are loaded once per view and swapped only by onPageSelected.
     */
    private val semiBoldFont = ResourcesCompat.getFont(context, R.font.semi_bold)
    private val regularFont = ResourcesCompat.getFont(context, R.font.regular)
    /**
     * Read only by onPageSelected; when true, both tabs stay semi-bold whichever page is selected.
     */
    private var alwaysSemiBold = false
    /**
     * Holds a resolved color int, not a resource id; it defaults to dark1 and can be overridden by
     * the active_tab_color attribute.
     */
    @ColorInt private var activeTextColor = getColorRes(R.color.dark1)

    private val binding = SegmentedControlsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives 0 for tab one and 1 for tab two; scrolling the pager never calls it.
     */
    var onSegmentClickListener: IndexCallback? = null

    init {
        attrs?.let {
            // A missing text attribute yields null text. recycle in finally returns the TypedArray
            // even if a read throws.
            context.theme.obtainStyledAttributes(attrs, R.styleable.SegmentedControls, defStyleAttr, 0).apply {
                try {
                    binding.tabOne.text = getString(R.styleable.SegmentedControls_tab_one_text)
                    binding.tabTwo.text = getString(R.styleable.SegmentedControls_tab_two_text)
                    activeTextColor = getColor(R.styleable.SegmentedControls_active_tab_color, activeTextColor)
                } finally {
                    recycle()
                }
            }
        }
        orientation = HORIZONTAL
        // The 1 dp inset, with clipping turned off below, lets the translated underlay and scaled
        // tabs draw past the padding edge without being cut.
        dpToPx(1).let { setPadding(it, it, it, it) }
        setBackgroundResource(R.drawable.segmented_controls_background)
        backgroundTintList = ColorStateList.valueOf(getColorRes(R.color.background2))
        clipToPadding = false
        clipChildren = false
        binding.tabOne.setOnClickListener { onSegmentClickListener?.onIndex(0) }
        binding.tabTwo.setOnClickListener { onSegmentClickListener?.onIndex(1) }
    }

    fun bindPager(pager: ViewPager2): Disposable {
        // The width is passed as a provider, so it is read at scroll time, after layout, rather
        // than while bindPager runs.
        val pageChangeListener = PageChangeListener(ScrollCalculator({ pager.width }), { pager.currentItem })

        pager.registerOnPageChangeCallback(pageChangeListener)
        // Applies the pager's current position once this view has been laid out
        val preDrawDisposable = afterLayout { pageChangeListener.onPageScrolled(pager.currentItem, 0f, 0) }

        // Disposing the result runs both lambdas: it unregisters the callback and disposes the
        // pending after-layout action.
        return onceDisposable { pager.unregisterOnPageChangeCallback(pageChangeListener) }.disposeAfter { preDrawDisposable.dispose() }
    }

    /**
     * Affects only pagers bound after this call, since each page-change callback builds its color
     * animator when it is created.
     */
    fun setActiveTextColor(@ColorRes color: Int) {
        activeTextColor = getColorRes(color)
    }

    /**
     * Takes effect at the next onPageSelected; the current typefaces are not changed here.
     */
    fun alwaysAppearActive(alwaysActive: Boolean) {
        alwaysSemiBold = alwaysActive
    }

    fun setTabOneText(text: CharSequence) {
        binding.tabOne.text = text
    }

    fun setTabTwoText(text: CharSequence) {
        binding.tabTwo.text = text
    }

    /**
     * Keeps per-binding state: its own color animator, and the page that was current when the last
     * drag began.
     */
    private inner class PageChangeListener(private val scrollCalculator: ScrollCalculator, private val currentItemProvider: () -> Int) : ViewPager2.OnPageChangeCallback() {

        private val colorAnimator = ValueAnimator.ofInt(context.getColor(R.color.dark1), activeTextColor).apply {
            setEvaluator(ArgbEvaluator())
        }

        /**
         * Chooses the interpolator: an accelerating curve for swipes starting on page 0, a
         * decelerating one for swipes starting on any other page.
         */
        private var settledPage = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // value is used as progress toward the next page. On page 0 it moves the underlay by
            // that share of the underlay's own width; from page 1 on, the underlay stays one full
            // width over.
            val value = scrollCalculator.calculate(positionOffsetPixels)
            val distanceTranslation = binding.selectionUnderlay.width * if (position == 0) value else 1f
            binding.selectionUnderlay.translationX = distanceTranslation
            val chosenInterpolator = if (settledPage == 0) accelerateInterpolator else decelerateInterpolator
            val scaleRatio = chosenInterpolator.getInterpolation(value)
            // Example: with position1 of 0, tab one scales to 1 and tab two to 1 - 0.5/7 ≈ 0.929.
            // With position1 of 1, the two values swap.
            val position1 = position + scaleRatio
            // The active tab is drawn slightly larger than the inactive one
            val scaleValue = 0.5f / 7f
            binding.tabOne.scaleX = 1f - scaleValue * position1
            binding.tabOne.scaleY = 1f - scaleValue * position1
            binding.tabTwo.scaleX = 0.5f / 7f * position1 + (1f - scaleValue)
            binding.tabTwo.scaleY = 0.5f / 7f * position1 + (1f - scaleValue)
            // The animator runs from dark1 to the active color, so a fraction of 1 gives the
            // active color. Tab one reads at 1 minus the progress and tab two at the progress. One
            // animator serves both tabs by being reset between reads.
            colorAnimator.setCurrentFraction(1 - position - value)
            binding.tabOne.setTextColor(colorAnimator.animatedValue as Int)
            colorAnimator.setCurrentFraction(position + value)
            binding.tabTwo.setTextColor(colorAnimator.animatedValue as Int)
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Recorded when a drag starts, before positions change, so the interpolator stays
                // fixed for the whole swipe.
                settledPage = currentItemProvider()
            }
        }

        override fun onPageSelected(position: Int) {
            if (alwaysSemiBold) {
                binding.tabOne.typeface = semiBoldFont
                binding.tabTwo.typeface = semiBoldFont
            } else {
                binding.tabOne.typeface = if (position == 0) semiBoldFont else regularFont
                binding.tabTwo.typeface = if (position == 1) semiBoldFont else regularFont
            }
        }
    }

    companion object {
        /**
         * Shared by all instances. A factor of 3 concentrates the scale change near the end of the
         * travel (accelerate) or near its start (decelerate).
         */
        private val accelerateInterpolator: Interpolator = AccelerateInterpolator(3f)
        private val decelerateInterpolator: Interpolator = DecelerateInterpolator(3f)
    }
}
