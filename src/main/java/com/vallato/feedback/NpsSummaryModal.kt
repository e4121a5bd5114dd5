/*
 * A closing modal that thanks the user, choosing its body text from the NPS score, and offers a
 * single close button. A tap on that button is tracked, dismisses the modal and notifies the
 * parent fragment through SummaryListener. The factory shows the modal in the target's child
 * fragment manager, which makes the target its parent fragment and so the listener that receives
 * the close event.
 */
package com.vallato.feedback

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.SummaryListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableIntArgument
import de.rendavia.mticket.response.showNowIfSafe

class NpsSummaryModal : ModalFragment() {

    private var score: Int by nullableIntArgument()

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.npsSummaryScreenOpen()

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val title = if (score <= 8) {
            context.getString(R.string.FEEDBACK_THANKS_FOR_YOUR_FEEDBACK)
        } else {
            context.getString(R.string.FEEDBACK_THANKS_FOR_YOUR_FEEDBACK)
        }

        // Scores of 8 or less get the "strive to do better" text, and 9 or more get the "makes us
        // happy" text. For example, a score of 8 gives the first and 9 gives the second.
        val text = if (score <= 8) {
            context.getString(R.string.FEEDBACK_NPS_WE_WILL_STRIVE_TO_DO_BETTER)
        } else {
            context.getString(R.string.FEEDBACK_NPS_IT_MAKES_US_HAPPY_AND_MOTIVATED)
        }

        val buttons = listOf(PrimaryModalButtonItem(
                tag = "close",
                text = context.getString(R.string.ACTION_CLOSE)
        ))

        val data = ActionModalData(
                title = title,
                body = text,
                buttons = buttons
        )

        // The close tap is tracked first, then the modal is dismissed, and only then is the parent
        // told that the summary closed.
        return ActionModalAdapter(data) {
            Analytics.track(AnalyticsEventFactory.npsSummaryCloseTap())
            dismissIfAdded()
            requireSummaryListener().onSummaryClosed()
        }
    }

    private fun requireSummaryListener(): SummaryListener {
        // If the parent fragment is not a SummaryListener, an IllegalStateException is thrown.
        return parentFragment.let {
            if (it is SummaryListener) return@let it
            throw IllegalStateException("Must implement ${SummaryListener::class}.")
        }
    }

    companion object NpsSummaryModalFactory {
        /**
         * The target has to be both a HeadlessFragment and a SummaryListener. Showing the modal in
         * its childFragmentManager makes the target the parentFragment that requireSummaryListener
         * checks. The score is set before showing, and the cancel button is disabled after
         * showing, so the close button is the exit offered.
         */
        fun <T> create(target: T, score: Int): NpsSummaryModal
                where T : HeadlessFragment, T : SummaryListener {
            return NpsSummaryModal()
                    .apply {
                        this.score = score
                    }
                    .also {
                        it.showNowIfSafe(target.childFragmentManager)
                    }
                    .also {
                        it.setCancelButtonEnabled(false)
                    }
        }
    }
}
