/*
 * Shows the imprint layout with a toolbar whose navigation button asks the target fragment, as a
 * TermsScreen, to close. The binding comes from ViewBindingFactory through the viewBinding
 * delegate.
 */
package com.vallato.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.TermsScreen
import de.rendavia.mticket.response.viewBinding

class ImprintFragment : BaseScreenFragment(layoutId = R.layout.terms_fragment_imprint) {

    companion object Factory {
        fun create(target: Fragment): Fragment = ImprintFragment().apply {
            setTargetFragmentWithRequest(target, 0)
        }
    }

    private val binding by viewBinding(ViewBindingFactory)

    /**
     * Resolved on each access; a null target, or one that is not a TermsScreen, throws
     * IllegalStateException through error.
     */
    private val screen: TermsScreen
        get() = targetFragmentCompat.let { it as? TermsScreen ?: error("Must implement ${TermsScreen::class}.") }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.imprintScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigation.setNavigationOnClickListener {
            screen.onCloseRequested()
        }

        binding.navigation.setTitle(R.string.TERMS_IMPRINT_TITLE)
    }

}
