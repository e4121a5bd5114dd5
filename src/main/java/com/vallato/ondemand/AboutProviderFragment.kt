/*
 * Shows a provider information screen. The text passed to create goes to AboutProviderAdapter,
 * which fills a RecyclerView with dividers. The back navigation and the done button both track a
 * close tap and pop the navigator. Both arguments are set through create.
 */
package com.vallato.ondemand

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AboutProviderAdapter
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.DoneScreenBinding as OndemandFragmentAboutProviderBinding
import de.rendavia.mticket.response.addDividers
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.stringArgument

class AboutProviderFragment : BaseScreenFragment(layoutId = R.layout.ondemand_fragment_about_provider) {

  companion object {
    fun create(providerId: String, aboutProviderData: String) =
      AboutProviderFragment().apply {
        this.aboutProviderData = aboutProviderData
        this.providerId = providerId
      }
  }

  private var aboutProviderData: String by stringArgument()
  private var providerId: String by stringArgument()

  /**
   * Does the same as the navigation click handler below. It takes a View so it can be passed as a
   * method reference to setOnClickListener.
   */
  private fun onCloseClicked(view: View) {
    Analytics.track(AnalyticsEvents.aboutProviderCloseTap())
    navigator.pop()
  }

  override fun trackingData() = AnalyticsEvents.aboutProviderEvent(providerId)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = OndemandFragmentAboutProviderBinding.bind(view)
    val aboutProviderAdapter =
        AboutProviderAdapter(context, aboutProviderData)
    binding.navigation.apply {
      navigatingBack = true
      setNavigationOnClickListener {
        Analytics.track(AnalyticsEvents.aboutProviderCloseTap())
        navigator.pop()
      }
    }
    binding.doneButton.setOnClickListener(::onCloseClicked)
    val recyclerView = binding.recyclerView
    recyclerView.addDividers(recyclerView.context, recyclerView.dpToPx(3))
    // Ties the recycler's scrolling to the elevation of both the top navigation bar and the bottom
    // button container.
    bindRecyclerElevationTo(recyclerView, binding.navigation, binding.doneButtonContainer)
    // Predictive item animations are switched off here, and change animations on the next line.
    // The cast works with RecyclerView's default animator and throws if another kind has been set.
    recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
      override fun supportsPredictiveItemAnimations() = false
    }
    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    recyclerView.adapter = aboutProviderAdapter
    // Items are loaded only after the adapter is attached to the list.
    aboutProviderAdapter.loadItems()
  }
}
