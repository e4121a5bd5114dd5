/*
 * Static helpers that assign dependencies directly into fields of a FeedbackHeadlessFragment; each
 * one is a single assignment with no checks, so the order of calls does not matter.
 */
package de.rendavia.mticket.response;

import com.vallato.feedback.fragments.FeedbackHeadlessFragment;

/**
 * Injects dependencies into {@link FeedbackHeadlessFragment}.
 */
public final class FeedbackFragmentInjector {

    public static void injectDataSource(FeedbackHeadlessFragment instance,
                                        FeedbackService dataSource) {
        instance.feedbackService = dataSource;
    }

    public static void injectTracker(FeedbackHeadlessFragment instance,
                                     MessageToaster messageToaster) {
        instance.inAppNotificationPresenter = messageToaster;
    }
}
