package de.rendavia.mticket.response;

/**
 * Each get() pulls fresh values from both providers and builds a new RouterNavigator through the
 * module. Nothing is cached here.
 */
public final class ApiResponseFactory implements Factory<RouterNavigator> {

    private final Provider2<Navigator> navigatorProvider;

    private final Provider2<PermissionsChecker> permissionsCheckerProvider;

    public ApiResponseFactory(Provider2<Navigator> provider, Provider2<PermissionsChecker> provider2) {
        this.navigatorProvider = provider;
        this.permissionsCheckerProvider = provider2;
    }

    public static ApiResponseFactory create(Provider2<Navigator> provider, Provider2<PermissionsChecker> provider2) {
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
