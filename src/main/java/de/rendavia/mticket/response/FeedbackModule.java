package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.remoteconfig.flag.No_NpsFeedback;

/**
 * Provider methods for the feedback feature's service, store, callbacks and banner.
 */
public final class FeedbackModule {
    public static final FeedbackModule INSTANCE = new FeedbackModule();

    private FeedbackModule() {
    }

    public final FeedbackService provideFeedbackService(uc3 retrofit) {
        bj1.f(retrofit, "retrofit");
        Object create = retrofit.b(FeedbackService.class);
        bj1.e(create, "retrofit.create(FeedbackService::class.java)");
        return (FeedbackService) create;
    }

    /**
     * Builds a new store on each call; sharing one instance is left to the caller.
     */
    public final ConfigRepository2 provideFeedbackStore(Context context, com.squareup.moshi.k moshi) {
        bj1.f(context, "context");
        bj1.f(moshi, "moshi");
        return new ConfigRepository2(context, moshi);
    }

    public final ActivityCallbacks provideFeedbackRepository(UserSession userStore,
                                                     TermsConfigStore configStore,
                                                     ConfigRepository2 feedbackStore,
                                                     FeedbackService feedbackService) {
        bj1.f(userStore, "userStore");
        bj1.f(configStore, "configStore");
        bj1.f(feedbackStore, "feedbackStore");
        bj1.f(feedbackService, "feedbackService");
        return new FeedbackCallbacks(userStore, configStore, feedbackStore, feedbackService);
    }

    public final NpsFeedbackBanner provideFeedbackPresenter(Context context, ConfigRepository2 store, No_NpsFeedback noNpsFeedback, AppInfo appInfo) {
        bj1.f(context, "context");
        bj1.f(store, "store");
        bj1.f(noNpsFeedback, "noNpsFeedback");
        bj1.f(appInfo, "appInfo");
        return new NpsFeedbackBanner(context, store, noNpsFeedback, appInfo);
    }
}
