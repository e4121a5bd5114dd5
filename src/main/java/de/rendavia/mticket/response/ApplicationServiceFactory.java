package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import dagger.internal.Preconditions;

/**
 * Supplies an NpsFeedbackBanner built from four providers; each get() call builds a new one from
 * fresh provider values.
 */
public final class ApplicationServiceFactory implements TrackableResult<NpsFeedbackBanner> {
    private final Provider3<Context> contextProvider;
    private final Provider3<ConfigRepository2> configRepositoryProvider;
    private final Provider3<No_NpsFeedback> noNpsFeedbackProvider;
    private final Provider3<AppInfo> appInfoProvider;

    public ApplicationServiceFactory(Provider3<Context> contextProvider,
                                     Provider3<ConfigRepository2> configRepositoryProvider,
                                     Provider3<No_NpsFeedback> noNpsFeedbackProvider,
                                     Provider3<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.noNpsFeedbackProvider = noNpsFeedbackProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static ApplicationServiceFactory create(Provider3<Context> contextProvider,
                                                    Provider3<ConfigRepository2> configRepositoryProvider,
                                                    Provider3<No_NpsFeedback> noNpsFeedbackProvider,
                                                    Provider3<AppInfo> appInfoProvider) {
        return new ApplicationServiceFactory(contextProvider, configRepositoryProvider,
                noNpsFeedbackProvider, appInfoProvider);
    }

    /**
     * Fails fast if the feedback module returns null, so callers never receive a null banner.
     */
    public static NpsFeedbackBanner provide(Context context,
                                             ConfigRepository2 configRepository,
                                             No_NpsFeedback noNpsFeedback,
                                             AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(
                FeedbackModule.Companion.provideFeedbackPresenter(
                        context, configRepository, noNpsFeedback, appInfo));
    }

    @Override
    public NpsFeedbackBanner get() {
        return provide(
                contextProvider.get(),
                configRepositoryProvider.get(),
                noNpsFeedbackProvider.get(),
                appInfoProvider.get());
    }
}
