/*
 * Builds an NpsFeedbackBanner on demand from four injected providers. Each get() call pulls a
 * Context, AppFeedbackStore, No_NpsFeedback and AppInfo from its provider at that moment and
 * passes them to FeedbackModule.INSTANCE.provideFeedbackPresenter. Nothing is cached, so every
 * call returns whatever the module builds for that call.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import dagger.internal.Preconditions;

public final class ApplicationServiceFactory implements TrackableResult<NpsFeedbackBanner> {
    /**
     * Providers are held instead of values so that each get() resolves its dependencies at call
     * time.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppFeedbackStore> configRepositoryProvider;
    private final Provider<No_NpsFeedback> noNpsFeedbackProvider;
    private final Provider<AppInfo> appInfoProvider;

    public ApplicationServiceFactory(Provider<Context> contextProvider,
                                     Provider<AppFeedbackStore> configRepositoryProvider,
                                     Provider<No_NpsFeedback> noNpsFeedbackProvider,
                                     Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.noNpsFeedbackProvider = noNpsFeedbackProvider;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * Static alternative to the constructor with the same argument order; it does not check the
     * providers.
     */
    public static ApplicationServiceFactory create(Provider<Context> contextProvider,
                                                    Provider<AppFeedbackStore> configRepositoryProvider,
                                                    Provider<No_NpsFeedback> noNpsFeedbackProvider,
                                                    Provider<AppInfo> appInfoProvider) {
        return new ApplicationServiceFactory(contextProvider, configRepositoryProvider,
                noNpsFeedbackProvider, appInfoProvider);
    }

    /**
     * Usable without a factory instance when the four values are already at hand. Dagger's
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * callers never receive null.
     */
    public static NpsFeedbackBanner provide(Context context,
                                             AppFeedbackStore configRepository,
                                             No_NpsFeedback noNpsFeedback,
                                             AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(
                FeedbackModule.INSTANCE.provideFeedbackPresenter(
                        context, configRepository, noNpsFeedback, appInfo));
    }

    @Override
    public NpsFeedbackBanner get() {
        // Java evaluates the arguments left to right, so the providers are queried in parameter
        // order. A failure in any one of them stops the build before the module is called.
        return provide(
                contextProvider.get(),
                configRepositoryProvider.get(),
                noNpsFeedbackProvider.get(),
                appInfoProvider.get());
    }
}
