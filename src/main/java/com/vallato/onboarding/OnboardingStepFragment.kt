/*
 * Shows a single onboarding step. The step argument supplies optional title and subtitle string
 * resources plus an image resource, which fill the bound views, and an empty text hides its view.
 * Screen tracking is delegated to the parent onboarding fragment, so this fragment must be hosted
 * as that fragment's child, or the cast throws.
 */
package com.vallato.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.onboarding.databinding.OnboardingStepFragmentBinding
import com.vallato.onboarding.model.OnboardingStep
import de.rendavia.mticket.response.ScreenStyle
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.goneIf
import de.rendavia.mticket.response.viewBinding

class OnboardingStepFragment : BaseScreenFragment(ScreenStyle(R.color.onboarding_background_color)) {

    private val binding: OnboardingStepFragmentBinding by viewBinding(OnboardingStepFragmentBinding::bind)

    private var step: OnboardingStep by argument()

    companion object {
        fun create(step: OnboardingStep): Fragment {
            return OnboardingStepFragment().also {
                it.step = step
            }
        }
    }

    override fun trackingData(): Analytics.Event = (parentFragment as OnboardingFragment).createStepScreenAnalytics()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated here, and the binding delegate binds to the view this returns.
        return inflater.inflate(R.layout.onboarding_step_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing resource id yields an empty string, which hides that view below.
        val headingText = step.title?.let { getString(it) } ?: ""
        val subtitleText = step.subtitle?.let { getString(it) } ?: ""

        binding.heading.text = headingText
        binding.subtitle.text = subtitleText

        binding.heading.goneIf(headingText.isEmpty())
        binding.subtitle.goneIf(subtitleText.isEmpty())

        binding.icon.setImageResource(step.image)
    }
}
