/*
 * Writes a FeedbackService straight into a FeedbackCommentFragment's field, with no null check.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.feedback.FeedbackCommentFragment;

public final class FeedbackCommentFragmentInjector {
    public static void injectFeedbackService(FeedbackCommentFragment fragment, FeedbackService feedbackService) {
        fragment.feedbackService = feedbackService;
    }
}
