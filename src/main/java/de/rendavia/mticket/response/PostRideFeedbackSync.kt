/*
 * Loads the post-ride feedback config from the service and saves it to the store only when
 * getSuccess() returns a value; otherwise nothing is written.
 */
package de.rendavia.mticket.response

import de.rendavia.mticket.response.AppFeedbackStore as ConfigRepository
import de.rendavia.mticket.response.FeedbackService as FeedbackApi

class PostRideFeedbackSync(
    private val service: FeedbackApi,
    private val store: ConfigRepository
) : SuspendTask {
    override suspend fun run() {
        val result = service.getPostRideFeedbackConfig().awaitResult()
        result.getSuccess()?.let { store.setPostRideConfig(it) }
    }
}
