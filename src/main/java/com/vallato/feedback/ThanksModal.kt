/*
 * Shows a short thank-you modal whose only content is a fixed localized text. The factory builds,
 * configures and displays it in one call, and it reports its own screen event for tracking.
 */
package com.vallato.feedback

import androidx.fragment.app.FragmentManager
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ThanksContent
import de.rendavia.mticket.response.showIfSafe

class ThanksModal : ModalFragment() {

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.trackThanksScreen()

    override fun createAdapter() =
            ThanksContent(text = getString(R.string.FEEDBACK_POST_RIDE_THANKS))

    companion object Factory {
        // Shows the modal under the fixed tag "thanks_modal_tag", so callers can find it in the
        // FragmentManager by that tag.
        fun create(fragmentManager: FragmentManager): ThanksModal =
                ThanksModal().apply {
                    setAutoCancelEnabled(true)
                    isCancelable = true
                    // No close button is shown, yet the modal can still be cancelled.
                    setCancelButtonEnabled(false)
                }.showIfSafe(fragmentManager, tag = "thanks_modal_tag")
    }
}
