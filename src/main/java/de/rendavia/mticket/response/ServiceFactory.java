/*
 * Dagger factory that builds a DeepLinkHandler2 from two injected providers. The static provide
 * method passes the navigator and action registry to NavigationModule's createNavigationRouter and
 * rejects a null result. get resolves both providers and hands them to provide.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<DeepLinkHandler2> {

    private final Provider<CompositeNavigator> navigatorProvider;
    private final Provider<ActionRegistry> actionRegistryProvider;

    public ServiceFactory(Provider<CompositeNavigator> navigatorProvider, Provider<ActionRegistry> actionRegistryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.actionRegistryProvider = actionRegistryProvider;
    }

    public static ServiceFactory create(Provider<CompositeNavigator> navigatorProvider, Provider<ActionRegistry> actionRegistryProvider) {
        return new ServiceFactory(navigatorProvider, actionRegistryProvider);
    }

    public static DeepLinkHandler2 provide(CompositeNavigator compositeNavigator, ActionRegistry actionRegistry) {
        return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.createNavigationRouter(compositeNavigator, actionRegistry));
    }

    @Override
    public DeepLinkHandler2 get() {
        // Both providers are queried again on every get, so whether instances are shared depends
        // on those providers.
        return provide(navigatorProvider.get(), actionRegistryProvider.get());
    }
}
