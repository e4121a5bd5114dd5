/*
 * Requests a ReviewInfo and then launches the review flow on an Activity with it; both steps
 * return a PendingTask.
 */
package de.rendavia.mticket.response;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;

public interface InAppReviewClient {
    @NonNull
    PendingTask<ReviewInfo> requestReviewInfo();

    @NonNull
    PendingTask<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo);
}
