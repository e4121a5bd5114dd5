package de.rendavia.mticket.response

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo

/**
 * Suspends until the Play review task completes, via runTask.
 */
suspend fun ReviewManager.launchReviewFlow(activity: Activity, info: ReviewInfo) {
    runTask(launchReviewFlow(activity, info))
}

/**
 * The returned ReviewInfo is what launchReviewFlow expects.
 */
suspend fun ReviewManager.requestReview(): ReviewInfo {
    return runTask(requestReviewFlow())
}
