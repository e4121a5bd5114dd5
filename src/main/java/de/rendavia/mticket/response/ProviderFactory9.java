package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

/**
 * Factory for the SessionTracker; every get() pulls all four dependencies fresh and builds a new
 * tracker.
 */
public final class ProviderFactory9 implements TrackableResult<SessionTracker> {
    private final Provider3<Context> contextProvider;
    private final Provider3<AnalyticsDispatcher> analyticsDispatcherProvider;
    private final Provider3<ActivityVisibilityTracker> visibilityTrackerProvider;
    private final Provider3<AppInfo> appInfoProvider;

    public ProviderFactory9(Provider3<Context> contextProvider, Provider3<AnalyticsDispatcher> analyticsDispatcherProvider, Provider3<ActivityVisibilityTracker> visibilityTrackerProvider, Provider3<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.visibilityTrackerProvider = visibilityTrackerProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static ProviderFactory9 create(Provider3<Context> contextProvider, Provider3<AnalyticsDispatcher> analyticsDispatcherProvider, Provider3<ActivityVisibilityTracker> visibilityTrackerProvider, Provider3<AppInfo> appInfoProvider) {
        return new ProviderFactory9(contextProvider, analyticsDispatcherProvider, visibilityTrackerProvider, appInfoProvider);
    }

    /**
     * Argument order must match provideAnalyticsTracker: context, dispatcher, visibility tracker,
     * app info.
     */
    public static SessionTracker provide(Context context, AnalyticsDispatcher analyticsDispatcher, ActivityVisibilityTracker activityVisibilityTracker, AppInfo appInfo) {
        // A null result from the analytics module is rejected here rather than handed on.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTracker(context, analyticsDispatcher, activityVisibilityTracker, appInfo));
    }

    @Override
    public SessionTracker get() {
        // Providers are read in the same order as the provide() parameters.
        return provide(contextProvider.get(), analyticsDispatcherProvider.get(), visibilityTrackerProvider.get(), appInfoProvider.get());
    }
}
