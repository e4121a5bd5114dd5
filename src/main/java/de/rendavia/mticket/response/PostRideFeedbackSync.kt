package de.rendavia.mticket.response

class PostRideFeedbackSync(
    private val service: FeedbackApi,
    private val store: ConfigRepository
) : SuspendTask {
    /**
     * A failed call is ignored and the stored config is left unchanged.
     */
    override suspend fun run() {
        val result = service.getPostRideFeedbackConfig().awaitResult()
        result.getSuccess()?.let { store.setPostRideFeedbackConfig(it) }
    }
}
