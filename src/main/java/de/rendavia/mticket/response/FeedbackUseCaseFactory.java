/*
 * Builds FeedbackUseCase objects from two injected providers. get pulls a FeedbackSettings and a
 * FeedbackPreferences on each call and hands them to newInstance. Each call therefore yields a new
 * use case built from whatever the providers return at that moment.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class FeedbackUseCaseFactory implements TrackableResult<FeedbackUseCase> {
    private final Provider<FeedbackSettings> configProvider;
    private final Provider<FeedbackPreferences> settingsProvider;

    public FeedbackUseCaseFactory(Provider<FeedbackSettings> configProvider2, Provider<FeedbackPreferences> settingsProvider2) {
        this.configProvider = configProvider2;
        this.settingsProvider = settingsProvider2;
    }

    @Override
    public final FeedbackUseCase get() {
        return newInstance(this.configProvider.get(), this.settingsProvider.get());
    }

    /**
     * Equivalent to calling the constructor, for callers that prefer a static factory.
     */
    public static FeedbackUseCaseFactory create(Provider<FeedbackSettings> configProvider2, Provider<FeedbackPreferences> settingsProvider2) {
        return new FeedbackUseCaseFactory(configProvider2, settingsProvider2);
    }

    /**
     * Takes ready values and skips the providers, so tests or other factories can build a use case
     * directly.
     */
    public static FeedbackUseCase newInstance(FeedbackSettings config, FeedbackPreferences settings) {
        return new FeedbackUseCase(config, settings);
    }
}
