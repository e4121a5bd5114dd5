/*
 * Supplies a DeepLinkHandler2 through an injection factory that holds three providers. get() pulls
 * a fresh value from each provider on every call and passes them to the static provideModel, which
 * asks DeepLinkHandlerModule.INSTANCE to build the handler.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class AppInfoModelFactory implements TrackableResult<DeepLinkHandler2> {
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<ActionRegistry> actionRegistryProvider;
    private final Provider<CompositeNavigator> compositeNavigatorProvider;

    /**
     * The parameter order (registry, navigator, app info) differs from the field order. Callers
     * and create must keep to this order.
     */
    public AppInfoModelFactory(Provider<ActionRegistry> actionRegistryProvider, Provider<CompositeNavigator> compositeNavigatorProvider, Provider<AppInfo> appInfoProvider) {
        this.actionRegistryProvider = actionRegistryProvider;
        this.compositeNavigatorProvider = compositeNavigatorProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static AppInfoModelFactory create(Provider<ActionRegistry> actionRegistryProvider, Provider<CompositeNavigator> compositeNavigatorProvider, Provider<AppInfo> appInfoProvider) {
        return new AppInfoModelFactory(actionRegistryProvider, compositeNavigatorProvider, appInfoProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
     * handler.
     */
    public static DeepLinkHandler2 provideModel(ActionRegistry actionsRegistry, CompositeNavigator compositeNavigator, AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideDeepLinkHandler(actionsRegistry, compositeNavigator, appInfo));
    }

    @Override
    public DeepLinkHandler2 get() {
        return provideModel(this.actionRegistryProvider.get(), this.compositeNavigatorProvider.get(), this.appInfoProvider.get());
    }
}
