/*
 * Supplies a SessionTracker by passing four injected dependencies, a context, an analytics
 * dispatcher, an activity visibility tracker and app info, to AnalyticsModule's
 * provideAnalyticsTracker. get resolves each provider and calls the static provide, which can also
 * be called directly with ready values. The result is checked to be non-null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class ProviderFactory9 implements TrackableResult<SessionTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;
    private final Provider<ActivityVisibilityTracker> visibilityTrackerProvider;
    private final Provider<AppInfo> appInfoProvider;

    public ProviderFactory9(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<ActivityVisibilityTracker> visibilityTrackerProvider, Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.visibilityTrackerProvider = visibilityTrackerProvider;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * Wraps the providers as given; none of them is resolved until get is called.
     */
    public static ProviderFactory9 create(Provider<Context> contextProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<ActivityVisibilityTracker> visibilityTrackerProvider, Provider<AppInfo> appInfoProvider) {
        return new ProviderFactory9(contextProvider, analyticsDispatcherProvider, visibilityTrackerProvider, appInfoProvider);
    }

    public static SessionTracker provide(Context context, AnalyticsDispatcher analyticsDispatcher, ActivityVisibilityTracker activityVisibilityTracker, AppInfo appInfo) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null tracker.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTracker(context, analyticsDispatcher, activityVisibilityTracker, appInfo));
    }

    @Override
    public SessionTracker get() {
        // The four providers are resolved in argument order on every call, so each call builds its
        // own tracker.
        return provide(contextProvider.get(), analyticsDispatcherProvider.get(), visibilityTrackerProvider.get(), appInfoProvider.get());
    }
}
