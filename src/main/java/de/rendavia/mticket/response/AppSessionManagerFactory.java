/*
 * Builds AppSessionManager objects from five injected providers. The constructor and of() only
 * store the providers, and nothing is resolved until get(). get() asks each provider for a value
 * and hands all five to create(), which simply calls the AppSessionManager constructor. Code that
 * already holds resolved dependencies can call create() directly and skip the providers.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;

public final class AppSessionManagerFactory implements TrackableResult<AppSessionManager> {

    private final Provider<Context> context;
    private final Provider<AppInfo> appInfo;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<TermsConfigStore> termsConfigStoreProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public AppSessionManagerFactory(Provider<Context> context,
            Provider<AppInfo> appInfo,
            Provider<UserSession> userSessionProvider, Provider<TermsConfigStore> termsConfigStoreProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.context = context;
        this.appInfo = appInfo;
        this.userSessionProvider = userSessionProvider;
        this.termsConfigStoreProvider = termsConfigStoreProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Static factory with the same effect as the constructor, so callers need not use new.
     */
    public static AppSessionManagerFactory of(Provider<Context> context,
            Provider<AppInfo> appInfo,
            Provider<UserSession> userSessionProvider, Provider<TermsConfigStore> termsConfigStoreProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new AppSessionManagerFactory(context, appInfo, userSessionProvider, termsConfigStoreProvider, analyticsTrackerProvider);
    }

    public static AppSessionManager create(Context context, AppInfo appInfo, UserSession userSession, TermsConfigStore termsConfigStore, AnalyticsTracker analyticsTracker) {
        return new AppSessionManager(context, appInfo, userSession, termsConfigStore, analyticsTracker);
    }

    /**
     * Each call queries all five providers again and constructs a new AppSessionManager, so
     * whether the dependencies are shared between managers depends only on how each provider is
     * bound.
     */
    @Override
    public AppSessionManager get() {
        return create(context.get(), appInfo.get(), userSessionProvider.get(), termsConfigStoreProvider.get(), analyticsTrackerProvider.get());
    }
}
