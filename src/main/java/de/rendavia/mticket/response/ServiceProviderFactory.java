package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

/**
 * Provider that builds the deep link handler from the action registry and the navigator.
 */
public final class ServiceProviderFactory implements TrackableResult<DeepLinkHandler2> {
  private final Provider3<ActionRegistry> actionRegistryProvider;

  private final Provider3<CompositeNavigator> compositeNavigatorProvider;

  public ServiceProviderFactory(Provider3<ActionRegistry> actionRegistryProvider,
      Provider3<CompositeNavigator> compositeNavigatorProvider) {
    this.actionRegistryProvider = actionRegistryProvider;
    this.compositeNavigatorProvider = compositeNavigatorProvider;
  }

  @Override
  public DeepLinkHandler2 get() {
    // Both providers are queried on every get(), so no instance is cached here.
    return provide(actionRegistryProvider.get(), compositeNavigatorProvider.get());
  }

  public static ServiceProviderFactory create(Provider3<ActionRegistry> actionRegistryProvider,
      Provider3<CompositeNavigator> compositeNavigatorProvider) {
    return new ServiceProviderFactory(actionRegistryProvider, compositeNavigatorProvider);
  }

  public static DeepLinkHandler2 provide(ActionRegistry actionRegistry,
      CompositeNavigator compositeNavigator) {
    // A null handler from the module fails here with a clear message.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRouterNavigator(actionRegistry, compositeNavigator));
  }
}
