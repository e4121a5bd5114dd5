package de.rendavia.mticket.response;

import com.vallato.core.model.Region;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegionRouterFactory implements Factory<RouterNavigator> {
    private final Provider<PermissionsChecker> permissionsCheckerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<Region> regionProvider;

    public RegionRouterFactory(Provider<PermissionsChecker> permissionsCheckerProvider, Provider<Navigator> navigatorProvider, Provider<Region> regionProvider) {
        this.permissionsCheckerProvider = permissionsCheckerProvider;
        this.navigatorProvider = navigatorProvider;
        this.regionProvider = regionProvider;
    }

    public static RegionRouterFactory create(Provider<PermissionsChecker> permissionsCheckerProvider, Provider<Navigator> navigatorProvider, Provider<Region> regionProvider) {
        return new RegionRouterFactory(permissionsCheckerProvider, navigatorProvider, regionProvider);
    }

    @Override
    public RouterNavigator get() {
        return provideService(this.permissionsCheckerProvider.get(), this.navigatorProvider.get(), this.regionProvider.get());
    }

    public static RouterNavigator provideService(PermissionsChecker permissionChecker, Navigator regionNavigationDelegate, Region selectedRegion) {
        return Preconditions.checkNotNullFromProvides(RegionNavigationModule.INSTANCE.provideRegionRouter(permissionChecker, regionNavigationDelegate, selectedRegion));
    }
}
