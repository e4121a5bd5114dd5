/*
 * Shows a requirement outro screen built from OutroData: a header, an optional subtitle, a primary
 * button and an optional secondary button, with elevation linked to scrolling between the text and
 * the bars above and below it. create sets the target fragment and the data. onAttach then takes
 * the listener from that target, and onViewCreated reads the data. Both button taps and the
 * navigation back tap go to that listener, and each button passes its own tag.
 */
package com.vallato.account.requirement.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.RequirementOutroListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.setGoneIf
import de.rendavia.mticket.response.setVisibleIf
import javax.inject.Inject

class RequirementOutroFragment : BaseScreenFragment(layoutId = R.layout.account_fragment_requirement_outro) {

  /**
   * Set only through create, and read when the view is built and when the primary button is
   * clicked.
   */
  private val dataDelegate = argument<OutroData>()
  private var data by dataDelegate

  private val optionalVerificationDelegate = booleanArgument()
  private var optionalVerification by optionalVerificationDelegate

  private lateinit var listener: RequirementOutroListener
  override fun trackingData(): Analytics.Event = AnalyticsEventFactory.requirementOutroScreen()

  @Inject
  lateinit var userStore: UserSession

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The target fragment has to handle the outro's button taps
    val target = targetFragmentCompat
    val message = "Must implement ${RequirementOutroListener::class}."
    // The bounds on create check this at compile time. This check still throws on attach if the
    // target is missing or of another type, before any tap can reach the lateinit listener.
    if (target !is RequirementOutroListener) throw IllegalStateException(message)
    listener = target
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<TextView>(R.id.header).text = data.titleText
    view.findViewById<TextView>(R.id.subtitle).text = data.subtitleText
    // The text is assigned first, then the view is hidden when the subtitle is null or empty. For
    // example, a null subtitle leaves an empty TextView that is gone.
    view.findViewById<View>(R.id.subtitle).setGoneIf(data.subtitleText.isNullOrEmpty())
    view.findViewById<Button>(R.id.primary_button).apply {
      setTextWithAnalytics(data.primaryButtonData.text) {
        AnalyticsEventFactory.requirementOutroPrimaryButton(data.primaryButtonData.type)
      }
      setOnClickListener(::onPrimaryButtonClick)
    }

    // Copied to a local because a delegated property cannot be smart-cast. The null check then
    // narrows this value, and the click lambda keeps that same instance.
    val secondaryButtonData = data.secondaryButtonData
    if (secondaryButtonData != null) {
      view.findViewById<Button>(R.id.secondary_button).apply {
        setTextWithAnalytics(secondaryButtonData.text) { AnalyticsEventFactory.requirementOutroSecondaryButton() }
        setOnClickListener { onSecondaryButtonClick(secondaryButtonData, it) }
      }
    }
    // Runs whether or not the data exists, so a missing secondary button is hidden rather than
    // left as the layout has it.
    view.findViewById<View>(R.id.secondary_button).setVisibleIf(secondaryButtonData != null)
    view.findViewById<Navigation>(R.id.navigation).apply {
      setNavigationOnClickListener { listener.onBackTapped() }
    }
    view.findViewById<NestedScrollView>(R.id.text_container)
      .bindNestedScrollElevationTo(
        view.findViewById(R.id.navigation),
        view.findViewById(R.id.buttons_container)
      )
  }

  private fun onPrimaryButtonClick(primaryButton: View) {
    listener.onPrimaryButtonTapped(data.primaryButtonData.tag)
  }

  private fun onSecondaryButtonClick(secondaryButtonData: ButtonData, secondaryButton: View) {
    listener.onSecondaryButtonTapped(secondaryButtonData.tag)
  }

  companion object Factory {
    fun <T> create(target: T, data: OutroData, optionalVerification: Boolean): RequirementOutroFragment
      where T : Fragment, T : RequirementOutroListener {
      return RequirementOutroFragment().apply {
        setTargetFragmentWithRequest(target, 0)
        this.data = data
        this.optionalVerification = optionalVerification
      }
    }
  }
}
