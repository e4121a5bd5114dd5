package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() pulls fresh values from both providers and builds a new RouterNavigator through the
 * module. Nothing is cached here.
 */
public final class ApiResponseFactory implements Factory<RouterNavigator> {

    private final Provider<Navigator> navigatorProvider;

    private final Provider<PermissionsChecker> permissionsCheckerProvider;

    public ApiResponseFactory(Provider<Navigator> provider, Provider<PermissionsChecker> provider2) {
        this.navigatorProvider = provider;
        this.permissionsCheckerProvider = provider2;
    }

    public static ApiResponseFactory create(Provider<Navigator> provider, Provider<PermissionsChecker> provider2) {
        return new ApiResponseFactory(provider, provider2);
    }

    public static RouterNavigator provideResponse(Navigator navigator, PermissionsChecker permissionsChecker) {
        // A null result from the module fails at this point instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(RouterNavigatorModule.INSTANCE.provideRouterNavigator(navigator, permissionsChecker));
    }

    @Override
    public RouterNavigator get() {
        return provideResponse(this.navigatorProvider.get(), this.permissionsCheckerProvider.get());
    }
}
