package de.rendavia.mticket.response;

/**
 * Each get() builds a new FeedbackUseCase from fresh provider values; instances are not cached.
 */
public final class FeedbackUseCaseFactory implements TrackableResult<FeedbackUseCase> {
    private final Provider3<FeedbackSettings> configProvider;
    private final Provider3<FeedbackPreferences> settingsProvider;

    public FeedbackUseCaseFactory(Provider3<FeedbackSettings> configProvider2, Provider3<FeedbackPreferences> settingsProvider2) {
        this.configProvider = configProvider2;
        this.settingsProvider = settingsProvider2;
    }

    @Override
    public final FeedbackUseCase get() {
        // Both providers are read on every call, so whatever they return at that moment is what
        // the use case receives.
        return newInstance(this.configProvider.get(), this.settingsProvider.get());
    }

    public static FeedbackUseCaseFactory create(Provider3<FeedbackSettings> configProvider2, Provider3<FeedbackPreferences> settingsProvider2) {
        return new FeedbackUseCaseFactory(configProvider2, settingsProvider2);
    }

    public static FeedbackUseCase newInstance(FeedbackSettings config, FeedbackPreferences settings) {
        return new FeedbackUseCase(config, settings);
    }
}
