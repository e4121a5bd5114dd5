package de.rendavia.mticket.response

/**
 * The screen under the route feedback screens (categories, comment): it is told when the user
 * leaves the feedback flow.
 */
interface FeedbackCallback {
    fun onNavigateBack()
}

/**
 * The route search screen as listener of the feedback flow: leaving the flow dismisses it.
 */
interface FeedbackFlowListener : FeedbackCallback {
    fun onDismissed()

    override fun onNavigateBack() = onDismissed()
}
