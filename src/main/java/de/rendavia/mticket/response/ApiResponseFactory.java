/*
 * Dagger-style factory that yields a DeepLinkHandler2 by passing a CompositeNavigator and an
 * ActionRegistry to LocationSearchModule.provideRouterNavigator. The static create and
 * provideResponse methods let generated code build the factory, or the value itself, without
 * holding an instance.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() pulls fresh values from both providers and builds a new DeepLinkHandler2 through the
 * module. Nothing is cached here.
 */
public final class ApiResponseFactory implements Factory<DeepLinkHandler2> {

    private final Provider<CompositeNavigator> navigatorProvider;

    private final Provider<ActionRegistry> permissionsCheckerProvider;

    public ApiResponseFactory(Provider<CompositeNavigator> provider, Provider<ActionRegistry> provider2) {
        this.navigatorProvider = provider;
        this.permissionsCheckerProvider = provider2;
    }

    public static ApiResponseFactory create(Provider<CompositeNavigator> provider, Provider<ActionRegistry> provider2) {
        return new ApiResponseFactory(provider, provider2);
    }

    public static DeepLinkHandler2 provideResponse(CompositeNavigator navigator, ActionRegistry permissionsChecker) {
        // The module takes the registry first and the navigator second, the reverse of this
        // method's parameters; checkNotNullFromProvides throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(LocationSearchModule.INSTANCE.provideRouterNavigator(permissionsChecker, navigator));
    }

    @Override
    public DeepLinkHandler2 get() {
        return provideResponse(this.navigatorProvider.get(), this.permissionsCheckerProvider.get());
    }
}
