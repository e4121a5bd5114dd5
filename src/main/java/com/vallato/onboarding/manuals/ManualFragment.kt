/*
 * Shows the pages of a ManualSection in a ViewPager2, with one indicator per page faded in step
 * with scrolling, a next button, back navigation and exit or skip buttons chosen by closeType.
 * closeType, section and providerId live in the fragment arguments and are set by Factory.create,
 * which also sets the target fragment that onAttach requires to be the completion listener.
 * onViewCreated builds the indicators, registers the page callback and sets the adapter;
 * onPageSelected and onResume then refresh the button label and navigation for the current page.
 * Back, exit and skip taps first log an analytics event with the 1-based page, then move the pager
 * or call the listener.
 */
package com.vallato.onboarding.manuals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.vallato.analytics.Analytics
import com.vallato.core.model.ManualItemGroup
import com.vallato.core.model.ManualSection
import com.vallato.ui.molecule.IndicatorView
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ManualStepsPagerAdapter
import de.rendavia.mticket.response.OnBackPressListener
import de.rendavia.mticket.response.ManualNavigationListener as OnboardingCompleteListener
import de.rendavia.mticket.response.analyticsCategory
import de.rendavia.mticket.response.getColor
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.requiredParcelableArgument as parcelableArgumentDefault
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.setVisibleOr
import de.rendavia.mticket.response.stringArgument as stringArgumentDefault
import kotlinx.android.synthetic.main.onboarding_manual_fragment.*
import kotlin.math.max

/**
 * Pages through a manual section and reports completion to the target fragment.
 */
class ManualFragment : Fragment(), OnBackPressListener {
  /**
   * Stored as an ordinal under the key "closeType"; read by updateNavigation on every page change.
   */
  private var closeType: ManualStep by EnumArgumentDelegate()
  private var section: ManualSection by parcelableArgumentDefault<ManualSection>()
  private var providerId: String by stringArgumentDefault()

  private lateinit var listener: OnboardingCompleteListener
  /**
   * Index-aligned with pages and with the children of indicator_container; rebuilt in
   * onViewCreated.
   */
  private val indicators = mutableListOf<IndicatorView>()

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    // Cross-fades two neighbouring indicators: at position 1 with offset 0.25, indicator 1 gets
    // 0.75, indicator 2 gets 0.25 and all others 0.
    private fun updatePageIndicators(position: Int, positionOffset: Float) {
      indicators
        .forEachIndexed { index, indicator ->
          with(indicator) {
            when (index) {
              position -> setActiveAlpha(1 - positionOffset)
              position + 1 -> setActiveAlpha(positionOffset)
              else -> setActiveAlpha(0.0f)
            }
          }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
      updatePageIndicators(position, positionOffset)

    override fun onPageSelected(position: Int) {
      updateNextButton(position, pages.lastIndex)
      updateNavigation(position, pages.lastIndex)
    }
  }

  /**
   * 1-based page number for analytics: pager item 0 is reported as page 1.
   */
  private val currentPage: Int
    get() = pager.currentItem + 1

  private val pages: List<ManualItemGroup>
    get() = section.pages

  /**
   * The event is logged before the pager moves, so it carries the page being left.
   */
  private fun handleBack() {
    AnalyticsEventFactory.trackManualBackTap(
      providerId = providerId,
      page = currentPage,
      category = section.analyticsCategory,
      sectionId = section.id,
    ).also { Analytics.track(it) }

    // On the first page back leaves the manual through the listener; elsewhere it steps back one
    // page.
    if (pager.currentItem == 0) {
      listener.onBack()
    } else {
      pager.currentItem--
    }
  }

  private fun onNextClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
    // max keeps an empty section comparing against index 0; with 3 pages, index 2 exits instead of
    // advancing.
    if (pager.currentItem == max(pages.size - 1, 0)) {
      listener.onExit()
    } else {
      pager.currentItem++
    }
  }

  private fun onExitClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
    AnalyticsEventFactory.trackManualExitTap(
      providerId = providerId,
      page = currentPage,
      category = section.analyticsCategory,
      sectionId = section.id,
    ).also { Analytics.track(it) }

    listener.onExit()
  }

  private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
    AnalyticsEventFactory.trackManualSkipTap(
      providerId = providerId,
      page = currentPage,
      category = section.analyticsCategory,
      sectionId = section.id,
    ).also { Analytics.track(it) }

    listener.onExit()
  }

  /**
   * The label is ACTION_NEXT before the last page and ACTION_GOT_IT on it, each paired with a
   * lambda building the matching event with the 1-based page.
   */
  private fun updateNextButton(position: Int, lastIndex: Int) {
    if (position < lastIndex) {
      next_button.setTextResWithAnalytics(R.string.ACTION_NEXT) {
        AnalyticsEventFactory.trackManualNextTap(
          providerId = providerId,
          page = position + 1,
          category = section.analyticsCategory,
          sectionId = section.id,
        )
      }
    } else {
      next_button.setTextResWithAnalytics(R.string.ACTION_GOT_IT) {
        AnalyticsEventFactory.trackManualGotItTap(
          providerId = providerId,
          page = position + 1,
          category = section.analyticsCategory,
          sectionId = section.id,
        )
      }
    }
  }

  private fun updateNavigation(position: Int, lastIndex: Int) =
    when (closeType) {
      ManualStep.NONE -> {
        navigation.setNavigatingBack(true)
        button_exit.setGone()
        skip_button.setGone()
      }
      ManualStep.EXIT -> {
        navigation.setNavigatingBack(true)
        button_exit.setVisible()
        skip_button.setGone()
      }
      // endNavigation is true only on the last page and drives both the exit and the skip button;
      // back navigation is off on the first page.
      ManualStep.SKIP -> {
        val endNavigation = position == lastIndex
        navigation.setNavigatingBack(position != 0)
        button_exit.setVisibleOr(endNavigation)
        skip_button.setGoneIf(endNavigation)
      }
      else -> Unit
    }

  override fun onBackPress(): Boolean {
    handleBack()
    // Returning true marks the press as handled by this fragment.
    return true
  }

  /**
   * Non-null override: throws IllegalStateException when detached, so the context uses in
   * onViewCreated never get null.
   */
  override fun getContext(): Context =
    super.getContext() ?: throw IllegalStateException("Fragment $this not attached to Activity")

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails with IllegalStateException when no target was set or the target is not the listener;
    // Factory.create sets it.
    targetFragment
      ?.takeIf { it is OnboardingCompleteListener }
      ?.also { listener = it as OnboardingCompleteListener }
      ?: error("target must implement OnboardingCompleteListener")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return container?.inflateView(R.layout.onboarding_manual_fragment)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with the registration in onViewCreated so the callback stops touching the destroyed
    // view's pager and buttons.
    pager.unregisterOnPageChangeCallback(pageChangeListener)
  }

  override fun onResume() {
    super.onResume()
    // Refreshes label and navigation from the pager's current item whenever the fragment resumes.
    updateNextButton(pager.currentItem, pages.lastIndex)
    updateNavigation(pager.currentItem, pages.lastIndex)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Clearing both keeps the list and the container's children in step when the view is
    // recreated.
    indicator_container.removeAllViews()
    indicators.clear()
    indicators += pages
      .map {
        IndicatorView(
          context,
          activeColor = getColor(
            context,
            R.color.onboarding_manuals_indicator_active_color,
          ),
          inactiveColor = getColor(
            context,
            R.color.onboarding_manuals_indicator_inactive_color,
          ),
        )
      }

    indicators.forEach { indicator_container.addView(it) }
    // A single page shows no indicators.
    indicator_container.setGoneIf(pages.size == 1)

    pager.registerOnPageChangeCallback(pageChangeListener)
    pager.adapter = ManualStepsPagerAdapter(this, section.analyticsCategory, section.id, pages, providerId)
    // Keeps one neighbouring page on each side created.
    pager.offscreenPageLimit = 1

    navigation.setNavigationOnClickListener { handleBack() }
    next_button.setOnClickListener { onNextClicked(it) }
    button_exit.setOnClickListener { onExitClicked(it) }
    skip_button.setOnClickListener { onSkipClicked(it) }
  }

  companion object Factory {
    fun create(
      target: Fragment,
      closeType: ManualStep,
      section: ManualSection,
      providerId: String,
    ): ManualFragment {
      return ManualFragment()
        .apply {
          // Request code 0; this target is what onAttach checks. Each property is set right after
          // construction, before the fragment is attached.
          setTargetFragment(target, 0)
          this.closeType = closeType
          this.section = section
          this.providerId = providerId
        }
    }
  }
}
