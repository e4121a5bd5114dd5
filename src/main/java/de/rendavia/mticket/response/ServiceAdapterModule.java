/*
 * Singleton module whose two provider methods both return the OAuthAuthorizationService they
 * receive. That one object is exposed both as a TokenRefresher and as an AccessTokenProvider.
 * Nothing is created or wrapped, so consumers of either type share the same instance.
 */
package de.rendavia.mticket.response;

public final class ServiceAdapterModule {
    public static final ServiceAdapterModule INSTANCE = new ServiceAdapterModule();

    private ServiceAdapterModule() {
    }

    public final TokenRefresher provideTokenRefresher(OAuthAuthorizationService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return service;
    }

    public final AccessTokenProvider provideAccessTokenProvider(OAuthAuthorizationService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        return service;
    }
}
