/*
 * Keeps one provider for each constructor argument of PostSignInActions. get() resolves all four
 * at every call, so each instance receives whatever the providers return at that moment. create
 * wraps the providers, and newInstance takes values that are already built.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PostSignInActions, built with its constructor; each get() builds a new instance.
 */
public final class PostSignInActionsFactory implements Factory<PostSignInActions> {
    private final Provider<TermsUpdater> termsUpdaterProvider;
    private final Provider<LegalTermsApi> termsServiceProvider;
    private final Provider<UserSession> userStoreProvider;
    private final Provider<CoroutineContextOwner> coroutineContextOwnerProvider;

    public PostSignInActionsFactory(Provider<TermsUpdater> termsUpdaterProvider, Provider<LegalTermsApi> termsServiceProvider, Provider<UserSession> userStoreProvider, Provider<CoroutineContextOwner> coroutineContextOwnerProvider) {
        this.termsUpdaterProvider = termsUpdaterProvider;
        this.termsServiceProvider = termsServiceProvider;
        this.userStoreProvider = userStoreProvider;
        this.coroutineContextOwnerProvider = coroutineContextOwnerProvider;
    }

    @Override
    public PostSignInActions get() {
        // The providers are asked in argument order. An exception from any of them ends the build
        // before an instance exists.
        return newInstance(termsUpdaterProvider.get(), termsServiceProvider.get(), userStoreProvider.get(), coroutineContextOwnerProvider.get());
    }

    public static PostSignInActionsFactory create(Provider<TermsUpdater> termsUpdaterProvider, Provider<LegalTermsApi> termsServiceProvider, Provider<UserSession> userStoreProvider, Provider<CoroutineContextOwner> coroutineContextOwnerProvider) {
        return new PostSignInActionsFactory(termsUpdaterProvider, termsServiceProvider, userStoreProvider, coroutineContextOwnerProvider);
    }

    /**
     * Builds from ready values with no provider involved; get() also goes through here.
     */
    public static PostSignInActions newInstance(TermsUpdater termsUpdater, LegalTermsApi termsService, UserSession userStore, CoroutineContextOwner coroutineContextOwner) {
        return new PostSignInActions(termsUpdater, termsService, userStore, coroutineContextOwner);
    }
}
