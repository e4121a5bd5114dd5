package de.rendavia.mticket.response

/**
 * The feedback bookkeeping of the main activity: records when the app was first started (the NPS
 * prompt counts its days from there) and, on each start, fetches the post-ride feedback config
 * into the feedback store. The NPS and happiness configs have no endpoint here and stay as stored.
 */
class FeedbackCallbacks(
    private val userStore: UserSession,
    private val configStore: TermsConfigStore,
    private val feedbackStore: AppFeedbackStore,
    private val feedbackService: FeedbackService
) : ActivityCallbacks {

    private var configCall: Disposable? = null

    override fun onCreate() {
        if (feedbackStore.startTimestamp == null) {
            feedbackStore.startTimestamp = System.currentTimeMillis()
        }
    }

    override fun onStart() {
        configCall?.dispose()
        configCall = feedbackService.getPostRideFeedbackConfig().enqueue { result ->
            if (result is Result.Success) {
                feedbackStore.setPostRideConfig(result.value)
            }
        }
    }

    override fun onStop() {
        configCall?.dispose()
        configCall = null
    }
}
