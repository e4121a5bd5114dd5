/*
 * Fetches the happiness feedback config and, when the response has a body, saves it to the store.
 */
package de.rendavia.mticket.response

import de.rendavia.mticket.response.AppFeedbackStore as HappinessFeedbackStore
import retrofit2.awaitResponse

internal class HappinessFeedbackSync(
    private val service: HappinessFeedbackService,
    private val store: HappinessFeedbackStore,
) : FlagRefresher {

    override suspend fun run() {
        val async = service.fetchConfig()
        val result = async.awaitResponse()
        // body() is null for non-2xx responses, so an error response leaves the stored config
        // unchanged.
        val data = result.body()

        if (data != null) {
            store.setHappinessConfig(data)
        }
    }
}
