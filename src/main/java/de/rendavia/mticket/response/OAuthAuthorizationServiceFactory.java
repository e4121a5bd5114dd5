/*
 * Dagger-style factory for OAuthAuthorizationService. Each field holds a provider for one
 * constructor dependency. get resolves all five providers and passes the results to newInstance,
 * which simply calls the constructor, so every get call yields a new service. newInstance can also
 * be called directly to build a service from ready values.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class OAuthAuthorizationServiceFactory implements TrackableResult<OAuthAuthorizationService> {
    private final Provider<CoroutineContextOwner> coroutineContextOwnerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<AccountService> accountServiceProvider;
    private final Provider<AuthStore> authStoreProvider;
    private final Provider<PostSignInActions> postSignInActionsProvider;

    /**
     * Parameters come in the order user session, auth store, account service, post-sign-in
     * actions, coroutine context owner, which differs from the field declaration order. create and
     * newInstance use this same order.
     */
    public OAuthAuthorizationServiceFactory(Provider<UserSession> userSessionProvider, Provider<AuthStore> authStoreProvider, Provider<AccountService> accountServiceProvider, Provider<PostSignInActions> postSignInActionsProvider, Provider<CoroutineContextOwner> coroutineContextOwnerProvider) {
        this.userSessionProvider = userSessionProvider;
        this.authStoreProvider = authStoreProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.postSignInActionsProvider = postSignInActionsProvider;
        this.coroutineContextOwnerProvider = coroutineContextOwnerProvider;
    }

    public static OAuthAuthorizationServiceFactory create(Provider<UserSession> userSessionProvider, Provider<AuthStore> authStoreProvider, Provider<AccountService> accountServiceProvider, Provider<PostSignInActions> postSignInActionsProvider, Provider<CoroutineContextOwner> coroutineContextOwnerProvider) {
        return new OAuthAuthorizationServiceFactory(userSessionProvider, authStoreProvider, accountServiceProvider, postSignInActionsProvider, coroutineContextOwnerProvider);
    }

    public static OAuthAuthorizationService newInstance(UserSession userSession, AuthStore authStore, AccountService accountService, PostSignInActions postSignInActions, CoroutineContextOwner coroutineContextOwner) {
        return new OAuthAuthorizationService(userSession, authStore, accountService, postSignInActions, coroutineContextOwner);
    }

    @Override
    public OAuthAuthorizationService get() {
        // Providers are resolved in constructor-parameter order, so any side effects of their get
        // calls happen in that sequence.
        return newInstance(this.userSessionProvider.get(), this.authStoreProvider.get(), this.accountServiceProvider.get(), this.postSignInActionsProvider.get(), this.coroutineContextOwnerProvider.get());
    }
}
