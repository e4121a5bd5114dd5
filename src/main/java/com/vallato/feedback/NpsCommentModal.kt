/*
 * A modal that shows the comment screen for a chosen score and passes the score, the comment and
 * the feedback to its parent fragment. The factory sets the score and the login flag through
 * argument delegates, and the screen receives the login flag. The parent fragment must implement
 * the NpsSubmitListener, which is imported here as CommentListener.
 */
package com.vallato.feedback

import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.NpsSubmitListener as CommentListener
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.nullableIntArgument

class NpsCommentModal : ModalFragment() {

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.npsCommentScreenOpen()

    private var score: Int by nullableIntArgument()
    private var isUserLoggedIn: Boolean by booleanArgument(defaultValue = false)

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The modal is dismissed before the listener is called, so the parent handles the
        // submission with the modal already closing.
        return FeedbackCommentScreen(isUserLoggedIn) { comment, feedback ->
            dismiss()
            requireCommentListener().onNpsSubmitted(score, comment, feedback)
        }
    }

    private fun requireCommentListener(): CommentListener {
        // If the parent fragment is null, or does not implement the listener, `is` fails and an
        // IllegalStateException is thrown.
        return parentFragment.let {
            if (it is CommentListener) return@let it
            throw IllegalStateException("Must implement ${CommentListener::class}.")
        }
    }

    companion object NpsCommentModalFactory {
        fun create(score: Int, isUserLoggedIn: Boolean): NpsCommentModal {
            return NpsCommentModal().apply {
                this.score = score
                this.isUserLoggedIn = isUserLoggedIn
            }
        }
    }
}
