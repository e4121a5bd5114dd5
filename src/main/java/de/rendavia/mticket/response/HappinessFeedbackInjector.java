/*
 * Static setters that put each dependency straight into a field of a
 * HappinessFeedbackHeadlessFragment; each call overwrites whatever the field held before.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.feedback.fragments.HappinessFeedbackHeadlessFragment;
import com.vallato.remoteconfig.flag.No_HappinessFeedback;

public final class HappinessFeedbackInjector {
    public static void setAppInfo(HappinessFeedbackHeadlessFragment instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    /**
     * Assigns the fragment's feedbackService field.
     */
    public static void setStore(HappinessFeedbackHeadlessFragment instance, FeedbackService feedbackService) {
        instance.feedbackService = feedbackService;
    }

    /**
     * Assigns the fragment's feedbackStore field.
     */
    public static void setTracker(HappinessFeedbackHeadlessFragment instance, AppFeedbackStore feedbackStore) {
        instance.feedbackStore = feedbackStore;
    }

    /**
     * Assigns the fragment's inAppNotificationPresenter field.
     */
    public static void setLogger(HappinessFeedbackHeadlessFragment instance, MessageToaster inAppNotificationPresenter) {
        instance.inAppNotificationPresenter = inAppNotificationPresenter;
    }

    public static void setFeedbackFlag(HappinessFeedbackHeadlessFragment instance, No_HappinessFeedback noHappinessFeedback) {
        instance.noHappinessFeedback = noHappinessFeedback;
    }

    /**
     * Assigns the fragment's playStoreReviewLauncher field.
     */
    public static void setRouter(HappinessFeedbackHeadlessFragment instance, PlayStoreReviewLauncher playStoreReviewLauncher) {
        instance.playStoreReviewLauncher = playStoreReviewLauncher;
    }
}
