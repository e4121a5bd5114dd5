package de.rendavia.mticket.response

/**
 * Fetches the NPS survey config when the app opens and stores it, which the NPS banner reads; the
 * first fetch starts the interval before the survey's first prompt, and a config that requests
 * the survey asks for the banner at once.
 */
class NpsFeedbackSync(
    private val service: FeedbackService,
    private val store: AppFeedbackStore
) : SuspendTask {
    /**
     * A failed call is ignored and the stored config is left unchanged.
     */
    override suspend fun run() {
        val result = service.getNpsConfig().awaitResult()
        result.getSuccess()?.let { config ->
            if (store.startTimestamp == null) {
                store.startTimestamp = System.currentTimeMillis()
            }
            if (config.requestNps) {
                store.isDisplayRequested = true
            }
            store.npsConfig = config
        }
    }
}
