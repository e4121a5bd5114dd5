package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;

/**
 * Holds providers rather than values; every get() pulls fresh dependencies and builds a new
 * AppSessionManager.
 */
public final class AppSessionManagerFactory implements TrackableResult<AppSessionManager> {

    private final Provider3<Context> context;
    private final Provider3<AppInfo> appInfo;
    private final Provider3<UserSession> userSessionProvider;
    private final Provider3<TermsConfigStore> termsConfigStoreProvider;
    private final Provider3<AnalyticsTracker> analyticsTrackerProvider;

    public AppSessionManagerFactory(Provider3<Context> context,
            Provider3<AppInfo> appInfo,
            Provider3<UserSession> userSessionProvider, Provider3<TermsConfigStore> termsConfigStoreProvider,
            Provider3<AnalyticsTracker> analyticsTrackerProvider) {
        this.context = context;
        this.appInfo = appInfo;
        this.userSessionProvider = userSessionProvider;
        this.termsConfigStoreProvider = termsConfigStoreProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Static shortcut for the constructor; the provider order must match it exactly.
     */
    public static AppSessionManagerFactory of(Provider3<Context> context,
            Provider3<AppInfo> appInfo,
            Provider3<UserSession> userSessionProvider, Provider3<TermsConfigStore> termsConfigStoreProvider,
            Provider3<AnalyticsTracker> analyticsTrackerProvider) {
        return new AppSessionManagerFactory(context, appInfo, userSessionProvider, termsConfigStoreProvider, analyticsTrackerProvider);
    }

    /**
     * Builds directly from ready values, without going through any provider.
     */
    public static AppSessionManager create(Context context, AppInfo appInfo, UserSession userSession, TermsConfigStore termsConfigStore, AnalyticsTracker analyticsTracker) {
        return new AppSessionManager(context, appInfo, userSession, termsConfigStore, analyticsTracker);
    }

    @Override
    public AppSessionManager get() {
        // Providers are read in parameter order, so any side effects of their get() calls happen
        // in that order.
        return create(context.get(), appInfo.get(), userSessionProvider.get(), termsConfigStoreProvider.get(), analyticsTrackerProvider.get());
    }
}
