package de.rendavia.mticket.response

/**
 * The parent of CommentFeedbackModal: receives the written comment and the state of the modal's
 * check box.
 */
interface CommentFeedbackListener {
    fun onCommentSubmitted(inputText: String, isChecked: Boolean)
}
