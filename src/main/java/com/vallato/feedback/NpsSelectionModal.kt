/*
 * A modal that shows the score selection screen for the given app name. It dismisses itself and
 * passes the chosen score to its parent fragment, which must implement IntCallback.
 */
package com.vallato.feedback

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.IntCallback
import de.rendavia.mticket.response.stringArgument

class NpsSelectionModal : ModalFragment() {

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.npsSelectionScreenOpen()

    private var appName: String by stringArgument()

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return NpsFeedbackScreen(context, appName) { score ->
            dismiss()
            requireSelectionListener().accept(score)
        }
    }

    private fun requireSelectionListener(): IntCallback {
        // A missing or non-conforming parent fragment causes an IllegalStateException.
        return parentFragment.let {
            if (it is IntCallback) return@let it
            throw IllegalStateException("Must implement ${IntCallback::class}.")
        }
    }

    companion object NpsSelectionModalFactory {
        fun create(appName: String): NpsSelectionModal = NpsSelectionModal().apply {
            this.appName = appName
        }
    }

}
