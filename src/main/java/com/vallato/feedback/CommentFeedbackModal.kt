/*
 * Modal fragment that collects a comment, with an optional checkbox, and passes the result to its
 * parent fragment. The factory builds the instance and sets the title and a
 * CommentFeedbackModalData through delegated properties, and the adapter is later built from both.
 * When the user submits, the adapter callback tracks an analytics event, dismisses the modal and
 * then hands the comment and checkbox state to the parent.
 */
package com.vallato.feedback

import android.content.Context

import com.vallato.analytics.Analytics
import com.vallato.modal.ModalFragment

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CommentFeedbackAdapter
import de.rendavia.mticket.response.CommentFeedbackListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.parcelableArgument
import de.rendavia.mticket.response.stringArgument

class CommentFeedbackModal : ModalFragment() {

    private var title by stringArgument()
    private var data by parcelableArgument<CommentFeedbackModalData>()

    companion object Factory {
        // Defaults are a button label from a string resource, four text lines, a one-character
        // minimum and the checkbox turned off.
        fun create(
            context: Context,
            title: String,
            hint: String,
            requiresComment: Boolean,
            checkboxEnabled: Boolean = false,
            checkboxDefaultStatus: Boolean = false,
            buttonText: String = context.getString(R.string.FEEDBACK_BUTTON_TITLE_SEND_FEEDBACK),
            checkboxText: String? = null,
            lines: Int = 4,
            minLength: Int = 1
        ): CommentFeedbackModal {
            return CommentFeedbackModal().apply {
                isCancelButtonEnabled = true
                isCancelGestureEnabled = true
                this.title = title
                this.data = CommentFeedbackModalData(
                    hint = hint,
                    lines = lines,
                    buttonText = buttonText,
                    checkboxText = checkboxText,
                    checkboxEnabled = checkboxEnabled,
                    checkboxDefaultStatus = checkboxDefaultStatus,
                    requiresComment = requiresComment,
                    minLength = minLength
                )
            }
        }
    }

    override fun trackingData() = AnalyticsEventFactory.commentFeedbackTrackingData()

    /**
     * The callback receives the entered comment and whether the checkbox was checked.
     */
    override fun createAdapter(): CommentFeedbackAdapter = CommentFeedbackAdapter(title, data) { comment, isChecked ->
        Analytics.track(AnalyticsEventFactory.commentFeedbackSubmitted())
        // The modal is dismissed before the parent is notified, so the parent's handler runs after
        // the close has been requested.
        dismissIfAdded()
        findListener().onCommentSubmitted(comment, isChecked)
    }

    /**
     * Throws IllegalStateException when the parent fragment is null or does not implement
     * CommentFeedbackListener, because null fails the is check.
     */
    private fun findListener(): CommentFeedbackListener = parentFragment.let {
        if (it !is CommentFeedbackListener) throw IllegalStateException("Must implement ${CommentFeedbackListener::class}.")
        return@let it
    }
}
