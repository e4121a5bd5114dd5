/*
 * Asks the Play Core ReviewManager for review info, then starts the in-app review flow, but only
 * while the activity is resumed.
 */
package de.rendavia.mticket.response

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import de.rendavia.mticket.response.launchReviewFlow as launchReview
import de.rendavia.mticket.response.requestReview
import de.rendavia.mticket.response.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class PlayStoreReviewLauncher(
    private val activity: AppCompatActivity
) {
    private val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(activity)
    }

    fun maybeLaunchReview() =
        activity.lifecycleScope.launchWhenResumed {
            // A failing request is swallowed and the flow is skipped, so the caller never sees the
            // error.
            val reviewInfo = runCatching { reviewManager.requestReview() }
                .getOrNull() ?: return@launchWhenResumed

            reviewManager.launchReview(activity, reviewInfo)
        }
}
