package de.rendavia.mticket.response

/**
 * A row of the feedback comment list.
 */
sealed class FeedbackListItem {

    /**
     * The comment form: a text input, the contact checkbox when [isCheckboxVisible], and the send
     * button, which hands the text and the checkbox state to [onSend].
     */
    data class Comment(
        val isCheckboxVisible: Boolean,
        val onSend: (String, Boolean) -> Unit,
    ) : FeedbackListItem()
}
