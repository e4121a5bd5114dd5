package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class AppInfoModelFactory implements TrackableResult<DeepLinkHandler2> {
    private final Provider3<AppInfo> appInfoProvider;
    private final Provider3<ActionRegistry> actionRegistryProvider;
    private final Provider3<CompositeNavigator> compositeNavigatorProvider;

    public AppInfoModelFactory(Provider3<ActionRegistry> actionRegistryProvider, Provider3<CompositeNavigator> compositeNavigatorProvider, Provider3<AppInfo> appInfoProvider) {
        this.actionRegistryProvider = actionRegistryProvider;
        this.compositeNavigatorProvider = compositeNavigatorProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static AppInfoModelFactory create(Provider3<ActionRegistry> actionRegistryProvider, Provider3<CompositeNavigator> compositeNavigatorProvider, Provider3<AppInfo> appInfoProvider) {
        return new AppInfoModelFactory(actionRegistryProvider, compositeNavigatorProvider, appInfoProvider);
    }

    public static DeepLinkHandler2 provideModel(ActionRegistry actionsRegistry, CompositeNavigator compositeNavigator, AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideDeepLinkHandler(actionsRegistry, compositeNavigator, appInfo));
    }

    @Override
    public DeepLinkHandler2 get() {
        return provideModel(this.actionRegistryProvider.get(), this.compositeNavigatorProvider.get(), this.appInfoProvider.get());
    }
}
