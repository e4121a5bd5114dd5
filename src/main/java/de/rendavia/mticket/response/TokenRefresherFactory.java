/*
 * Builds the TokenRefresher for dependency injection: get() pulls an OAuthAuthorizationService
 * from its provider and passes it to the static provideTokenRefresher, which delegates to
 * ServiceAdapterModule. The static method can also be called directly with a service already at
 * hand.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the TokenRefresher that ServiceAdapterModule.provideTokenRefresher provides; each
 * get() asks the module again.
 */
public final class TokenRefresherFactory implements Factory<TokenRefresher> {
    private final Provider<OAuthAuthorizationService> oAuthAuthorizationServiceProvider;

    public TokenRefresherFactory(Provider<OAuthAuthorizationService> oAuthAuthorizationServiceProvider) {
        this.oAuthAuthorizationServiceProvider = oAuthAuthorizationServiceProvider;
    }

    @Override
    public TokenRefresher get() {
        return provideTokenRefresher(oAuthAuthorizationServiceProvider.get());
    }

    public static TokenRefresherFactory create(Provider<OAuthAuthorizationService> oAuthAuthorizationServiceProvider) {
        return new TokenRefresherFactory(oAuthAuthorizationServiceProvider);
    }

    public static TokenRefresher provideTokenRefresher(OAuthAuthorizationService oAuthAuthorizationService) {
        // Dagger's checkNotNullFromProvides throws when the module returns null, so no null
        // refresher is handed out.
        return Preconditions.checkNotNullFromProvides(ServiceAdapterModule.INSTANCE.provideTokenRefresher(oAuthAuthorizationService));
    }
}
