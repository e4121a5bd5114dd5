package de.rendavia.mticket.response

/**
 * The screen under the route feedback screens (categories, comment): it is told when the user
 * leaves the feedback flow.
 */
interface FeedbackCallback {
    fun onNavigateBack()
}
