/*
 * Dagger-style factory for CustomTabsNavigator: get reads the context, activity, custom tabs
 * manager and app info providers and passes them, together with a lazy supplier of the
 * UriCallback, to CustomTabsModule.provideCustomTabsNavigator. A null result from the module makes
 * checkNotNullFromProvides throw.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.whitelabel.MainActivity;
import dagger.internal.Preconditions;

public final class CustomTabsNavigatorFactory implements TrackableResult<CustomTabsNavigator> {
    private final Provider<Context> contextProvider;
    private final Provider<MainActivity> activityProvider;
    private final Provider<UriCallback> uriCallbackProvider;
    private final Provider<CustomTabsManager> customTabsManagerProvider;
    private final Provider<AppInfo> appInfoProvider;

    public CustomTabsNavigatorFactory(Provider<Context> contextProvider, Provider<MainActivity> activityProvider, Provider<UriCallback> uriCallbackProvider, Provider<CustomTabsManager> customTabsManagerProvider, Provider<AppInfo> appInfoProvider) {

        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.uriCallbackProvider = uriCallbackProvider;
        this.customTabsManagerProvider = customTabsManagerProvider;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * Static creation method that takes the same five providers as the constructor and keeps them
     * for later get calls.
     */
    public static CustomTabsNavigatorFactory create(Provider<Context> contextProvider, Provider<MainActivity> activityProvider, Provider<UriCallback> uriCallbackProvider, Provider<CustomTabsManager> customTabsManagerProvider, Provider<AppInfo> appInfoProvider) {
        return new CustomTabsNavigatorFactory(contextProvider, activityProvider, uriCallbackProvider, customTabsManagerProvider, appInfoProvider);
    }

    /**
     * The UriCallback is taken as a Supplier rather than a value, so callers decide when it is
     * resolved.
     */
    public static CustomTabsNavigator provideCustomTabsNavigator(Context context, MainActivity mainActivity, Supplier<UriCallback> uriCallback, CustomTabsManager customTabsManager, AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(CustomTabsModule.INSTANCE.provideCustomTabsNavigator(context, mainActivity, uriCallback, customTabsManager, appInfo));
    }

    @Override
    public CustomTabsNavigator get() {
        // The uriCallback provider is wrapped in DoubleCheck.asSingleton, so it is not called until
        // the navigator first asks for it, and it is cached after that.
        return provideCustomTabsNavigator(contextProvider.get(), activityProvider.get(), DoubleCheck.asSingleton(uriCallbackProvider), customTabsManagerProvider.get(), appInfoProvider.get());
    }
}
