/*
 * Writes the given FeedbackService straight into the fragment's feedbackService field, with no
 * checks.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.feedback.FeedbackCategoriesFragment;

public final class FeedbackCategoriesBinder {
    public static void setListener(FeedbackCategoriesFragment feedbackCategoriesFragment, FeedbackService feedbackService) {
        feedbackCategoriesFragment.feedbackService = feedbackService;
    }
}
