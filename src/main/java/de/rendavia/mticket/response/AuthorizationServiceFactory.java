/*
 * Dagger factory that turns an OAuthAuthorizationService into an AccessTokenProvider: get() pulls
 * a service from the held provider and hands it to the static provideAccessTokenProvider, which
 * delegates to the ServiceAdapterModule singleton.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the AccessTokenProvider that ServiceAdapterModule.provideAccessTokenProvider
 * provides; each get() asks the module again.
 */
public final class AuthorizationServiceFactory implements Factory<AccessTokenProvider> {
    private final Provider<OAuthAuthorizationService> oAuthAuthorizationServiceProvider;

    public AuthorizationServiceFactory(Provider<OAuthAuthorizationService> oAuthAuthorizationServiceProvider) {
        this.oAuthAuthorizationServiceProvider = oAuthAuthorizationServiceProvider;
    }

    @Override
    public AccessTokenProvider get() {
        // The provider is read on every call, so whether the service is shared depends on how that
        // provider is scoped.
        return provideAccessTokenProvider(oAuthAuthorizationServiceProvider.get());
    }

    public static AuthorizationServiceFactory create(Provider<OAuthAuthorizationService> oAuthAuthorizationServiceProvider) {
        return new AuthorizationServiceFactory(oAuthAuthorizationServiceProvider);
    }

    public static AccessTokenProvider provideAccessTokenProvider(OAuthAuthorizationService oAuthAuthorizationService) {
        // checkNotNullFromProvides throws if the module returns null, so a null token provider
        // never reaches injection.
        return Preconditions.checkNotNullFromProvides(ServiceAdapterModule.INSTANCE.provideAccessTokenProvider(oAuthAuthorizationService));
    }
}
