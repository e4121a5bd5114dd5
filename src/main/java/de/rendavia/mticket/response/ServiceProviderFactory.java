/*
 * Supplies a DeepLinkHandler2 built from an ActionRegistry and a CompositeNavigator. get() reads
 * both providers on every call and passes them to provide, which delegates to
 * LocationSearchModule.INSTANCE.provideRouterNavigator; create is the static way to build the
 * factory itself.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements TrackableResult<DeepLinkHandler2> {
  private final Provider<ActionRegistry> actionRegistryProvider;

  private final Provider<CompositeNavigator> compositeNavigatorProvider;

  public ServiceProviderFactory(Provider<ActionRegistry> actionRegistryProvider,
      Provider<CompositeNavigator> compositeNavigatorProvider) {
    this.actionRegistryProvider = actionRegistryProvider;
    this.compositeNavigatorProvider = compositeNavigatorProvider;
  }

  @Override
  public DeepLinkHandler2 get() {
    return provide(actionRegistryProvider.get(), compositeNavigatorProvider.get());
  }

  public static ServiceProviderFactory create(Provider<ActionRegistry> actionRegistryProvider,
      Provider<CompositeNavigator> compositeNavigatorProvider) {
    return new ServiceProviderFactory(actionRegistryProvider, compositeNavigatorProvider);
  }

  public static DeepLinkHandler2 provide(ActionRegistry actionRegistry,
      CompositeNavigator compositeNavigator) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(LocationSearchModule.INSTANCE.provideRouterNavigator(actionRegistry, compositeNavigator));
  }
}
