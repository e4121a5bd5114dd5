/*
 * Static setters that assign the app info, feedback store, feedback service and user session
 * directly to the matching public fields of an NpsHeadlessFragment, with no null checks, replacing
 * any earlier value.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.feedback.fragments.NpsHeadlessFragment;

public final class NpsFragmentInjector {
    public static void setAppInfo(NpsHeadlessFragment instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static void setFeedbackStore(NpsHeadlessFragment instance, AppFeedbackStore feedbackStore) {
        instance.feedbackStore = feedbackStore;
    }

    public static void setFeedbackService(NpsHeadlessFragment instance, FeedbackService feedbackService) {
        instance.feedbackService = feedbackService;
    }

    public static void setUserStore(NpsHeadlessFragment instance, UserSession userStore) {
        instance.userStore = userStore;
    }
}
