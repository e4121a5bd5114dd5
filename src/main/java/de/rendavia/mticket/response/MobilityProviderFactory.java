package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger style factory that resolves four providers on every get and returns the feedback
 * repository.
 */
public final class MobilityProviderFactory implements Factory<ActivityCallbacks> {
    private final Provider3<UserSession> repositoryProvider;

    private final Provider3<TermsConfigStore> clientProvider;

    private final Provider3<ConfigRepository2> storeProvider;

    private final Provider3<FeedbackConfig> configProvider;

    public MobilityProviderFactory(Provider3<UserSession> repositoryProvider,
                                   Provider3<TermsConfigStore> clientProvider,
                                   Provider3<ConfigRepository2> storeProvider,
                                   Provider3<FeedbackConfig> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ActivityCallbacks get() {
        // Each call asks the providers again, so no instance is cached here.
        return provideInstance(repositoryProvider.get(), clientProvider.get(), storeProvider.get(), configProvider.get());
    }

    public static MobilityProviderFactory create(Provider3<UserSession> repositoryProvider,
                                                 Provider3<TermsConfigStore> clientProvider,
                                                 Provider3<ConfigRepository2> storeProvider,
                                                 Provider3<FeedbackConfig> configProvider) {
        return new MobilityProviderFactory(repositoryProvider, clientProvider, storeProvider, configProvider);
    }

    public static ActivityCallbacks provideInstance(UserSession repository,
                                              TermsConfigStore client, ConfigRepository2 store,
                                              FeedbackConfig config) {
        // Throws if the module returns null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE
                .provideFeedbackRepository(repository, client, store, config));
    }
}
