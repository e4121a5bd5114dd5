/*
 * Dagger factory for ActivityCallbacks. get() resolves a UserSession, a TermsConfigStore, an
 * AppFeedbackStore and a FeedbackService from their providers and passes them to
 * FeedbackModule.INSTANCE.provideFeedbackRepository. The four providers are kept as given and
 * queried again on every get(). Any reuse of instances therefore depends on the providers
 * themselves.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobilityProviderFactory implements Factory<ActivityCallbacks> {
    private final Provider<UserSession> repositoryProvider;

    private final Provider<TermsConfigStore> clientProvider;

    private final Provider<AppFeedbackStore> storeProvider;

    private final Provider<FeedbackService> configProvider;

    public MobilityProviderFactory(Provider<UserSession> repositoryProvider,
                                   Provider<TermsConfigStore> clientProvider,
                                   Provider<AppFeedbackStore> storeProvider,
                                   Provider<FeedbackService> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ActivityCallbacks get() {
        // The argument order must match provideInstance: session, terms config store, feedback
        // store, then feedback service.
        return provideInstance(repositoryProvider.get(), clientProvider.get(), storeProvider.get(), configProvider.get());
    }

    public static MobilityProviderFactory create(Provider<UserSession> repositoryProvider,
                                                 Provider<TermsConfigStore> clientProvider,
                                                 Provider<AppFeedbackStore> storeProvider,
                                                 Provider<FeedbackService> configProvider) {
        return new MobilityProviderFactory(repositoryProvider, clientProvider, storeProvider, configProvider);
    }

    public static ActivityCallbacks provideInstance(UserSession repository,
                                              TermsConfigStore client, AppFeedbackStore store,
                                              FeedbackService config) {
        // checkNotNullFromProvides throws if the module method returns null, so a caller of get()
        // never receives null.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE
                .provideFeedbackRepository(repository, client, store, config));
    }
}
