/*
 * Factory that produces AuthRepository from three injected providers. get() pulls a fresh AuthApi,
 * UserSession and AuthStorage and builds a new repository on every call with no caching, while
 * newInstance builds one from values already in hand.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class TripleDependencyFactory implements TrackableResult<AuthRepository> {
    private final Provider<AuthApi> authApiProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<AuthStorage> authStoreProvider;

    public TripleDependencyFactory(Provider<AuthApi> authApiProvider, Provider<UserSession> userSessionProvider, Provider<AuthStorage> authStoreProvider) {
        this.authApiProvider = authApiProvider;
        this.userSessionProvider = userSessionProvider;
        this.authStoreProvider = authStoreProvider;
    }

    public static TripleDependencyFactory create(Provider<AuthApi> authApiProvider, Provider<UserSession> userSessionProvider, Provider<AuthStorage> authStoreProvider) {
        return new TripleDependencyFactory(authApiProvider, userSessionProvider, authStoreProvider);
    }

    public static AuthRepository newInstance(AuthApi authApi, UserSession userSession, AuthStorage authStore) {
        return new AuthRepository(authApi, userSession, authStore);
    }

    @Override
    public AuthRepository get() {
        // Providers are resolved in constructor argument order (api, then session, then storage),
        // so any side effects of resolving them happen in that order.
        return newInstance(this.authApiProvider.get(), this.userSessionProvider.get(), this.authStoreProvider.get());
    }
}
