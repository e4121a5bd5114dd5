package de.rendavia.mticket.response

import com.vallato.core.model.RoutesFeedbackConfig

/**
 * The one pending side effect of the route results' feedback flow (RouteFeedbackState), which the
 * route search screen runs and then clears with FeedbackEvent.Closed.
 */
sealed class FeedbackEffect {

    /** Sends the rating of the shown results. */
    data class SendRating(val resultId: String, val positive: Boolean) : FeedbackEffect()

    /** Fetches the feedback categories after a negative rating. */
    object FetchConfig : FeedbackEffect()

    /** Opens the feedback categories. */
    data class ShowCategories(
        val routesResultId: String,
        val feedbackEntryId: String,
        val config: RoutesFeedbackConfig,
    ) : FeedbackEffect()

    /** Opens the plain comment form when there are no categories. */
    data class ShowComment(val routesResultId: String, val feedbackEntryId: String) : FeedbackEffect()

    /** Dismisses the thanks after the delay. */
    data class Delay(val delayMillis: Long) : FeedbackEffect()
}
