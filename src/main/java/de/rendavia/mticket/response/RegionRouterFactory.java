/*
 * Dagger factory that produces the DeepLinkHandler2 from NavigationModule3.provideRegionRouter. It
 * passes in an ActionRegistry, a CompositeNavigator and the selected Region taken from providers.
 * get() queries every provider again on each call, so nothing is cached here.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegionRouterFactory implements Factory<DeepLinkHandler2> {
    private final Provider<ActionRegistry> permissionsCheckerProvider;
    private final Provider<CompositeNavigator> navigatorProvider;
    private final Provider<Region> regionProvider;

    public RegionRouterFactory(Provider<ActionRegistry> permissionsCheckerProvider, Provider<CompositeNavigator> navigatorProvider, Provider<Region> regionProvider) {
        this.permissionsCheckerProvider = permissionsCheckerProvider;
        this.navigatorProvider = navigatorProvider;
        this.regionProvider = regionProvider;
    }

    public static RegionRouterFactory create(Provider<ActionRegistry> permissionsCheckerProvider, Provider<CompositeNavigator> navigatorProvider, Provider<Region> regionProvider) {
        return new RegionRouterFactory(permissionsCheckerProvider, navigatorProvider, regionProvider);
    }

    @Override
    public DeepLinkHandler2 get() {
        // Providers are queried in argument order, so a scoped provider's instance is reused while
        // an unscoped one yields a new object.
        return provideService(this.permissionsCheckerProvider.get(), this.navigatorProvider.get(), this.regionProvider.get());
    }

    public static DeepLinkHandler2 provideService(ActionRegistry permissionChecker, CompositeNavigator regionNavigationDelegate, Region selectedRegion) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(NavigationModule3.INSTANCE.provideRegionRouter(permissionChecker, regionNavigationDelegate, selectedRegion));
    }
}
