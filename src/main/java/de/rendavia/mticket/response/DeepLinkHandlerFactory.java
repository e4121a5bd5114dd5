/*
 * Holds three providers and reads each one again on every get(), so each handler receives what the
 * providers give at that moment rather than values stored here. The constructor and create() do
 * the same thing. provide() builds the handler from instances already at hand, and get() goes
 * through it.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

import com.vallato.core.model.AppInfo;

/**
 * Factory that builds a new DeepLinkHandler from the activity, app info and navigator providers on
 * every get().
 */
public final class DeepLinkHandlerFactory implements TrackableResult<DeepLinkHandler> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<CompositeNavigator> navigatorProvider;

    public DeepLinkHandlerFactory(Provider<AppCompatActivity> activityProvider, Provider<AppInfo> appInfoProvider, Provider<CompositeNavigator> navigatorProvider) {
        this.activityProvider = activityProvider;
        this.appInfoProvider = appInfoProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Same as calling the constructor; the providers are stored and not read yet.
     */
    public static DeepLinkHandlerFactory create(Provider<AppCompatActivity> activityProvider, Provider<AppInfo> appInfoProvider, Provider<CompositeNavigator> navigatorProvider) {
        return new DeepLinkHandlerFactory(activityProvider, appInfoProvider, navigatorProvider);
    }

    /**
     * Builds the handler directly from the given instances, bypassing the providers.
     */
    public static DeepLinkHandler provide(AppCompatActivity appCompatActivity, AppInfo appInfo, CompositeNavigator compositeNavigator) {
        return new DeepLinkHandler(appCompatActivity, appInfo, compositeNavigator);
    }

    @Override
    public DeepLinkHandler get() {
        // The providers are read in this order: activity, app info, navigator.
        return provide(this.activityProvider.get(), this.appInfoProvider.get(), this.navigatorProvider.get());
    }
}
