/*
 * Exposes the Play review Tasks for requesting review info and launching the review flow as
 * suspend functions, both through runTask, which resumes the coroutine when the Task finishes.
 */
package de.rendavia.mticket.response

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ReviewManager.launchReviewFlow(activity: Activity, info: ReviewInfo) {
    // The inner call returns a Task, so it resolves to ReviewManager's own method rather than this
    // extension.
    runTask(launchReviewFlow(activity, info))
}

suspend fun ReviewManager.requestReview(): ReviewInfo {
    return runTask(requestReviewFlow())
}

/**
 * Suspends until the Play task completes; a failed task resumes with its exception.
 */
private suspend fun <T> runTask(task: Task<T>): T = suspendCancellableCoroutine { continuation ->
    task.addOnCompleteListener { completed ->
        if (completed.isSuccessful) {
            continuation.resume(completed.result)
        } else {
            // A failed Task with no exception still fails the coroutine, with
            // IllegalStateException.
            continuation.resumeWithException(completed.exception ?: IllegalStateException("Task failed"))
        }
    }
}
