/*
 * Shows a comment-entry modal when the headless fragment's content is initialised and reacts to
 * how that modal ends. Submitting dismisses the stored modal and posts the text through
 * feedbackService. Only after the result is observed does it show a thanks message and close the
 * headless fragment. Dismissing the modal without submitting closes the fragment at once. The
 * injected lateinit services must be set before initContent or a submission runs.
 */
package com.vallato.feedback.fragments

import com.vallato.core.model.CommentFeedbackRequest
import com.vallato.feedback.CommentFeedbackModal
import com.vallato.feedback.R
import com.vallato.modal.ModalFragment
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.CommentFeedbackListener as CommentSubmitListener
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.ModalDismissListener as DismissListener
import de.rendavia.mticket.response.FeedbackService
import de.rendavia.mticket.response.MessageToaster
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.isSafe
import de.rendavia.mticket.response.observeResult
import de.rendavia.mticket.response.showIfSafe

class FeedbackHeadlessFragment : HeadlessFragment(), CommentSubmitListener, DismissListener {

  lateinit var feedbackService: FeedbackService

  lateinit var inAppNotificationPresenter: MessageToaster

  /**
   * Holds the modal shown by initContent so that onCommentSubmitted can dismiss it; it stays null
   * until initContent has run.
   */
  private var currentModal: ModalFragment? = null

  override fun onCommentSubmitted(inputText: String, isAnonymous: Boolean) {
    // The safe call skips dismissal when no modal was stored, and the post still goes out.
    currentModal?.dismissIfAdded()
    sendComment(inputText)
  }

  private fun sendComment(comment: String) {
    // The thanks message and the close sit inside the observeResult callback, so the headless
    // fragment stays open until the post reports back.
    feedbackService.postComment(CommentFeedbackRequest(comment, false)).observeResult {
      showThanksNotification()
      closeHeadless()
    }
  }

  override fun initContent() {
    currentModal = CommentFeedbackModal.create(
      context = context,
      title = getString(R.string.FEEDBACK_TITLE_LEAVE_FEEDBACK),
      hint = getString(R.string.FEEDBACK_COMMENT_HINT_WHATS_ON_YOUR_MIND),
      true
    ).showIfSafe(childFragmentManager)
  }

  private fun showThanksNotification() {
    // When isSafe is false the message is skipped but the fragment still closes, because getString
    // needs the fragment to be attached.
    if (isSafe) {
      inAppNotificationPresenter.show(
        getString(R.string.FEEDBACK_THANKS_FOR_YOUR_FEEDBACK)
      )
    }
  }

  companion object {

    fun show(navigator: CompositeNavigator) {
      navigator.addHeadless(FeedbackHeadlessFragment())
    }
  }

  /**
   * The tag is not checked, so dismissing any child modal ends the flow.
   */
  override fun onModalDismissed(tag: String) {
    closeHeadless()
  }
}
