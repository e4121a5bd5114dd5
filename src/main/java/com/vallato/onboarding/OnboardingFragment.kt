/*
 * Runs a paged onboarding flow: a ViewPager2 shows one page per step, a row of indicator views
 * marks the position, and next, skip and back controls move through the pages or end the flow.
 * Steps, the back flag and the step counters are held through argument delegates. The target
 * fragment must implement the completion listener, which is checked on attach. A page change
 * callback is registered in view setup and removed on view destroy; it keeps the indicators, the
 * navigation icon and the 1-based step counters that analytics reads in sync.
 */
package com.vallato.onboarding

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.vallato.analytics.Analytics
import com.vallato.onboarding.model.OnboardingStep
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.IndicatorView
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnimationProvider
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.OnboardingCompleteListener
import de.rendavia.mticket.response.OnboardingPagerAdapter
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.children
import de.rendavia.mticket.response.intArgument
import de.rendavia.mticket.response.listArgument

class OnboardingFragment : Fragment(R.layout.onboarding_fragment), AnimationProvider, Availability {
    private var steps: List<OnboardingStep> by listArgument()

    private lateinit var listener: OnboardingCompleteListener

    private var allowBack: Boolean by booleanArgument()

    /**
     * Both counters are 1-based, with page 0 mapped to step 1, so a fresh fragment reports step 1
     * with previous step 0.
     */
    private var previousStep by intArgument(defaultValue = 0)
    private var currentStep by intArgument(defaultValue = 1)

    companion object {
        fun create(target: Fragment, steps: List<OnboardingStep>, allowBack: Boolean = false): OnboardingFragment {
            return OnboardingFragment().apply {
                setTargetFragment(target, 0)
                this.steps = steps
                this.allowBack = allowBack
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null target also fails the is check, so it throws as well.
        targetFragment.let {
            if (it is OnboardingCompleteListener) listener = it
            else throw IllegalStateException("target must implement OnboardingCompleteListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so an old pager stops calling into this
        // fragment and a rebuilt view does not end up with a second callback.
        requireView().findViewById<ViewPager2>(R.id.pager).unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first leaves exactly one indicator per step, whatever the container already
        // held.
        requireView().findViewById<LinearLayout>(R.id.indicator_container).removeAllViews()
        for (i in steps.indices)
            requireView().findViewById<LinearLayout>(R.id.indicator_container).addView(IndicatorView(requireContext()))

        requireView().findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(pageChangeCallback)
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = OnboardingPagerAdapter(this, steps)
        // The lambda reads currentStep at click time, so the event carries the step shown then.
        requireView().findViewById<Navigation>(R.id.navigation).onClickAnalytics = { AnalyticsEventFactory.onboardingBack(currentStep) }
        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener {
            val viewPager = requireView().findViewById<ViewPager2>(R.id.pager)
            // On the first page the toolbar back does nothing, unlike isAvailable, which hands
            // that case to the listener.
            if (viewPager.currentItem != 0) {
                viewPager.currentItem = (viewPager.currentItem - 1)
            }
        }
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener(::onNextClicked)
        requireView().findViewById<TextView>(R.id.skip_button).setOnClickListener(::onSkipClicked)
    }

    private fun updateIndicators() {
        // Snaps the indicators once scrolling stops: the current page's indicator gets alpha 1 and
        // every other one gets 0. This clears the partial values left by the cross-fade.
        requireView().findViewById<ViewGroup>(R.id.indicator_container).children.forEachIndexed { index: Int, view: View ->
            (view as? IndicatorView)?.setActiveAlpha(when {
                index == requireView().findViewById<ViewPager2>(R.id.pager).currentItem -> 1f
                else -> 0f
            })
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Cross-fades the indicator of the current page into the one of the next page while scrolling.
        private fun updateIndicatorAlphas(position: Int, positionOffset: Float) {
            requireView().findViewById<ViewGroup>(R.id.indicator_container).children.forEachIndexed { index: Int, child: View ->
                when (index) {
                    // For example, position 2 with offset 0.25 gives indicator 2 an alpha of 0.75
                    // and indicator 3 an alpha of 0.25.
                    position -> (child as IndicatorView).setActiveAlpha(1f - positionOffset)
                    position + 1 -> (child as IndicatorView).setActiveAlpha(positionOffset)
                }
            }
        }

        private fun updateNavigationIcon(position: Int, positionOffset: Float) {
            // On the first page without allowBack the icon is disabled, and its alpha follows the
            // offset. It is invisible at rest and fades in as the user drags toward page 2.
            if (position == 0 && !allowBack) {
                requireView().findViewById<Navigation>(R.id.navigation).navigationIconView.isEnabled = false
                requireView().findViewById<Navigation>(R.id.navigation).navigationIconView.alpha = positionOffset
            } else {
                requireView().findViewById<Navigation>(R.id.navigation).navigationIconView.isEnabled = true
            }
        }

        override fun onPageSelected(position: Int) {
            // Pager positions are 0-based, so position 2 becomes step 3. The former current step
            // becomes the previous one only when the step actually changes, so reselecting the
            // same page keeps the history.
            val step = position + 1
            if (currentStep != step) {
                previousStep = currentStep
                currentStep = step
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            updateIndicatorAlphas(position, positionOffset)
            updateNavigationIcon(position, positionOffset)
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) updateIndicators()
        }
    }

    private fun onSkipClicked(ignored: View) {
        Analytics.track(AnalyticsEventFactory.onboardingSkip())
        listener.onOnboardingComplete()
    }

    private fun onNextClicked(ignored: View) {
        Analytics.track(AnalyticsEventFactory.onboardingNext(currentStep))
        val viewPager = requireView().findViewById<ViewPager2>(R.id.pager)
        // Next on the last page finishes the flow instead of paging. With 3 steps, pressing it on
        // item 2 completes.
        if (viewPager.currentItem == steps.size - 1)
            listener.onOnboardingComplete()
        else
            viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    // Steps back one page, or hands the back press to the listener on the first page.
    override fun isAvailable(): Boolean {
        val viewPager = requireView().findViewById<ViewPager2>(R.id.pager)
        if (viewPager.currentItem == 0) listener.onOnboardingBackPressed()
        else viewPager.setCurrentItem(viewPager.currentItem - 1)
        // Returns true in both branches, so the back press always counts as handled here.
        return true
    }

    /**
     * Each step fragment uses this as its screen tracking event, built from the current and
     * previous 1-based steps.
     */
    fun createStepScreenAnalytics(): Analytics.Event =
        AnalyticsEventFactory.onboardingScreen(currentStep, previousStep)
}
