package de.rendavia.mticket.response

import com.vallato.core.model.HappinessFeedbackConfigResponse
import java.util.concurrent.TimeUnit

object HappinessFeedbackUtils {

    private const val YEAR_DAYS = 365L

    /**
     * Whole days from [then] to [now]; 36 hours count as one day.
     */
    @JvmStatic
    fun daysBetween(now: Long, then: Long): Long = TimeUnit.MILLISECONDS.toDays(now - then)

    /**
     * The question is held back until enough flows have been counted, and once it was asked as
     * often in the last year as the config allows.
     */
    @JvmStatic
    fun isFeedbackSuppressed(store: AppFeedbackStore, config: HappinessFeedbackConfigResponse, now: Long): Boolean {
        if (store.feedbackCount < config.launchesBeforePrompt) {
            return true
        }
        val maxPrompts = config.maxPromptsPerYear ?: return false
        val promptsThisYear = store.feedbackDates.count { daysBetween(now, it) < YEAR_DAYS }
        return promptsThisYear >= maxPrompts
    }
}
