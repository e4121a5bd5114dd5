package de.rendavia.mticket.response

/**
 * The parent of NpsCommentModal: receives the score, the comment and the check box state.
 */
interface NpsSubmitListener {
    fun onNpsSubmitted(rating: Int, comment: String, isAnonymous: Boolean)
}
