/*
 * Supplies the parts of the feedback feature from one shared instance: a Retrofit-created
 * FeedbackService, an AppFeedbackStore built from the context and Moshi, a FeedbackCallbacks
 * repository and an NpsFeedbackBanner. The store is an input to both the repository and the banner
 * methods, so the caller decides whether they share one store.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import retrofit2.Retrofit;

public final class FeedbackModule {
    /**
     * The only instance; the private constructor keeps other code from making more.
     */
    public static final FeedbackModule INSTANCE = new FeedbackModule();

    private FeedbackModule() {
    }

    public final FeedbackService provideFeedbackService(Retrofit retrofit) {
        Intrinsics.f(retrofit, "retrofit");
        Object create = retrofit.create(FeedbackService.class);
        Intrinsics.e(create, "retrofit.create(FeedbackService::class.java)");
        return (FeedbackService) create;
    }

    public final AppFeedbackStore provideFeedbackStore(Context context, com.squareup.moshi.Moshi moshi) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        return new AppFeedbackStore(context, moshi);
    }

    /**
     * Declared as ActivityCallbacks, but returns a FeedbackCallbacks that combines the session,
     * terms configuration, local store and remote service.
     */
    public final ActivityCallbacks provideFeedbackRepository(UserSession userStore,
                                                     TermsConfigStore configStore,
                                                     AppFeedbackStore feedbackStore,
                                                     FeedbackService feedbackService) {
        Intrinsics.f(userStore, "userStore");
        Intrinsics.f(configStore, "configStore");
        Intrinsics.f(feedbackStore, "feedbackStore");
        Intrinsics.f(feedbackService, "feedbackService");
        return new FeedbackCallbacks(userStore, configStore, feedbackStore, feedbackService);
    }

    public final NpsFeedbackBanner provideFeedbackPresenter(Context context, AppFeedbackStore store, No_NpsFeedback noNpsFeedback, AppInfo appInfo) {
        Intrinsics.f(context, "context");
        Intrinsics.f(store, "store");
        Intrinsics.f(noNpsFeedback, "noNpsFeedback");
        Intrinsics.f(appInfo, "appInfo");
        return new NpsFeedbackBanner(context, store, noNpsFeedback, appInfo);
    }
}
