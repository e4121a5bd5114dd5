package de.rendavia.mticket.response;

/**
 * Each get() asks both providers, primary first, and builds a new model.
 */
public final class CombinedModelFactory implements TrackableResult<CombinedModel> {
    private final Provider3<PrimaryInput> primaryInputProvider;
    private final Provider3<SecondaryInput> secondaryInputProvider;

    public CombinedModelFactory(Provider3<PrimaryInput> primaryInputProvider, Provider3<SecondaryInput> secondaryInputProvider) {
        this.primaryInputProvider = primaryInputProvider;
        this.secondaryInputProvider = secondaryInputProvider;
    }

    public static CombinedModelFactory create(Provider3<PrimaryInput> primaryInputProvider, Provider3<SecondaryInput> secondaryInputProvider) {
        return new CombinedModelFactory(primaryInputProvider, secondaryInputProvider);
    }

    /**
     * Static path for callers that already hold both inputs.
     */
    public static CombinedModel createInstance(PrimaryInput primaryInput, SecondaryInput secondaryInput) {
        return new CombinedModel(primaryInput, secondaryInput);
    }

    @Override
    public CombinedModel get() {
        return createInstance(primaryInputProvider.get(), secondaryInputProvider.get());
    }
}
