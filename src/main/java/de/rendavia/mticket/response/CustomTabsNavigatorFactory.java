package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.whitelabel.MainActivity;
import dagger.internal.Preconditions;

/**
 * Provider-backed factory. Each get() pulls current values from the providers and builds a new
 * navigator.
 */
public final class CustomTabsNavigatorFactory implements TrackableResult<CustomTabsNavigator> {
    private final Provider3<Context> contextProvider;
    private final Provider3<MainActivity> activityProvider;
    private final Provider3<UriCallback> uriCallbackProvider;
    private final Provider3<CustomTabsManager> customTabsManagerProvider;
    private final Provider3<AppInfo> appInfoProvider;

    public CustomTabsNavigatorFactory(Provider3<Context> contextProvider, Provider3<MainActivity> activityProvider, Provider3<UriCallback> uriCallbackProvider, Provider3<CustomTabsManager> customTabsManagerProvider, Provider3<AppInfo> appInfoProvider) {

        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.uriCallbackProvider = uriCallbackProvider;
        this.customTabsManagerProvider = customTabsManagerProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static CustomTabsNavigatorFactory create(Provider3<Context> contextProvider, Provider3<MainActivity> activityProvider, Provider3<UriCallback> uriCallbackProvider, Provider3<CustomTabsManager> customTabsManagerProvider, Provider3<AppInfo> appInfoProvider) {
        return new CustomTabsNavigatorFactory(contextProvider, activityProvider, uriCallbackProvider, customTabsManagerProvider, appInfoProvider);
    }

    public static CustomTabsNavigator provideCustomTabsNavigator(Context context, MainActivity mainActivity, Supplier<UriCallback> uriCallback, CustomTabsManager customTabsManager, AppInfo appInfo) {
        // Throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(CustomTabsModule.INSTANCE.provideCustomTabsNavigator(context, mainActivity, uriCallback, customTabsManager, appInfo));
    }

    @Override
    public CustomTabsNavigator get() {
        // The uriCallback provider is wrapped in DoubleCheck.lazy, so it is not called until the
        // navigator first asks for it, and it is cached after that.
        return provideCustomTabsNavigator(contextProvider.get(), activityProvider.get(), DoubleCheck.lazy(uriCallbackProvider), customTabsManagerProvider.get(), appInfoProvider.get());
    }
}
